package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 订单明细
 */
public class JsonOrderDetail extends BaseResult {

    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }

    public void setData(OrderDetail data) {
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

    public JsonOrderDetail() {
    }

    protected JsonOrderDetail(Parcel in) {
        super(in);
        this.data = in.readParcelable(OrderDetail.class.getClassLoader());
    }

    public static final Creator<JsonOrderDetail> CREATOR = new Creator<JsonOrderDetail>() {
        @Override
        public JsonOrderDetail createFromParcel(Parcel source) {
            return new JsonOrderDetail(source);
        }

        @Override
        public JsonOrderDetail[] newArray(int size) {
            return new JsonOrderDetail[size];
        }
    };
}
