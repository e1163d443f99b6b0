package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * The URL of an uploaded file.
 */
public class JsonUpload extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.data);
    }

    public JsonUpload() {
    }

    protected JsonUpload(Parcel in) {
        super(in);
        this.data = in.readString();
    }

    public static final Creator<JsonUpload> CREATOR = new Creator<JsonUpload>() {
        @Override
        public JsonUpload createFromParcel(Parcel source) {
            return new JsonUpload(source);
        }

        @Override
        public JsonUpload[] newArray(int size) {
            return new JsonUpload[size];
        }
    };
}
