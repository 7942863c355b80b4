package com.obleza.db.entity;

/**
 * One watch history record. progress and episode hold the resume point.
 */
public class HistoryVideoEntity {

    public long videoId; //视频id
    public long progress; //播放进度
    public String name; //视频名称
    public String sourceUrl; //记录当前播放的链接
    public String pic; //视频封面图
    public int episode; //集数
    public long data; //播放时间
    public boolean isSelect; //编辑视频时是否被选中


}
