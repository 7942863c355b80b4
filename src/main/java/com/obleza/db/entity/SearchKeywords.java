/*
 * A search keyword string paired with a long timestamp, exposed both as public fields and through
 * plain accessors.
 */
package com.obleza.db.entity;

public final class SearchKeywords {

    public String keywords;
    public long timestamp;


    public final String getKeywords() {
        return this.keywords;
    }

    public final void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


}
