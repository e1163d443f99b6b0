package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 订单明细列表
 */
public class JsonOrderDetaiList extends BaseResult {

    private List<OrderDetail> data;

    public List<OrderDetail> getData() {
        return data;
    }

    public void setData(List<OrderDetail> data) {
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

    public JsonOrderDetaiList() {
    }

    protected JsonOrderDetaiList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(OrderDetail.CREATOR);
    }

    public static final Creator<JsonOrderDetaiList> CREATOR = new Creator<JsonOrderDetaiList>() {
        @Override
        public JsonOrderDetaiList createFromParcel(Parcel source) {
            return new JsonOrderDetaiList(source);
        }

        @Override
        public JsonOrderDetaiList[] newArray(int size) {
            return new JsonOrderDetaiList[size];
        }
    };
}
