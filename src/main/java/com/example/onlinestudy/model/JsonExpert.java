package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 专家详情
 */
public class JsonExpert extends BaseResult {

    private Expert data;

    public Expert getData() {
        return data;
    }

    public void setData(Expert data) {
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

    public JsonExpert() {
    }

    protected JsonExpert(Parcel in) {
        super(in);
        this.data = in.readParcelable(Expert.class.getClassLoader());
    }

    public static final Creator<JsonExpert> CREATOR = new Creator<JsonExpert>() {
        @Override
        public JsonExpert createFromParcel(Parcel source) {
            return new JsonExpert(source);
        }

        @Override
        public JsonExpert[] newArray(int size) {
            return new JsonExpert[size];
        }
    };
}
