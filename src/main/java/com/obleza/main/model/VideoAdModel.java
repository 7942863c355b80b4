/*
 * Holds ad content entries with a message and a boolean success flag.
 */
package com.obleza.main.model;

import com.obleza.db.entity.AdContent;

import java.util.ArrayList;

public class VideoAdModel {
    public String msg;
    public boolean success;
    public ArrayList<AdContent> data;
}
