package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 圈子列表
 */
public class JsonCircleList extends BaseResult {

    private List<Circle> data;

    public List<Circle> getData() {
        return data;
    }

    public void setData(List<Circle> data) {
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

    public JsonCircleList() {
    }

    protected JsonCircleList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(Circle.CREATOR);
    }

    public static final Creator<JsonCircleList> CREATOR = new Creator<JsonCircleList>() {
        @Override
        public JsonCircleList createFromParcel(Parcel source) {
            return new JsonCircleList(source);
        }

        @Override
        public JsonCircleList[] newArray(int size) {
            return new JsonCircleList[size];
        }
    };
}
