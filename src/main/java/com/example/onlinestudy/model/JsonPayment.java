package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 支付信息
 */
public class JsonPayment extends BaseResult {

    private Payment data;

    public Payment getData() {
        return data;
    }

    public void setData(Payment data) {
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

    public JsonPayment() {
    }

    protected JsonPayment(Parcel in) {
        super(in);
        this.data = in.readParcelable(Payment.class.getClassLoader());
    }

    public static final Creator<JsonPayment> CREATOR = new Creator<JsonPayment>() {
        @Override
        public JsonPayment createFromParcel(Parcel source) {
            return new JsonPayment(source);
        }

        @Override
        public JsonPayment[] newArray(int size) {
            return new JsonPayment[size];
        }
    };
}
