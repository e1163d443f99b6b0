package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 城市
 */
public class City extends Area {

    public City() {
    }

    protected City(Parcel in) {
        super(in);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
