/*
 * Holds a video detail reply: a VideoDetailModel in data, an int error code and a vodVersion
 * string, each with a getter and setter.
 */
package com.obleza.main.model;

import com.obleza.db.entity.VideoDetailModel;

public final class VideoVersionModel {
    public VideoDetailModel data;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    public int errCode;
    public String vodVersion;

    public final VideoDetailModel getData() {
        return this.data;
    }

    public final int getErrCode() {
        return this.errCode;
    }

    public final String getVodVersion() {
        return this.vodVersion;
    }

    public final void setData(VideoDetailModel data) {
        this.data = data;
    }

    public final void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public final void setVodVersion(String vodVersion) {
        this.vodVersion = vodVersion;
    }
}
