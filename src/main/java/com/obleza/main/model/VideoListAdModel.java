/*
 * Holds a list of AdInfo entries with a message and a boolean success flag.
 */
package com.obleza.main.model;

import com.obleza.db.entity.AdInfo;

import java.util.ArrayList;

public class VideoListAdModel {
    public String msg;
    public boolean success;
    public ArrayList<AdInfo> data;
}
