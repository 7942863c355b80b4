/*
 * Event type posted on the default EventBus.
 */
package com.obleza.main.model;

import org.greenrobot.eventbus.EventBus;

public class TabAnalysis {
    //true表示点击list 刷新list时间
    public boolean isListClick = true;

    /**
     * Posts a new instance with isListClick set to false, so TabAnalysis subscribers receive the
     * non-list case.
     */
    public static void sendEvent() {
        TabAnalysis tabAnalysis = new TabAnalysis();
        tabAnalysis.isListClick = false;
        EventBus.getDefault().post(tabAnalysis);
    }
}
