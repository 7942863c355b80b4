/*
 * Room entity for limitTable holding limit settings, with the ApiInfoRequest list and the nested
 * LimitModel each stored as a single column through the class-level converters.
 */
package com.obleza.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.ArrayList;

import app.data.room.converter.ApiInfoListConverter;
import app.data.room.converter.LimitModelConverter;

@Entity(tableName = "limitTable")
@TypeConverters({ApiInfoListConverter.class, LimitModelConverter.class})
public class LimitModelV2 extends BaseModel {

    // Room assigns a new key on insert while _id is 0.
    @PrimaryKey(autoGenerate = true)
    public long _id;

    /**
     * 数量
     */
    @Ignore
    public int cc;

    /**
     * api接口限制
     */
    public int abc;

    /**
     * api接口信息
     */
    public ArrayList<ApiInfoRequest> av;
    /**
     * m3u8视频限制
     */
    public LimitModel limit;

    /**
     * m3u8视频限制
     */
    public int mv;

    /**
     * 是否限制ip访问
     */
    public boolean ip;
}
