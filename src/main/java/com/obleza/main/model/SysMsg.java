/*
 * Holds a system message: an int id, which defaults to 0, and its content text, each with a getter
 * and setter.
 */
package com.obleza.main.model;

public final class SysMsg {
    public int id;
    public String content;

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
