package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 交易订单列表及总金额
 */
public class JsonOrderList extends BaseResult {

    private JsonOrder data;

    public JsonOrder getData() {
        return data;
    }

    public void setData(JsonOrder data) {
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

    public JsonOrderList() {
    }

    protected JsonOrderList(Parcel in) {
        super(in);
        this.data = in.readParcelable(JsonOrder.class.getClassLoader());
    }

    public static final Creator<JsonOrderList> CREATOR = new Creator<JsonOrderList>() {
        @Override
        public JsonOrderList createFromParcel(Parcel source) {
            return new JsonOrderList(source);
        }

        @Override
        public JsonOrderList[] newArray(int size) {
            return new JsonOrderList[size];
        }
    };
}
