/*
 * Room entity for the album table, keeping a list of CommonModel items in one column beside an id
 * and a version.
 */
package com.obleza.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.ArrayList;

import app.db.convert.CommonModelListConverter;

@Entity(tableName = "album")
@TypeConverters(CommonModelListConverter.class)
public class AlbumModel {

    @PrimaryKey(autoGenerate = true)
    public long _id;

    public int id;

    public ArrayList<CommonModel> data;

    public int version;
}
