/*
 * Data holder for one order of the user, as listed by JsonUserOrderList, which can travel in a
 * Parcel together with its OrderDetail lines. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, because a Parcel carries no field names. A new field has to be
 * added at the same place in both, or every later field is read into the wrong place.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单: one order of the user with its items.
 */
public class Order implements Parcelable {

    private String ID;
    private String OrderNo;
    private String OrderTime;
    private double Fee;
    private int Status;// 订单状态;1：待支付；2、4：已支付
    private int DetailCount;
    /**
     * Named like its element type, so inside this class the name OrderDetail in an expression
     * means this field.
     */
    private List<OrderDetail> OrderDetail;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getDetailCount() {
        return DetailCount;
    }

    public void setDetailCount(int detailCount) {
        DetailCount = detailCount;
    }

    public List<OrderDetail> getOrderDetail() {
        return OrderDetail;
    }

    public void setOrderDetail(List<OrderDetail> orderDetail) {
        OrderDetail = orderDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.OrderNo);
        dest.writeString(this.OrderTime);
        dest.writeDouble(this.Fee);
        dest.writeInt(this.Status);
        dest.writeInt(this.DetailCount);
        // A null list is written as a marker that createTypedArrayList reads back as null, so an
        // order without lines is still null after the trip.
        dest.writeTypedList(this.OrderDetail);
    }

    public Order() {
    }

    protected Order(Parcel in) {
        this.ID = in.readString();
        this.OrderNo = in.readString();
        this.OrderTime = in.readString();
        this.Fee = in.readDouble();
        this.Status = in.readInt();
        this.DetailCount = in.readInt();
        // The type is named in full because a plain OrderDetail here would resolve to the list
        // field, not to the class that holds CREATOR.
        this.OrderDetail = in.createTypedArrayList(com.example.onlinestudy.model.OrderDetail.CREATOR);
    }

    /**
     * Android uses this to rebuild single orders and arrays of orders from a Parcel.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
