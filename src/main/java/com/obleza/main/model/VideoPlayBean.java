/*
 * Describes one playable video: its id, title, preferred play url and image, whether that url is
 * m3u8, and the web page kept in that case. It also holds a download id and state, and a list of
 * alternative VideoUrlInfo download sources. Each field has a getter and setter. The nested
 * VideoUrlInfo repeats the m3u8 pair for each source, along with height, size and md5, so one bean
 * can offer several downloadable variants.
 */
package com.obleza.main.model;

import java.util.ArrayList;

public final class VideoPlayBean {

    public int id;
    public String title;
    public String url;
    /**
     * Nothing here keeps isM3u8 and m3u8WebUrl consistent; setting one does not change the other.
     */
    public boolean isM3u8;
    public String m3u8WebUrl;  //若优先播放url是m3u8 则保存原网页
    /**
     * A boxed Integer, so it stays null until setDownloadId is called.
     */
    public Integer downloadId;
    public String imageUrl;
    /**
     * Starts at -1 before any state is set; other values come through setState and are not defined
     * in this class.
     */
    public int state = -1;                      //下载状态
    /**
     * Null until setDownloadUrls is called. The setter stores the given list itself, so later
     * changes to that list show through here.
     */
    public ArrayList<VideoUrlInfo> downloadUrls;   //下载的vodUrl列表

    public final Integer getDownloadId() {
        return this.downloadId;
    }

    public final ArrayList<VideoUrlInfo> getDownloadUrls() {
        return this.downloadUrls;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getM3u8WebUrl() {
        return this.m3u8WebUrl;
    }

    public final int getState() {
        return this.state;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isM3u8() {
        return this.isM3u8;
    }

    public final void setDownloadId(Integer downloadId) {
        this.downloadId = downloadId;
    }

    public final void setDownloadUrls(ArrayList<VideoUrlInfo> downloadUrls) {
        this.downloadUrls = downloadUrls;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setM3u8(boolean isM3u8) {
        this.isM3u8 = isM3u8;
    }

    public final void setM3u8WebUrl(String m3u8WebUrl) {
        this.m3u8WebUrl = m3u8WebUrl;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * One download source. Its height and size are primitives that read 0 until set.
     */
    public static final class VideoUrlInfo {
        public int id;                      //videoUrl的id
        public String type;
        public String url;
        /**
         * urlSecure is a separate String beside url; nothing here chooses between them.
         */
        public String urlSecure;
        public int height;
        public String iconUrl;
        /**
         * Stored as given text; this class does not compute or verify it.
         */
        public String md5;
        /**
         * A long, so sizes above 2,147,483,647 bytes, the int limit of about 2 GiB, still fit.
         */
        public long size;                   //视屏大小
        public boolean isM3u8;              //解析出来的url是否m3u8
        public String m3u8WebUrl;           //是m3u8的话 则保存网页地址

        public final int getHeight() {
            return this.height;
        }

        public final String getIconUrl() {
            return this.iconUrl;
        }

        public final int getId() {
            return this.id;
        }

        public final String getM3u8WebUrl() {
            return this.m3u8WebUrl;
        }

        public final String getMd5() {
            return this.md5;
        }

        public final long getSize() {
            return this.size;
        }

        public final String getType() {
            return this.type;
        }

        public final String getUrl() {
            return this.url;
        }

        public final String getUrlSecure() {
            return this.urlSecure;
        }

        public final boolean isM3u8() {
            return this.isM3u8;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setM3u8(boolean isM3u8) {
            this.isM3u8 = isM3u8;
        }

        public final void setM3u8WebUrl(String m3u8WebUrl) {
            this.m3u8WebUrl = m3u8WebUrl;
        }

        public final void setMd5(String md5) {
            this.md5 = md5;
        }

        public final void setSize(long size) {
            this.size = size;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final void setUrlSecure(String urlSecure) {
            this.urlSecure = urlSecure;
        }
    }
}
