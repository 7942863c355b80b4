/*
 * Holds a CommonModel list, an _id, and a genreId that starts at 0.
 */
package com.obleza.db.entity;

import java.util.ArrayList;

public class VideoRecommendModel {

    public ArrayList<CommonModel> data;
    public long _id;
    public long genreId = 0L;
}
