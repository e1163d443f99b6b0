package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 学科列表
 */
public class JsonSubjectList extends BaseResult {

    private List<Subject> data;

    public List<Subject> getData() {
        return data;
    }

    public void setData(List<Subject> data) {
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

    public JsonSubjectList() {
    }

    protected JsonSubjectList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(Subject.CREATOR);
    }

    public static final Creator<JsonSubjectList> CREATOR = new Creator<JsonSubjectList>() {
        @Override
        public JsonSubjectList createFromParcel(Parcel source) {
            return new JsonSubjectList(source);
        }

        @Override
        public JsonSubjectList[] newArray(int size) {
            return new JsonSubjectList[size];
        }
    };
}
