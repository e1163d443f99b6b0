package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 专家列表
 */
public class JsonExpertList extends BaseResult {

    private List<Expert> data;

    public List<Expert> getData() {
        return data;
    }

    public void setData(List<Expert> data) {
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

    public JsonExpertList() {
    }

    protected JsonExpertList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(Expert.CREATOR);
    }

    public static final Creator<JsonExpertList> CREATOR = new Creator<JsonExpertList>() {
        @Override
        public JsonExpertList createFromParcel(Parcel source) {
            return new JsonExpertList(source);
        }

        @Override
        public JsonExpertList[] newArray(int size) {
            return new JsonExpertList[size];
        }
    };
}
