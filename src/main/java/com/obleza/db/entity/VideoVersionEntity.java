/*
 * Pairs a long videoId with a version string, with no behaviour.
 */
package com.obleza.db.entity;

public class VideoVersionEntity {

    public long videoId; //视频id
    public String version; //最新版本号


}
