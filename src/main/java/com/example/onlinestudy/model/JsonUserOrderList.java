package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 我的订单列表
 */
public class JsonUserOrderList extends BaseResult {

    private List<Order> data;

    public List<Order> getData() {
        return data;
    }

    public void setData(List<Order> data) {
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

    public JsonUserOrderList() {
    }

    protected JsonUserOrderList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(Order.CREATOR);
    }

    public static final Creator<JsonUserOrderList> CREATOR = new Creator<JsonUserOrderList>() {
        @Override
        public JsonUserOrderList createFromParcel(Parcel source) {
            return new JsonUserOrderList(source);
        }

        @Override
        public JsonUserOrderList[] newArray(int size) {
            return new JsonUserOrderList[size];
        }
    };
}
