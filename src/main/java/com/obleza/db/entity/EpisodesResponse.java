/*
 * A Parcelable pair of title and url. writeToParcel writes title then url, and the Parcel
 * constructor reads them back in that same order, so both must change together.
 */
package com.obleza.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EpisodesResponse implements Parcelable {
   
   public String title;
   public String url;
   /**
    * The platform uses CREATOR to rebuild an instance from a Parcel and to allocate typed arrays
    * of instances.
    */
   public final static Creator<EpisodesResponse> CREATOR = new Creator<EpisodesResponse>() {
      
      
      @Override
      public EpisodesResponse createFromParcel(Parcel in) {
         return new EpisodesResponse(in);
      }
      
      @Override
      public EpisodesResponse[] newArray(int size) {
         return (new EpisodesResponse[size]);
      }
      
   };
   
   public EpisodesResponse() {
   }
   
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(title);
      dest.writeString(url);
   }
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   public EpisodesResponse(Parcel in) {
      this.title = in.readString();
      this.url = in.readString();
   }
   
}
