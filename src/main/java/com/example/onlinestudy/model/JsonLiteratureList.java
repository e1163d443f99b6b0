package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 文献列表
 */
public class JsonLiteratureList extends BaseResult {

    private List<Literature> data;

    public List<Literature> getData() {
        return data;
    }

    public void setData(List<Literature> data) {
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

    public JsonLiteratureList() {
    }

    protected JsonLiteratureList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(Literature.CREATOR);
    }

    public static final Creator<JsonLiteratureList> CREATOR = new Creator<JsonLiteratureList>() {
        @Override
        public JsonLiteratureList createFromParcel(Parcel source) {
            return new JsonLiteratureList(source);
        }

        @Override
        public JsonLiteratureList[] newArray(int size) {
            return new JsonLiteratureList[size];
        }
    };
}
