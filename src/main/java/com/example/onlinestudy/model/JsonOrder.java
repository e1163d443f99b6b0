/*
 * Wraps an order total kept as text and a list of Order objects, and parcels the total first and
 * the list second, reading them back in that order.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * "TotalAmount": "订单金额",
 */

public class JsonOrder implements Parcelable {

    /**
     * The total stays a string and is never parsed here or summed from OrderList.
     */
    private String TotalAmount;
    private List<Order> OrderList;

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public List<Order> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<Order> orderList) {
        OrderList = orderList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TotalAmount);
        // writeTypedList writes the element count, then each Order's own fields without class
        // names, so the constructor must supply Order.CREATOR to rebuild them. A null list is
        // written as a count of -1 and comes back as null.
        dest.writeTypedList(this.OrderList);
    }

    public JsonOrder() {
    }

    protected JsonOrder(Parcel in) {
        this.TotalAmount = in.readString();
        this.OrderList = in.createTypedArrayList(Order.CREATOR);
    }

    public static final Parcelable.Creator<JsonOrder> CREATOR = new Parcelable.Creator<JsonOrder>() {
        @Override
        public JsonOrder createFromParcel(Parcel source) {
            return new JsonOrder(source);
        }

        @Override
        public JsonOrder[] newArray(int size) {
            return new JsonOrder[size];
        }
    };
}
