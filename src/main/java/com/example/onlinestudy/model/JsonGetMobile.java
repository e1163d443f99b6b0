package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * The mobile number bound to a user number.
 */
public class JsonGetMobile extends BaseResult {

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

    public JsonGetMobile() {
    }

    protected JsonGetMobile(Parcel in) {
        super(in);
        this.data = in.readString();
    }

    public static final Creator<JsonGetMobile> CREATOR = new Creator<JsonGetMobile>() {
        @Override
        public JsonGetMobile createFromParcel(Parcel source) {
            return new JsonGetMobile(source);
        }

        @Override
        public JsonGetMobile[] newArray(int size) {
            return new JsonGetMobile[size];
        }
    };
}
