/*
 * Carries one flag, isListClick, which starts as true.
 */
package com.obleza.main.model;

public class RefreshAnalysisTime {
    public boolean isListClick = true;
}
