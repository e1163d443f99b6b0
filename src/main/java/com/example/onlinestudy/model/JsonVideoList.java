package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 视频列表
 */
public class JsonVideoList extends BaseResult {

    private List<VideoList> data;

    public List<VideoList> getData() {
        return data;
    }

    public void setData(List<VideoList> data) {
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

    public JsonVideoList() {
    }

    protected JsonVideoList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(VideoList.CREATOR);
    }

    public static final Creator<JsonVideoList> CREATOR = new Creator<JsonVideoList>() {
        @Override
        public JsonVideoList createFromParcel(Parcel source) {
            return new JsonVideoList(source);
        }

        @Override
        public JsonVideoList[] newArray(int size) {
            return new JsonVideoList[size];
        }
    };
}
