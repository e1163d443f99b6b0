/*
 * Pairs an ID string with a Level string, carries the pair through an Android Parcel, and prints
 * both values in a readable form from toString.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgLevel implements Parcelable {

    private String ID;
    private String Level;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    @Override
    public String toString() {
        return "OrgLevel{" +
                "ID='" + ID + '\'' +
                ", Level='" + Level + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ID is written before Level, and the Parcel constructor reads them in that order. A
        // Parcel stores no field names, so swapping either side would put each value into the
        // other field.
        dest.writeString(this.ID);
        dest.writeString(this.Level);
    }

    /**
     * The empty constructor leaves both fields null until the setters run.
     */
    public OrgLevel() {
    }

    protected OrgLevel(Parcel in) {
        this.ID = in.readString();
        this.Level = in.readString();
    }

    public static final Parcelable.Creator<OrgLevel> CREATOR = new Parcelable.Creator<OrgLevel>() {
        @Override
        public OrgLevel createFromParcel(Parcel source) {
            return new OrgLevel(source);
        }

        @Override
        public OrgLevel[] newArray(int size) {
            return new OrgLevel[size];
        }
    };
}
