/*
 * Holds one page of search results as VideoDetail items, with a total count and next and previous
 * values, each with a getter and setter.
 */
package com.obleza.main.model;

import java.util.List;

public final class SearchResultResponse {
    public int count;
    public String next;
    public String previous;
    /**
     * Stays null until set, so code reading getResults must allow for null.
     */
    public List<VideoDetail> results;

    public final int getCount() {
        return this.count;
    }

    public final String getNext() {
        return this.next;
    }

    public final String getPrevious() {
        return this.previous;
    }

    public final List<VideoDetail> getResults() {
        return this.results;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setNext(String next) {
        this.next = next;
    }

    public final void setPrevious(String previous) {
        this.previous = previous;
    }

    public final void setResults(List<VideoDetail> results) {
        this.results = results;
    }
}
