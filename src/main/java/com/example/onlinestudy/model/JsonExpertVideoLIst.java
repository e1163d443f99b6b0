package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 专家视频列表
 */
public class JsonExpertVideoLIst extends BaseResult {

    private List<ExpertVideo> data;

    public List<ExpertVideo> getData() {
        return data;
    }

    public void setData(List<ExpertVideo> data) {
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

    public JsonExpertVideoLIst() {
    }

    protected JsonExpertVideoLIst(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(ExpertVideo.CREATOR);
    }

    public static final Creator<JsonExpertVideoLIst> CREATOR = new Creator<JsonExpertVideoLIst>() {
        @Override
        public JsonExpertVideoLIst createFromParcel(Parcel source) {
            return new JsonExpertVideoLIst(source);
        }

        @Override
        public JsonExpertVideoLIst[] newArray(int size) {
            return new JsonExpertVideoLIst[size];
        }
    };
}
