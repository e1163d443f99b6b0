package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 观看历史
 */
public class JsonViewHistoryList extends BaseResult {

    private List<ViewHistory> data;

    public List<ViewHistory> getData() {
        return data;
    }

    public void setData(List<ViewHistory> data) {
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

    public JsonViewHistoryList() {
    }

    protected JsonViewHistoryList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(ViewHistory.CREATOR);
    }

    public static final Creator<JsonViewHistoryList> CREATOR = new Creator<JsonViewHistoryList>() {
        @Override
        public JsonViewHistoryList createFromParcel(Parcel source) {
            return new JsonViewHistoryList(source);
        }

        @Override
        public JsonViewHistoryList[] newArray(int size) {
            return new JsonViewHistoryList[size];
        }
    };
}
