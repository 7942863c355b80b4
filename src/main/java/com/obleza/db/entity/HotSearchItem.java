/*
 * A single entry made of an int id and a name.
 */
package com.obleza.db.entity;

public class HotSearchItem {
    public int id;
    public String name;
}
