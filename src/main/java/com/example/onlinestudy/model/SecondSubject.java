/*
 * Holds one record of four strings, ID, TypeName, TypeCode and ParentID, and two ints, IsHot and
 * Status, with getters and setters. It passes the record through an Android Parcel, and its
 * toString lists every field. writeToParcel and the Parcel constructor share one fixed field
 * order, and CREATOR is the entry point the platform uses to rebuild instances.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SecondSubject implements Parcelable {

    private String ID;
    private String TypeName;
    private String TypeCode;
    private String ParentID;
    /**
     * IsHot and Status are ints rather than booleans, written with writeInt and read with readInt.
     * This code checks no range, so any int value round-trips unchanged.
     */
    private int IsHot;
    private int Status;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String TypeCode) {
        this.TypeCode = TypeCode;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    public int getIsHot() {
        return IsHot;
    }

    public void setIsHot(int IsHot) {
        this.IsHot = IsHot;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings are written, then two ints, and the Parcel constructor reads them back in
        // the same order. Changing a field's type means switching both the write call and the read
        // call to match.
        dest.writeString(this.ID);
        dest.writeString(this.TypeName);
        dest.writeString(this.TypeCode);
        dest.writeString(this.ParentID);
        dest.writeInt(this.IsHot);
        dest.writeInt(this.Status);
    }

    /**
     * The empty constructor leaves the strings null and both ints 0.
     */
    public SecondSubject() {
    }

    protected SecondSubject(Parcel in) {
        this.ID = in.readString();
        this.TypeName = in.readString();
        this.TypeCode = in.readString();
        this.ParentID = in.readString();
        this.IsHot = in.readInt();
        this.Status = in.readInt();
    }

    @Override
    public String toString() {
        return "SecondSubject{" +
                "ID='" + ID + '\'' +
                ", TypeName='" + TypeName + '\'' +
                ", TypeCode='" + TypeCode + '\'' +
                ", ParentID='" + ParentID + '\'' +
                ", IsHot=" + IsHot +
                ", Status=" + Status +
                '}';
    }

    /**
     * CREATOR must stay public, static and named this way for the platform to rebuild instances.
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<SecondSubject> CREATOR = new Parcelable.Creator<SecondSubject>() {
        @Override
        public SecondSubject createFromParcel(Parcel source) {
            return new SecondSubject(source);
        }

        @Override
        public SecondSubject[] newArray(int size) {
            return new SecondSubject[size];
        }
    };
}
