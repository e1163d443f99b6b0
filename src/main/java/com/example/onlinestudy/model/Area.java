package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地区: a province or a city, named by City.
 */
public class Area implements Parcelable {

    private String ID;
    private String City;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.City);
    }

    public Area() {
    }

    protected Area(Parcel in) {
        this.ID = in.readString();
        this.City = in.readString();
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
