package com.obleza.db.entity;

/**
 * One favorite record. data holds the time it was saved.
 */
public class FavoriteEntity {

    public long videoId; //视频id
    public String name; //视频名称
    public String pic; //视频封面图
    public long data; //收藏时间
    public boolean isSelect; //编辑视频时是否被选中
}
