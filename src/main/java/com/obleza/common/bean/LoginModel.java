/*
 * Holds the fields of a login reply together with the user's unlock progress, and carries them
 * between Android components as a Parcel. writeToParcel and the Parcel constructor form one wire
 * format. Both walk the ten fields in the same fixed order, and CREATOR hands each incoming Parcel
 * to that constructor.
 */
package com.obleza.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginModel implements Parcelable {

    public long _id;

    public String success;
    public String msg;
    public int unlockDays;
    public int daysNeeded;
    public boolean signIn;

    public String avatar;
    public String token;
    public String username;

    public long diff;

    public LoginModel() {
    }

    @Override
    public String toString() {
        return "LoginModel{" +
                "_id=" + _id +
                ", success='" + success + '\'' +
                ", msg='" + msg + '\'' +
                ", unlockDays=" + unlockDays +
                ", daysNeeded=" + daysNeeded +
                ", signIn=" + signIn +
                ", avatar='" + avatar + '\'' +
                ", token='" + token + '\'' +
                ", username='" + username + '\'' +
                '}';
    }

    /**
     * createFromParcel delegates to LoginModel(Parcel). newArray only allocates a null-filled
     * array of the requested size.
     */
    public static final Creator<LoginModel> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new LoginModel(in);
        }
        @Override
        public Object[] newArray(int i) {
            return new LoginModel[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeString(success);
        dest.writeString(msg);
        dest.writeInt(unlockDays);
        dest.writeInt(daysNeeded);
        // signIn travels as one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (signIn ? 1 : 0));
        dest.writeString(avatar);
        dest.writeString(token);
        dest.writeString(username);
        // diff is the last value written and read, so any new field must also go at the same
        // position on both sides.
        dest.writeLong(diff);
    }

    /**
     * Reads must mirror writeToParcel exactly. Swapping two reads of the same type, such as msg
     * and success, would silently exchange their values rather than fail.
     */
    public LoginModel(Parcel in) {
        _id = in.readLong();
        success = in.readString();
        msg = in.readString();
        unlockDays = in.readInt();
        daysNeeded = in.readInt();
        signIn = in.readByte() != 0;
        avatar = in.readString();
        token = in.readString();
        username = in.readString();
        diff = in.readLong();
    }
}
