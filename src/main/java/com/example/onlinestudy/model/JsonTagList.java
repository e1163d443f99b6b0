package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 标签列表
 */
public class JsonTagList extends BaseResult {

    private List<Tag> data;

    public List<Tag> getData() {
        return data;
    }

    public void setData(List<Tag> data) {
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

    public JsonTagList() {
    }

    protected JsonTagList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(Tag.CREATOR);
    }

    public static final Creator<JsonTagList> CREATOR = new Creator<JsonTagList>() {
        @Override
        public JsonTagList createFromParcel(Parcel source) {
            return new JsonTagList(source);
        }

        @Override
        public JsonTagList[] newArray(int size) {
            return new JsonTagList[size];
        }
    };
}
