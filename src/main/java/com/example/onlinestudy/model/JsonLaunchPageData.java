package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 启动页
 */
public class JsonLaunchPageData extends BaseResult {

    private LaunchPageData data;

    public LaunchPageData getData() {
        return data;
    }

    public void setData(LaunchPageData data) {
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

    public JsonLaunchPageData() {
    }

    protected JsonLaunchPageData(Parcel in) {
        super(in);
        this.data = in.readParcelable(LaunchPageData.class.getClassLoader());
    }

    public static final Creator<JsonLaunchPageData> CREATOR = new Creator<JsonLaunchPageData>() {
        @Override
        public JsonLaunchPageData createFromParcel(Parcel source) {
            return new JsonLaunchPageData(source);
        }

        @Override
        public JsonLaunchPageData[] newArray(int size) {
            return new JsonLaunchPageData[size];
        }
    };
}
