/*
 * Carries search keywords, which are set at construction and can be replaced later through the
 * setter.
 */
package com.obleza.main.model;

public final class KeywordsEvent {
    public String keywords;

    public KeywordsEvent(String keywords) {
        this.keywords = keywords;
    }

    public final String getKeywords() {
        return this.keywords;
    }

    public final void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
