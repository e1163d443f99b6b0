package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付信息 the pay apps are started with.
 */
public class Payment implements Parcelable {

    private String OrderNo;
    private String OrderTitle;
    private String OrderDesc;
    private String PrivateKey;
    private String ReturnUrl;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderTitle() {
        return OrderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        OrderTitle = orderTitle;
    }

    public String getOrderDesc() {
        return OrderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        OrderDesc = orderDesc;
    }

    public String getPrivateKey() {
        return PrivateKey;
    }

    public void setPrivateKey(String privateKey) {
        PrivateKey = privateKey;
    }

    public String getReturnUrl() {
        return ReturnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        ReturnUrl = returnUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OrderNo);
        dest.writeString(this.OrderTitle);
        dest.writeString(this.OrderDesc);
        dest.writeString(this.PrivateKey);
        dest.writeString(this.ReturnUrl);
    }

    public Payment() {
    }

    protected Payment(Parcel in) {
        this.OrderNo = in.readString();
        this.OrderTitle = in.readString();
        this.OrderDesc = in.readString();
        this.PrivateKey = in.readString();
        this.ReturnUrl = in.readString();
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel source) {
            return new Payment(source);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
