package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 机构列表
 */
public class JsonOrgnazitionList extends BaseResult {

    private List<Orgnazition> data;

    public List<Orgnazition> getData() {
        return data;
    }

    public void setData(List<Orgnazition> data) {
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

    public JsonOrgnazitionList() {
    }

    protected JsonOrgnazitionList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(Orgnazition.CREATOR);
    }

    public static final Creator<JsonOrgnazitionList> CREATOR = new Creator<JsonOrgnazitionList>() {
        @Override
        public JsonOrgnazitionList createFromParcel(Parcel source) {
            return new JsonOrgnazitionList(source);
        }

        @Override
        public JsonOrgnazitionList[] newArray(int size) {
            return new JsonOrgnazitionList[size];
        }
    };
}
