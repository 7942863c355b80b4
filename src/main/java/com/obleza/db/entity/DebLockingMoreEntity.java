/*
 * Mutable record of an id, a name, a genre_id, a times count and a signInTime, each with a plain
 * getter and setter.
 */
package com.obleza.db.entity;

public final class DebLockingMoreEntity {
   
   /**
    * Primitive long, so it reads 0 until set; nothing here fixes its unit.
    */
   public long signInTime;
   
   public final long getSignInTime() {
      return this.signInTime;
   }
   
   public final void setSignInTime(long signInTime) {
      this.signInTime = signInTime;
   }
   
   public int id;
   
   /**
    * Unchecked; negative or zero values are stored as given.
    */
   public int times;
   
   public int genre_id;
   public String name;
   
   public final int getGenre_id() {
      return this.genre_id;
   }
   
   public final void setGenre_id(int genre_id) {
      this.genre_id = genre_id;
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
   
   public final int getTimes() {
      return this.times;
   }
   
   public final void setTimes(int times) {
      this.times = times;
   }
}
