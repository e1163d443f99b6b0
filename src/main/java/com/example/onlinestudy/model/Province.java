package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 省份及其城市
 */
public class Province extends Area {

    private List<City> CityList;

    public List<City> getCityList() {
        return CityList;
    }

    public void setCityList(List<City> cityList) {
        CityList = cityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.CityList);
    }

    public Province() {
    }

    protected Province(Parcel in) {
        super(in);
        this.CityList = in.createTypedArrayList(City.CREATOR);
    }

    public static final Creator<Province> CREATOR = new Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel source) {
            return new Province(source);
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
        }
    };
}
