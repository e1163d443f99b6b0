package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 版本信息
 */
public class JsonVersionNo extends BaseResult {

    private VersionNo data;

    public VersionNo getData() {
        return data;
    }

    public void setData(VersionNo data) {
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

    public JsonVersionNo() {
    }

    protected JsonVersionNo(Parcel in) {
        super(in);
        this.data = in.readParcelable(VersionNo.class.getClassLoader());
    }

    public static final Creator<JsonVersionNo> CREATOR = new Creator<JsonVersionNo>() {
        @Override
        public JsonVersionNo createFromParcel(Parcel source) {
            return new JsonVersionNo(source);
        }

        @Override
        public JsonVersionNo[] newArray(int size) {
            return new JsonVersionNo[size];
        }
    };
}
