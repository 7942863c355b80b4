/*
 * Mutable item model holding display text and images (name, pic, sub_name, quality, url, content),
 * layout selectors (direction, template, adapterType) and refresh data (more, refresh,
 * notifyPosStart). Most fields are boxed and start null, so a caller that unboxes getId,
 * getDirection, getTemplate, getContentIndex or getNotifyPosStart must check for null first.
 */
package com.obleza.db.entity;

public final class HomeAdapterItem {
   
   /**
    * The only boxed field with a non-null start value; setMovie(null) still sets it back to null.
    */
   public Boolean isMovie = Boolean.valueOf(false);
   public String name;
   public Integer id;
   public Integer direction;
   public Integer template;
   public String pic;
   public String sub_name;
   public String more;
   public String refresh;
   public String quality;
   public Integer contentIndex;
   /**
    * The only primitive field, so it reads 0 when never set, while the other numeric fields read
    * null.
    */
   public int adapterType;
   /**
    * Boxed, so null means unset, which differs from a start position of 0.
    */
   public Integer notifyPosStart; //刷新图标起始角标
   public String url;
   public String content;
   
   /**
    * Returns the Boolean as stored; using it directly in a condition unboxes it and throws a
    * NullPointerException if it was set to null.
    */
   public final Boolean isMovie() {
      return this.isMovie;
   }
   
   public final void setMovie(Boolean isMovie) {
      this.isMovie = isMovie;
   }
   
   public final String getName() {
      return this.name;
   }
   
   public final void setName(String name) {
      this.name = name;
   }
   
   public final Integer getId() {
      return this.id;
   }
   
   public final void setId(Integer id) {
      this.id = id;
   }
   
   public final Integer getDirection() {
      return this.direction;
   }
   
   public final void setDirection(Integer direction) {
      this.direction = direction;
   }
   
   public final Integer getTemplate() {
      return this.template;
   }
   
   public final void setTemplate(Integer template) {
      this.template = template;
   }
   
   public final String getPic() {
      return this.pic;
   }
   
   public final void setPic(String pic) {
      this.pic = pic;
   }
   
   public final String getSub_name() {
      return this.sub_name;
   }
   
   public final void setSub_name(String sub_name) {
      this.sub_name = sub_name;
   }
   
   public final String getMore() {
      return this.more;
   }
   
   public final void setMore(String more) {
      this.more = more;
   }
   
   public final String getRefresh() {
      return this.refresh;
   }
   
   public final void setRefresh(String refresh) {
      this.refresh = refresh;
   }
   
   public final String getQuality() {
      return this.quality;
   }
   
   public final void setQuality(String quality) {
      this.quality = quality;
   }
   
   public final Integer getContentIndex() {
      return this.contentIndex;
   }
   
   public final void setContentIndex(Integer contentIndex) {
      this.contentIndex = contentIndex;
   }
   
   public final String getUrl() {
      return this.url;
   }
   
   public final void setUrl(String url) {
      this.url = url;
   }
   
   public final String getContent() {
      return this.content;
   }
   
   public final void setContent(String content) {
      this.content = content;
   }
   
   public final int getAdapterType() {
      return this.adapterType;
   }
   
   public final void setAdapterType(int adapterType) {
      this.adapterType = adapterType;
   }
   
   public final Integer getNotifyPosStart() {
      return this.notifyPosStart;
   }
   
   
   public final void setNotifyPosStart(Integer notifyPosStart) {
      this.notifyPosStart = notifyPosStart;
   }
}
