package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * The UnionPay transaction number of an order.
 */
public class JsonUnionPayData extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.data);
    }

    public JsonUnionPayData() {
    }

    protected JsonUnionPayData(Parcel in) {
        super(in);
        this.data = in.readString();
    }

    public static final Creator<JsonUnionPayData> CREATOR = new Creator<JsonUnionPayData>() {
        @Override
        public JsonUnionPayData createFromParcel(Parcel source) {
            return new JsonUnionPayData(source);
        }

        @Override
        public JsonUnionPayData[] newArray(int size) {
            return new JsonUnionPayData[size];
        }
    };
}
