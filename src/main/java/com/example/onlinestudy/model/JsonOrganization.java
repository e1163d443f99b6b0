package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 机构详情
 */
public class JsonOrganization extends BaseResult {

    private Orgnazition data;

    public Orgnazition getData() {
        return data;
    }

    public void setData(Orgnazition data) {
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

    public JsonOrganization() {
    }

    protected JsonOrganization(Parcel in) {
        super(in);
        this.data = in.readParcelable(Orgnazition.class.getClassLoader());
    }

    public static final Creator<JsonOrganization> CREATOR = new Creator<JsonOrganization>() {
        @Override
        public JsonOrganization createFromParcel(Parcel source) {
            return new JsonOrganization(source);
        }

        @Override
        public JsonOrganization[] newArray(int size) {
            return new JsonOrganization[size];
        }
    };
}
