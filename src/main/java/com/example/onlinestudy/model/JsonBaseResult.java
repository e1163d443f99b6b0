package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * Answer whose data is a plain text, such as the sign-in confirmation.
 */
public class JsonBaseResult extends BaseResult {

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

    public JsonBaseResult() {
    }

    protected JsonBaseResult(Parcel in) {
        super(in);
        this.data = in.readString();
    }

    public static final Creator<JsonBaseResult> CREATOR = new Creator<JsonBaseResult>() {
        @Override
        public JsonBaseResult createFromParcel(Parcel source) {
            return new JsonBaseResult(source);
        }

        @Override
        public JsonBaseResult[] newArray(int size) {
            return new JsonBaseResult[size];
        }
    };
}
