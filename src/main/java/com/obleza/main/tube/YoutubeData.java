/*
 * Holds a quality, a download URL, an icon, a position, a height, a file name and a content
 * length, with getters and setters, and lets them travel through an Android Parcel. writeToParcel
 * and the Parcel constructor handle the fields in the same order, and that order is the format.
 * Changing one without the other makes every later field read the wrong value.
 */
package com.obleza.main.tube;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class YoutubeData implements Parcelable {

  /**
   * Android finds the creator through a static field named CREATOR. Here it holds an instance of
   * the nested class that shares the name.
   */
  public static final CREATOR CREATOR = new YoutubeData.CREATOR(null);

  public String quality;
  public String downloadUrl;
  public String icon;
  public int pos;

  /**
   * The default of 360 applies only to objects built with the empty constructor. The Parcel
   * constructor overwrites it with the stored value.
   */
  public int height = 360;
  public String fileName;
  public long contentLength;

  public YoutubeData() {
  }

  public final String getQuality() {
    return this.quality;
  }

  public final void setQuality(String quality) {
    this.quality = quality;
  }

  public final String getDownloadUrl() {
    return this.downloadUrl;
  }

  public final void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public final String getIcon() {
    return this.icon;
  }

  public final void setIcon(String icon) {
    this.icon = icon;
  }

  public final int getPos() {
    return this.pos;
  }

  public final void setPos(int pos) {
    this.pos = pos;
  }

  public final int getHeight() {
    return this.height;
  }

  public final void setHeight(int height) {
    this.height = height;
  }

  public final String getFileName() {
    return this.fileName;
  }

  public final void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public final long getContentLength() {
    return this.contentLength;
  }

  public final void setContentLength(long contentLength) {
    this.contentLength = contentLength;
  }

  /**
   * Returning 0 declares that the parcel carries no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.quality);
    parcel.writeString(this.downloadUrl);
    parcel.writeString(this.icon);
    parcel.writeInt(this.pos);
    parcel.writeInt(this.height);
    parcel.writeString(this.fileName);
    parcel.writeLong(this.contentLength);
  }

  public YoutubeData(Parcel parcel) {
    // Calling this() first runs the field initializers. The reads below then replace every field,
    // height included.
    this();
    this.quality = parcel.readString();
    this.downloadUrl = parcel.readString();
    this.icon = parcel.readString();
    this.pos = parcel.readInt();
    this.height = parcel.readInt();
    this.fileName = parcel.readString();
    this.contentLength = parcel.readLong();
  }


  public static final class CREATOR implements Parcelable.Creator<YoutubeData> {
    public CREATOR() {
    }

    public YoutubeData createFromParcel(Parcel parcel) {
      return new YoutubeData(parcel);
    }

    public YoutubeData[] newArray(int size) {
      return new YoutubeData[size];
    }

    /**
     * The marker argument is ignored. This constructor exists so the static CREATOR field can be
     * built with null and simply delegates.
     */
    public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
