package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 确认订单: the items of the order and its total amount.
 */
public class ConFirmOrder implements Parcelable {

    private List<OrderDetail> DetailList;
    private double TotalAmount;

    public List<OrderDetail> getDetailList() {
        return DetailList;
    }

    public void setDetailList(List<OrderDetail> detailList) {
        DetailList = detailList;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.DetailList);
        dest.writeDouble(this.TotalAmount);
    }

    public ConFirmOrder() {
    }

    protected ConFirmOrder(Parcel in) {
        this.DetailList = in.createTypedArrayList(OrderDetail.CREATOR);
        this.TotalAmount = in.readDouble();
    }

    public static final Creator<ConFirmOrder> CREATOR = new Creator<ConFirmOrder>() {
        @Override
        public ConFirmOrder createFromParcel(Parcel source) {
            return new ConFirmOrder(source);
        }

        @Override
        public ConFirmOrder[] newArray(int size) {
            return new ConFirmOrder[size];
        }
    };
}
