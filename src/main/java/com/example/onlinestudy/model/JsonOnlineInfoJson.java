package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 在线报名信息
 */
public class JsonOnlineInfoJson extends BaseResult {

    private OnlineInfo data;

    public OnlineInfo getData() {
        return data;
    }

    public void setData(OnlineInfo data) {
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

    public JsonOnlineInfoJson() {
    }

    protected JsonOnlineInfoJson(Parcel in) {
        super(in);
        this.data = in.readParcelable(OnlineInfo.class.getClassLoader());
    }

    public static final Creator<JsonOnlineInfoJson> CREATOR = new Creator<JsonOnlineInfoJson>() {
        @Override
        public JsonOnlineInfoJson createFromParcel(Parcel source) {
            return new JsonOnlineInfoJson(source);
        }

        @Override
        public JsonOnlineInfoJson[] newArray(int size) {
            return new JsonOnlineInfoJson[size];
        }
    };
}
