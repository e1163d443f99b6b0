package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 首页Banner
 */
public class JsonBanner extends BaseResult {

    private List<Banner> data;

    public List<Banner> getData() {
        return data;
    }

    public void setData(List<Banner> data) {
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

    public JsonBanner() {
    }

    protected JsonBanner(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(Banner.CREATOR);
    }

    public static final Creator<JsonBanner> CREATOR = new Creator<JsonBanner>() {
        @Override
        public JsonBanner createFromParcel(Parcel source) {
            return new JsonBanner(source);
        }

        @Override
        public JsonBanner[] newArray(int size) {
            return new JsonBanner[size];
        }
    };
}
