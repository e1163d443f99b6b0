package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 线下报名信息
 */
public class JsonOfflineApplyInfo extends BaseResult {

    private OfflineInfo data;

    public OfflineInfo getData() {
        return data;
    }

    public void setData(OfflineInfo data) {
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

    public JsonOfflineApplyInfo() {
    }

    protected JsonOfflineApplyInfo(Parcel in) {
        super(in);
        this.data = in.readParcelable(OfflineInfo.class.getClassLoader());
    }

    public static final Creator<JsonOfflineApplyInfo> CREATOR = new Creator<JsonOfflineApplyInfo>() {
        @Override
        public JsonOfflineApplyInfo createFromParcel(Parcel source) {
            return new JsonOfflineApplyInfo(source);
        }

        @Override
        public JsonOfflineApplyInfo[] newArray(int size) {
            return new JsonOfflineApplyInfo[size];
        }
    };
}
