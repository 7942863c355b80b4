/*
 * Mutable detail record that mixes counts (eps, lockEps), text fields and a list of
 * PlayInfoResponse. playInfo, a String, and play_info, a list, are separate fields, and nothing
 * here links them.
 */
package com.obleza.db.entity;

import java.util.ArrayList;

public class VideoDetailModel {

    public long id;

    public int category;

    public int eps;

    public int lockEps;

    public String share_links;

    public String name;

    public int type_id;

    public String playInfo;

    public ArrayList<PlayInfoResponse> play_info;


    public String director;


    public String actor;


    public String subtitle;


    public String description;


    public float score;

    public String update_progress;


    public String pic;


    public String attributes;

    public String version;

}
