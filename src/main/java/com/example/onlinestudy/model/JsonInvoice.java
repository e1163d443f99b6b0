package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 发票详情
 */
public class JsonInvoice extends BaseResult {

    private Invoice data;

    public Invoice getData() {
        return data;
    }

    public void setData(Invoice data) {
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

    public JsonInvoice() {
    }

    protected JsonInvoice(Parcel in) {
        super(in);
        this.data = in.readParcelable(Invoice.class.getClassLoader());
    }

    public static final Creator<JsonInvoice> CREATOR = new Creator<JsonInvoice>() {
        @Override
        public JsonInvoice createFromParcel(Parcel source) {
            return new JsonInvoice(source);
        }

        @Override
        public JsonInvoice[] newArray(int size) {
            return new JsonInvoice[size];
        }
    };
}
