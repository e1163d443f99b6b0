/*
 * Holds one application's company, contact, email, phone, department and a count as a mutable bean
 * that can travel in a Parcel, including nested inside OfflineInfo.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflineApply implements Parcelable {
    private String ID;
    /**
     * The only numeric field; it crosses the parcel as an int at the second position.
     */
    private int Count;
    private String Commpany;
    private String Email;
    private String LinkMan;
    private String Phone;
    private String Department;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public String getCommpany() {
        return Commpany;
    }

    public void setCommpany(String commpany) {
        this.Commpany = commpany;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        this.LinkMan = linkMan;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        this.Department = department;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is ID, Count, then the five contact strings; the Parcel constructor reads in the
        // same order, and a string or int read at the wrong position shifts every value after it.
        dest.writeString(this.ID);
        dest.writeInt(this.Count);
        dest.writeString(this.Commpany);
        dest.writeString(this.Email);
        dest.writeString(this.LinkMan);
        dest.writeString(this.Phone);
        dest.writeString(this.Department);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one keeps plain new OfflineApply() and setter-based filling available.
     */
    public OfflineApply() {
    }

    /**
     * A null string written by writeString is read back as null, so unset fields stay unset after
     * the round trip.
     */
    protected OfflineApply(Parcel in) {
        this.ID = in.readString();
        this.Count = in.readInt();
        this.Commpany = in.readString();
        this.Email = in.readString();
        this.LinkMan = in.readString();
        this.Phone = in.readString();
        this.Department = in.readString();
    }

    /**
     * OfflineInfo's Parcel constructor relies on the framework finding this creator when it reads
     * a nested OfflineApply.
     */
    public static final Parcelable.Creator<OfflineApply> CREATOR = new Parcelable.Creator<OfflineApply>() {
        @Override
        public OfflineApply createFromParcel(Parcel source) {
            return new OfflineApply(source);
        }

        @Override
        public OfflineApply[] newArray(int size) {
            return new OfflineApply[size];
        }
    };
}
