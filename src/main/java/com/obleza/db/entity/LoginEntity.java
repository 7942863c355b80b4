/*
 * Mutable account record. It holds identity fields (uid, displayName, email, phoneNumber,
 * photoUrl), a login type code, a token, and sign-in and unlock values (signIn, checkInTime,
 * unlockDays, daysNeeded). Each field has a final getter and setter that only read or write it.
 * toString writes a subset of the fields on one line.
 */
package com.obleza.db.entity;

public final class LoginEntity {
   
   public long _id;
   public String displayName; //第三方登录，这个是昵称，邮箱登录，这个是邮箱
   public String photoUrl; //头像
   /**
    * A plain int with no range check, so any value set here is stored.
    */
   public int thirdLoginType; //0是手机，1是facebook，2是google，3是推特，4是谷歌
   /**
    * unlockDays and daysNeeded are independent ints; nothing here compares them or derives one
    * from the other.
    */
   public int unlockDays;
   public int daysNeeded;
   public boolean signIn;
   public String email;
   /**
    * A raw long that is 0 until set; nothing here fixes its unit.
    */
   public long checkInTime;
   public String uid; //第三方登录的id
   public String token;
   public String phoneNumber;
   
   
   public final long get_id() {
      return this._id;
   }
   
   public final void set_id(long _id) {
      this._id = _id;
   }
   
   public final String getDisplayName() {
      return this.displayName;
   }
   
   public final void setDisplayName(String displayName) {
      this.displayName = displayName;
   }
   
   public final String getPhotoUrl() {
      return this.photoUrl;
   }
   
   public final void setPhotoUrl(String photoUrl) {
      this.photoUrl = photoUrl;
   }
   
   public final int getThirdLoginType() {
      return this.thirdLoginType;
   }
   
   public final void setThirdLoginType(int thirdLoginType) {
      this.thirdLoginType = thirdLoginType;
   }
   
   public final int getUnlockDays() {
      return this.unlockDays;
   }
   
   public final void setUnlockDays(int unlockDays) {
      this.unlockDays = unlockDays;
   }
   
   public final int getDaysNeeded() {
      return this.daysNeeded;
   }
   
   public final void setDaysNeeded(int daysNeeded) {
      this.daysNeeded = daysNeeded;
   }
   
   public final boolean getSignIn() {
      return this.signIn;
   }
   
   public final void setSignIn(boolean signIn) {
      this.signIn = signIn;
   }
   
   public final String getEmail() {
      return this.email;
   }
   
   public final void setEmail(String email) {
      this.email = email;
   }
   
   public final long getCheckInTime() {
      return this.checkInTime;
   }
   
   public final void setCheckInTime(long checkInTime) {
      this.checkInTime = checkInTime;
   }
   
   public final String getUid() {
      return this.uid;
   }
   
   public final void setUid(String uid) {
      this.uid = uid;
   }
   
   public final String getToken() {
      return this.token;
   }
   
   public final void setToken(String token) {
      this.token = token;
   }
   
   public final String getPhoneNumber() {
      return this.phoneNumber;
   }
   
   public final void setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
   }
   
   @Override
   public String toString() {
      // Includes _id, displayName, photoUrl, thirdLoginType, unlockDays, daysNeeded, signIn and
      // token, and leaves out email, checkInTime, uid and phoneNumber. A default entity prints
      // LoginEntity{_id=0, displayName='null', photoUrl='null', thirdLoginType=0, unlockDays=0,
      // daysNeeded=0, signIn='false', token='null'}.
      StringBuilder builder = new StringBuilder("LoginEntity{_id=");
      builder.append(_id);
      builder.append(", displayName='");
      builder.append(displayName);
      builder.append('\'');
      builder.append(", photoUrl='");
      builder.append(photoUrl);
      builder.append('\'');
      builder.append(", thirdLoginType=");
      builder.append(thirdLoginType);
      builder.append(", unlockDays=");
      builder.append(unlockDays);
      builder.append(", daysNeeded=");
      builder.append(daysNeeded);
      builder.append(", signIn=");
      // The char appends on either side wrap signIn in quotes, so it prints as 'true' or 'false'.
      builder.append('\'');
      builder.append(signIn);
      builder.append('\'');
      builder.append(", token=");
      builder.append('\'');
      builder.append(token);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }
   
}
