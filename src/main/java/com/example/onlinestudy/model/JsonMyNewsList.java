package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 我的消息列表
 */
public class JsonMyNewsList extends BaseResult {

    private List<MyNews> data;

    public List<MyNews> getData() {
        return data;
    }

    public void setData(List<MyNews> data) {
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

    public JsonMyNewsList() {
    }

    protected JsonMyNewsList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(MyNews.CREATOR);
    }

    public static final Creator<JsonMyNewsList> CREATOR = new Creator<JsonMyNewsList>() {
        @Override
        public JsonMyNewsList createFromParcel(Parcel source) {
            return new JsonMyNewsList(source);
        }

        @Override
        public JsonMyNewsList[] newArray(int size) {
            return new JsonMyNewsList[size];
        }
    };
}
