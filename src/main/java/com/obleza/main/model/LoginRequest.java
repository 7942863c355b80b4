/*
 * Collects the fields of a login request: contact details, avatar and nickname, an open id and
 * third name, channel and platform, a token and a sign value. Each field has a getter and setter.
 */
package com.obleza.main.model;

/**
 * Has no constructor, so every field starts at its default and must be filled through the setters
 * or direct field access.
 */
public final class LoginRequest {
    public String avatar;
    public String channel;
    /**
     * An int, so it defaults to 0 until set, while the other fields are Strings and stay null
     * until set.
     */
    public int checkedIn;
    public String email;
    public String mobile;
    public String nickName;
    public String openId;
    public String platform;
    /**
     * Stored as given; nothing in this class computes or checks it.
     */
    public String sign;
    public String thirdName;
    public String token;

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final int getCheckedIn() {
        return this.checkedIn;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getOpenId() {
        return this.openId;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getSign() {
        return this.sign;
    }

    public final String getThirdName() {
        return this.thirdName;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Any int is accepted; no range is enforced here.
     */
    public final void setCheckedIn(int checkedIn) {
        this.checkedIn = checkedIn;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setOpenId(String openId) {
        this.openId = openId;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
