/*
 * Mutable record for one download. It holds the source and target (downloadUrl, filePath), the
 * progress values (bytesDownloaded, contentLength, percentDownloaded, speed, state), the playback
 * position and album and episode details. Each field is public, and each final getter or setter
 * only reads or writes its field, with no validation. toString writes all twenty fields on one
 * line.
 */
package com.obleza.db.entity;

public final class DownloadEntity {
   
   /**
    * Primitive flags and counters start at false or 0; only sourceWebUrl and category get explicit
    * non-null defaults.
    */
   public boolean isSelected;
   /**
    * Held separately from bytesDownloaded and contentLength; no method here recomputes it when
    * either of them changes.
    */
   public float percentDownloaded;
   public long playProgress;
   public long bytesDownloaded;
   public long speed;
   /**
    * A bare int code with no constants or checks here, so any int is stored as given.
    */
   public int state;
   /**
    * A plain long that stays 0 until set; nothing here divides by it or compares it with
    * bytesDownloaded.
    */
   public long contentLength;
   public String filePath;
   public String downloadUrl;
   public String image;
   /**
    * Starts as a fixed non-null string, unlike the other String fields, which start null.
    */
   public String sourceWebUrl = "vimeo";
   /**
    * An int here, while FavoriteEntity and HistoryVideoEntity hold videoId as long; narrowing a
    * long id larger than the int range into this field changes its value.
    */
   public int videoId;
   public String videoName;
   public String episodeName;
   public String albumImage;
   public int episodeIndex;
   /**
    * A boxed Integer that starts at 0, so it is non-null by default, but setCategory(null) is
    * accepted and toString then prints "null".
    */
   public Integer category = 0;
   public long albumTotalLength;
   public int albumCount;
   public int dlVersion;
   
   public final boolean isSelected() {
      return this.isSelected;
   }
   
   public final void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
   }
   
   public final float getPercentDownloaded() {
      return this.percentDownloaded;
   }
   
   public final void setPercentDownloaded(float percentDownloaded) {
      this.percentDownloaded = percentDownloaded;
   }
   
   public final long getPlayProgress() {
      return this.playProgress;
   }
   
   public final void setPlayProgress(long playProgress) {
      this.playProgress = playProgress;
   }
   
   public final long getBytesDownloaded() {
      return this.bytesDownloaded;
   }
   
   public final void setBytesDownloaded(long bytesDownloaded) {
      this.bytesDownloaded = bytesDownloaded;
   }
   
   public final long getSpeed() {
      return this.speed;
   }
   
   public final void setSpeed(long speed) {
      this.speed = speed;
   }
   
   public final int getState() {
      return this.state;
   }
   
   public final void setState(int state) {
      this.state = state;
   }
   
   public final long getContentLength() {
      return this.contentLength;
   }
   
   public final void setContentLength(long contentLength) {
      this.contentLength = contentLength;
   }
   
   public final String getFilePath() {
      return this.filePath;
   }
   
   public final void setFilePath(String filePath) {
      this.filePath = filePath;
   }
   
   public final String getDownloadUrl() {
      return this.downloadUrl;
   }
   
   public final void setDownloadUrl(String downloadUrl) {
      this.downloadUrl = downloadUrl;
   }
   
   public final String getImage() {
      return this.image;
   }
   
   public final void setImage(String image) {
      this.image = image;
   }
   
   public final String getSourceWebUrl() {
      return this.sourceWebUrl;
   }
   
   public final void setSourceWebUrl(String sourceWebUrl) {
      this.sourceWebUrl = sourceWebUrl;
   }
   
   public final int getVideoId() {
      return this.videoId;
   }
   
   public final void setVideoId(int videoId) {
      this.videoId = videoId;
   }
   
   public final String getVideoName() {
      return this.videoName;
   }
   
   public final void setVideoName(String videoName) {
      this.videoName = videoName;
   }
   
   public final String getEpisodeName() {
      return this.episodeName;
   }
   
   public final void setEpisodeName(String episodeName) {
      this.episodeName = episodeName;
   }
   
   public final String getAlbumImage() {
      return this.albumImage;
   }
   
   public final void setAlbumImage(String albumImage) {
      this.albumImage = albumImage;
   }
   
   public final int getEpisodeIndex() {
      return this.episodeIndex;
   }
   
   public final void setEpisodeIndex(int episodeIndex) {
      this.episodeIndex = episodeIndex;
   }
   
   /**
    * Returns the boxed value as stored; a caller that unboxes it to int gets a
    * NullPointerException if category was set to null.
    */
   public final Integer getCategory() {
      return this.category;
   }
   
   public final void setCategory(Integer category) {
      this.category = category;
   }
   
   public final long getAlbumTotalLength() {
      return this.albumTotalLength;
   }
   
   public final void setAlbumTotalLength(long albumTotalLength) {
      this.albumTotalLength = albumTotalLength;
   }
   
   public final int getAlbumCount() {
      return this.albumCount;
   }
   
   public final void setAlbumCount(int albumCount) {
      this.albumCount = albumCount;
   }
   
   public final int getDlVersion() {
      return this.dlVersion;
   }
   
   public final void setDlVersion(int dlVersion) {
      this.dlVersion = dlVersion;
   }
   
   @Override
   public String toString() {
      // Starts with the class label and the first field, appends each further field after a comma
      // and a space, and closes with ")" after filePath. A fresh entity prints
      // DownloadEntity(downloadUrl=null, state=0, percentDownloaded=0.0, ... category=0, ...
      // isSelected=false, dlVersion=0, filePath=null).
      StringBuilder builder = new StringBuilder("DownloadEntity(downloadUrl=");
      builder.append(downloadUrl);
      builder.append(',');
      builder.append(" state=");
      builder.append(state);
      builder.append(',');
      builder.append(" percentDownloaded=");
      builder.append(percentDownloaded);
      builder.append(',');
      builder.append(" bytesDownloaded=");
      builder.append(bytesDownloaded);
      builder.append(',');
      builder.append(" episodeName=");
      builder.append(episodeName);
      builder.append(',');
      builder.append(" videoName=");
      builder.append(videoName);
      builder.append(',');
      builder.append(" contentLength=");
      builder.append(contentLength);
      builder.append(',');
      // sourceWebUrl is the only value in single quotes; the "'," appended after it closes the
      // quote and adds the separator.
      builder.append(" sourceWebUrl='");
      builder.append(sourceWebUrl);
      builder.append("',");
      builder.append(" videoId=");
      builder.append(videoId);
      builder.append(',');
      builder.append(" albumImage=");
      builder.append(albumImage);
      builder.append(',');
      builder.append(" episodeIndex=");
      builder.append(episodeIndex);
      builder.append(',');
      builder.append(" category=");
      builder.append(category);
      builder.append(',');
      builder.append(" image=");
      builder.append(image);
      builder.append(',');
      builder.append(" playProgress=");
      builder.append(playProgress);
      builder.append(',');
      builder.append(" speed=");
      builder.append(speed);
      builder.append(',');
      builder.append(" albumTotalLength=");
      builder.append(albumTotalLength);
      builder.append(',');
      builder.append(" albumCount=");
      builder.append(albumCount);
      builder.append(',');
      builder.append(" isSelected=");
      builder.append(isSelected);
      builder.append(',');
      builder.append(" dlVersion=");
      builder.append(dlVersion);
      builder.append(',');
      builder.append(" filePath=");
      builder.append(filePath);
      builder.append(')');
      return builder.toString();
   }
   
}
