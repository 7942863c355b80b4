/*
 * Mutable container that pairs an id with carousel entries, a notice, a list of HomeAdapterItem
 * rows and a map from Integer keys to item lists.
 */
package com.obleza.db.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HomeTabAdapterModel {
   
   public long _id;
   public ArrayList<Carousel> carousel;
   public Notice notice;
   public ArrayList<HomeAdapterItem> datas;
   public Map<Integer, ? extends List<HomeAdapterItem>> refreshs;
   
   public final long get_id() {
      return this._id;
   }
   
   public final void set_id(long _id) {
      this._id = _id;
   }
   
   public final ArrayList<Carousel> getCarousel() {
      return this.carousel;
   }
   
   public final void setCarousel(ArrayList<Carousel> carousel) {
      this.carousel = carousel;
   }
   
   public final Notice getNotice() {
      return this.notice;
   }
   
   public final void setNotice(Notice notice) {
      this.notice = notice;
   }
   
   public final ArrayList<HomeAdapterItem> getDatas() {
      return this.datas;
   }
   
   public final void setDatas(ArrayList<HomeAdapterItem> datas) {
      this.datas = datas;
   }
   
   /**
    * Casts through the raw Map so that the wildcard value type reads as List<HomeAdapterItem>; it
    * returns the stored map itself, not a copy.
    */
   public final Map<Integer, List<HomeAdapterItem>> getRefreshs() {
      return (Map<Integer, List<HomeAdapterItem>>) (Map) this.refreshs;
   }
   
   /**
    * Accepts a map whose values are any List subtype of HomeAdapterItem, such as ArrayList.
    */
   public final void setRefreshs(Map<Integer, ? extends List<HomeAdapterItem>> refreshs) {
      this.refreshs = refreshs;
   }
}
