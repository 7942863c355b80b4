package com.obleza.main.model;

import v.a.a.c;

public class TabAnalysis {
    //true表示点击list 刷新list时间
    public boolean isListClick = true;

    /**
     * Posts with isListClick false, so receivers treat it as not a list click.
     */
    public static void sendEvent() {
        TabAnalysis tabAnalysis = new TabAnalysis();
        tabAnalysis.isListClick = false;
        c.b().g(tabAnalysis);
    }
}
