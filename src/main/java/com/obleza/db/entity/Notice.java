/*
 * Holds text and a boxed Integer type, null until set; unboxing getType without a null check
 * throws.
 */
package com.obleza.db.entity;

public final class Notice {

    public String txt;
    public Integer type;

    public final String getTxt() {
        return this.txt;
    }

    public final void setTxt(String txt) {
        this.txt = txt;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setType(Integer type) {
        this.type = type;
    }
}
