package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 在线购买结果
 */
public class JsonOnlineBuy extends BaseResult {

    private List<OnlineBuy> data;

    public List<OnlineBuy> getData() {
        return data;
    }

    public void setData(List<OnlineBuy> data) {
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

    public JsonOnlineBuy() {
    }

    protected JsonOnlineBuy(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(OnlineBuy.CREATOR);
    }

    public static final Creator<JsonOnlineBuy> CREATOR = new Creator<JsonOnlineBuy>() {
        @Override
        public JsonOnlineBuy createFromParcel(Parcel source) {
            return new JsonOnlineBuy(source);
        }

        @Override
        public JsonOnlineBuy[] newArray(int size) {
            return new JsonOnlineBuy[size];
        }
    };
}
