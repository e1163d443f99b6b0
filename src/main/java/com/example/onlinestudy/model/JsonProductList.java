package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 会议、培训、课程列表
 */
public class JsonProductList extends BaseResult {

    private List<Product> data;

    public List<Product> getData() {
        return data;
    }

    public void setData(List<Product> data) {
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

    public JsonProductList() {
    }

    protected JsonProductList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(Product.CREATOR);
    }

    public static final Creator<JsonProductList> CREATOR = new Creator<JsonProductList>() {
        @Override
        public JsonProductList createFromParcel(Parcel source) {
            return new JsonProductList(source);
        }

        @Override
        public JsonProductList[] newArray(int size) {
            return new JsonProductList[size];
        }
    };
}
