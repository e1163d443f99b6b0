/*
 * Holds an account record of three strings, UserNo, UserName and UserPwd, with plain getters and
 * setters, and lets Android pass it between components inside a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR is the hook the
 * platform calls to rebuild instances.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgAccount implements Parcelable {

    private String UserNo;
    private String UserName;
    private String UserPwd;

    public String getUserNo() {
        return UserNo;
    }

    public void setUserNo(String UserNo) {
        this.UserNo = UserNo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserPwd() {
        return UserPwd;
    }

    public void setUserPwd(String UserPwd) {
        this.UserPwd = UserPwd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format. The Parcel constructor reads UserNo, UserName and UserPwd
        // back in exactly this sequence, so adding or moving a field here needs the same change
        // there.
        dest.writeString(this.UserNo);
        dest.writeString(this.UserName);
        dest.writeString(this.UserPwd);
    }

    public OrgAccount() {
    }

    protected OrgAccount(Parcel in) {
        this.UserNo = in.readString();
        this.UserName = in.readString();
        this.UserPwd = in.readString();
    }

    public static final Parcelable.Creator<OrgAccount> CREATOR = new Parcelable.Creator<OrgAccount>() {
        @Override
        public OrgAccount createFromParcel(Parcel source) {
            return new OrgAccount(source);
        }

        @Override
        public OrgAccount[] newArray(int size) {
            return new OrgAccount[size];
        }
    };

}
