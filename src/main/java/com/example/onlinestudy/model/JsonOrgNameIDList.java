package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 机构名称列表（热门及全部）
 */
public class JsonOrgNameIDList extends BaseResult {

    private JsonOrgName data;

    public JsonOrgName getData() {
        return data;
    }

    public void setData(JsonOrgName data) {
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

    public JsonOrgNameIDList() {
    }

    protected JsonOrgNameIDList(Parcel in) {
        super(in);
        this.data = in.readParcelable(JsonOrgName.class.getClassLoader());
    }

    public static final Creator<JsonOrgNameIDList> CREATOR = new Creator<JsonOrgNameIDList>() {
        @Override
        public JsonOrgNameIDList createFromParcel(Parcel source) {
            return new JsonOrgNameIDList(source);
        }

        @Override
        public JsonOrgNameIDList[] newArray(int size) {
            return new JsonOrgNameIDList[size];
        }
    };
}
