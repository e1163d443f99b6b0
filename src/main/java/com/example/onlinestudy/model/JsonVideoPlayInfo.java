package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 播放信息
 */
public class JsonVideoPlayInfo extends BaseResult {

    private VideoPlayInfo data;

    public VideoPlayInfo getData() {
        return data;
    }

    public void setData(VideoPlayInfo data) {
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

    public JsonVideoPlayInfo() {
    }

    protected JsonVideoPlayInfo(Parcel in) {
        super(in);
        this.data = in.readParcelable(VideoPlayInfo.class.getClassLoader());
    }

    public static final Creator<JsonVideoPlayInfo> CREATOR = new Creator<JsonVideoPlayInfo>() {
        @Override
        public JsonVideoPlayInfo createFromParcel(Parcel source) {
            return new JsonVideoPlayInfo(source);
        }

        @Override
        public JsonVideoPlayInfo[] newArray(int size) {
            return new JsonVideoPlayInfo[size];
        }
    };
}
