/*
 * Carries the identifier, picture and name of a watching user as three strings that can cross
 * Android component boundaries as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same ID, UserPic, UserName order.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *观看用户信息
 */
public class WatchUser implements Parcelable {

    private String ID;
    private String UserPic;
    private String UserName;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.UserPic);
        dest.writeString(this.UserName);
    }

    public WatchUser() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; only CREATOR and subclasses can
     * call this.
     */
    protected WatchUser(Parcel in) {
        this.ID = in.readString();
        this.UserPic = in.readString();
        this.UserName = in.readString();
    }

    /**
     * Android requires this exact field name to unparcel single objects and arrays.
     */
    public static final Parcelable.Creator<WatchUser> CREATOR = new Parcelable.Creator<WatchUser>() {
        @Override
        public WatchUser createFromParcel(Parcel source) {
            return new WatchUser(source);
        }

        @Override
        public WatchUser[] newArray(int size) {
            return new WatchUser[size];
        }
    };
}
