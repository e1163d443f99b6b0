package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 机构级别列表
 */
public class JsonOrgLevelList extends BaseResult {

    private List<OrgLevel> data;

    public List<OrgLevel> getData() {
        return data;
    }

    public void setData(List<OrgLevel> data) {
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

    public JsonOrgLevelList() {
    }

    protected JsonOrgLevelList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(OrgLevel.CREATOR);
    }

    public static final Creator<JsonOrgLevelList> CREATOR = new Creator<JsonOrgLevelList>() {
        @Override
        public JsonOrgLevelList createFromParcel(Parcel source) {
            return new JsonOrgLevelList(source);
        }

        @Override
        public JsonOrgLevelList[] newArray(int size) {
            return new JsonOrgLevelList[size];
        }
    };
}
