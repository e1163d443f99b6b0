package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 确认订单
 */
public class JsonConFirmOrder extends BaseResult {

    private ConFirmOrder data;

    public ConFirmOrder getData() {
        return data;
    }

    public void setData(ConFirmOrder data) {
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

    public JsonConFirmOrder() {
    }

    protected JsonConFirmOrder(Parcel in) {
        super(in);
        this.data = in.readParcelable(ConFirmOrder.class.getClassLoader());
    }

    public static final Creator<JsonConFirmOrder> CREATOR = new Creator<JsonConFirmOrder>() {
        @Override
        public JsonConFirmOrder createFromParcel(Parcel source) {
            return new JsonConFirmOrder(source);
        }

        @Override
        public JsonConFirmOrder[] newArray(int size) {
            return new JsonConFirmOrder[size];
        }
    };
}
