/*
 * Describes one person on an attendance or training list: an ID, a name, a phone number and
 * whether they have signed in. Besides getters and setters, it implements Parcelable.
 * writeToParcel writes the four fields into a Parcel, and CREATOR rebuilds them through the
 * protected constructor.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 参会/培训名单中的人员
 */
public class Personnel implements Parcelable {

    private String ID;
    private String UserName;
    private String Phone;
    private boolean IsSigned;// 是否已签到

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public boolean isSigned() {
        return IsSigned;
    }

    public void setSigned(boolean isSigned) {
        IsSigned = isSigned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these four values in this same order. A field added here
        // must be added at the same position there, or every later value is read into the wrong
        // field.
        dest.writeString(this.ID);
        dest.writeString(this.UserName);
        dest.writeString(this.Phone);
        dest.writeByte(this.IsSigned ? (byte) 1 : (byte) 0);
    }

    public Personnel() {
    }

    protected Personnel(Parcel in) {
        this.ID = in.readString();
        this.UserName = in.readString();
        this.Phone = in.readString();
        this.IsSigned = in.readByte() != 0;
    }

    public static final Creator<Personnel> CREATOR = new Creator<Personnel>() {
        @Override
        public Personnel createFromParcel(Parcel source) {
            return new Personnel(source);
        }

        @Override
        public Personnel[] newArray(int size) {
            return new Personnel[size];
        }
    };
}
