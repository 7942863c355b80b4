/*
 * Holds a hot-search reply: a list of Genre entries and a success value kept as a String, each
 * with a getter and setter.
 */
package com.obleza.main.model;

import com.obleza.db.entity.Genre;

import java.util.List;

public final class HotSearchResponse {
    public List<Genre> data;
    public String success;

    public final List<Genre> getData() {
        return this.data;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final void setData(List<Genre> data) {
        this.data = data;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }
}
