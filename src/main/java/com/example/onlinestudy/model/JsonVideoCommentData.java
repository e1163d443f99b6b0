package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 在线会议评论
 */
public class JsonVideoCommentData extends BaseResult {

    private VideoCommentData data;

    public VideoCommentData getData() {
        return data;
    }

    public void setData(VideoCommentData data) {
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

    public JsonVideoCommentData() {
    }

    protected JsonVideoCommentData(Parcel in) {
        super(in);
        this.data = in.readParcelable(VideoCommentData.class.getClassLoader());
    }

    public static final Creator<JsonVideoCommentData> CREATOR = new Creator<JsonVideoCommentData>() {
        @Override
        public JsonVideoCommentData createFromParcel(Parcel source) {
            return new JsonVideoCommentData(source);
        }

        @Override
        public JsonVideoCommentData[] newArray(int size) {
            return new JsonVideoCommentData[size];
        }
    };
}
