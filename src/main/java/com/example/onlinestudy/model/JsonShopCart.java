/*
 * Holds a list of ShopCart.Goods items and an int product type, and parcels the list before the
 * type so the constructor can read them in that order.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class JsonShopCart implements Parcelable {

    private List<ShopCart.Goods> ProductList;
    private int ProductType;

    public List<ShopCart.Goods> getProductList() {
        return ProductList;
    }

    public void setProductList(List<ShopCart.Goods> productList) {
        ProductList = productList;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type rather than writing a typed list, so reading
        // needs a class loader that can find ShopCart.Goods.
        dest.writeList(this.ProductList);
        dest.writeInt(this.ProductType);
    }

    public JsonShopCart() {
    }

    protected JsonShopCart(Parcel in) {
        // The list is created here because readList only adds into an existing list. A null
        // ProductList on the writing side is therefore read back as this empty list, not as null.
        this.ProductList = new ArrayList<ShopCart.Goods>();
        in.readList(this.ProductList, ShopCart.Goods.class.getClassLoader());
        this.ProductType = in.readInt();
    }

    public static final Parcelable.Creator<JsonShopCart> CREATOR = new Parcelable.Creator<JsonShopCart>() {
        @Override
        public JsonShopCart createFromParcel(Parcel source) {
            return new JsonShopCart(source);
        }

        @Override
        public JsonShopCart[] newArray(int size) {
            return new JsonShopCart[size];
        }
    };
}
