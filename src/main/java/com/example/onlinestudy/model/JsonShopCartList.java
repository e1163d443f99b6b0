package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 购物车，按产品类型分组
 */
public class JsonShopCartList extends BaseResult {

    private List<JsonShopCart> data;

    public List<JsonShopCart> getData() {
        return data;
    }

    public void setData(List<JsonShopCart> data) {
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

    public JsonShopCartList() {
    }

    protected JsonShopCartList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(JsonShopCart.CREATOR);
    }

    public static final Creator<JsonShopCartList> CREATOR = new Creator<JsonShopCartList>() {
        @Override
        public JsonShopCartList createFromParcel(Parcel source) {
            return new JsonShopCartList(source);
        }

        @Override
        public JsonShopCartList[] newArray(int size) {
            return new JsonShopCartList[size];
        }
    };
}
