package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 我的信息
 */
public class JsonMyInfo extends BaseResult {

    private MyInfo data;

    public MyInfo getData() {
        return data;
    }

    public void setData(MyInfo data) {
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

    public JsonMyInfo() {
    }

    protected JsonMyInfo(Parcel in) {
        super(in);
        this.data = in.readParcelable(MyInfo.class.getClassLoader());
    }

    public static final Creator<JsonMyInfo> CREATOR = new Creator<JsonMyInfo>() {
        @Override
        public JsonMyInfo createFromParcel(Parcel source) {
            return new JsonMyInfo(source);
        }

        @Override
        public JsonMyInfo[] newArray(int size) {
            return new JsonMyInfo[size];
        }
    };
}
