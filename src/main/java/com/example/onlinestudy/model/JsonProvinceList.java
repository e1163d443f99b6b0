package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 省份列表
 */
public class JsonProvinceList extends BaseResult {

    private List<Province> data;

    public List<Province> getData() {
        return data;
    }

    public void setData(List<Province> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    public JsonProvinceList() {
    }

    protected JsonProvinceList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(Province.CREATOR);
    }

    public static final Creator<JsonProvinceList> CREATOR = new Creator<JsonProvinceList>() {
        @Override
        public JsonProvinceList createFromParcel(Parcel source) {
            return new JsonProvinceList(source);
        }

        @Override
        public JsonProvinceList[] newArray(int size) {
            return new JsonProvinceList[size];
        }
    };
}
