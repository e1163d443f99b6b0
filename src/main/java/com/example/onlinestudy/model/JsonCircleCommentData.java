package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 圈子评论
 */
public class JsonCircleCommentData extends BaseResult {

    private CircleCommentData data;

    public CircleCommentData getData() {
        return data;
    }

    public void setData(CircleCommentData data) {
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

    public JsonCircleCommentData() {
    }

    protected JsonCircleCommentData(Parcel in) {
        super(in);
        this.data = in.readParcelable(CircleCommentData.class.getClassLoader());
    }

    public static final Creator<JsonCircleCommentData> CREATOR = new Creator<JsonCircleCommentData>() {
        @Override
        public JsonCircleCommentData createFromParcel(Parcel source) {
            return new JsonCircleCommentData(source);
        }

        @Override
        public JsonCircleCommentData[] newArray(int size) {
            return new JsonCircleCommentData[size];
        }
    };
}
