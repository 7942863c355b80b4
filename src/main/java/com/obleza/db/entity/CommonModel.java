/*
 * Mutable content record with public fields and final getter and setter pairs. The accessors only
 * read or write their field with no checks, so reading a field directly and calling its getter
 * give the same value.
 */
package com.obleza.db.entity;

import java.util.ArrayList;

/**
 * Final, so no subclass can override the accessors or change what they do.
 */
public final class CommonModel {
   
   /**
    * Primitive, so it reads 0 until set, as categoryId does.
    */
   public int id;
   public String pic;
   public String name;
   public String subtitle;
   public String url;
   public String description;
   public String update_progress;
   public String attributes;
   public int categoryId;
   /**
    * Score is held as text; nothing here parses or validates it.
    */
   public String score;
   /**
    * The getter returns and the setter stores this same list object with no copy, so a change made
    * through either reference is seen through the other.
    */
   public ArrayList<AdInfo> adInfo;
   
   public final ArrayList<AdInfo> getAdInfo() {
      return this.adInfo;
   }
   
   public final void setAdInfo(ArrayList<AdInfo> adInfo) {
      this.adInfo = adInfo;
   }
   
   public final String getAttributes() {
      return this.attributes;
   }
   
   public final void setAttributes(String attributes) {
      this.attributes = attributes;
   }
   
   public final int getCategoryId() {
      return this.categoryId;
   }
   
   public final void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
   }
   
   public final String getDescription() {
      return this.description;
   }
   
   public final void setDescription(String description) {
      this.description = description;
   }
   
   public final int getId() {
      return this.id;
   }
   
   public final void setId(int id) {
      this.id = id;
   }
   
   public final String getName() {
      return this.name;
   }
   
   public final void setName(String name) {
      this.name = name;
   }
   
   public final String getPic() {
      return this.pic;
   }
   
   public final void setPic(String pic) {
      this.pic = pic;
   }
   
   public final String getScore() {
      return this.score;
   }
   
   public final void setScore(String score) {
      this.score = score;
   }
   
   public final String getSubtitle() {
      return this.subtitle;
   }
   
   public final void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
   }
   
   public final String getUpdate_progress() {
      return this.update_progress;
   }
   
   public final void setUpdate_progress(String update_progress) {
      this.update_progress = update_progress;
   }
   
   public final String getUrl() {
      return this.url;
   }
   
   public final void setUrl(String url) {
      this.url = url;
   }
}
