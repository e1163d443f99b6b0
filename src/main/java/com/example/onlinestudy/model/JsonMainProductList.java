package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 首页列表
 */
public class JsonMainProductList extends BaseResult {

    private MainProductList data;

    public MainProductList getData() {
        return data;
    }

    public void setData(MainProductList data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public JsonMainProductList() {
    }

    protected JsonMainProductList(Parcel in) {
        super(in);
        this.data = in.readParcelable(MainProductList.class.getClassLoader());
    }

    public static final Creator<JsonMainProductList> CREATOR = new Creator<JsonMainProductList>() {
        @Override
        public JsonMainProductList createFromParcel(Parcel source) {
            return new JsonMainProductList(source);
        }

        @Override
        public JsonMainProductList[] newArray(int size) {
            return new JsonMainProductList[size];
        }
    };
}
