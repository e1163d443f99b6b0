/*
 * Holds one product's id, name, picture, type, three fee values, a follow flag and a list of
 * MeetType entries as a Parcelable bean. writeToParcel writes the scalar fields, then the boolean
 * as a byte, then the list. The protected Parcel constructor reads them back in that order and
 * rebuilds the list through MeetType.CREATOR. The static FEE field belongs to the class, so it
 * never travels through the parcel.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OnlineInfo implements Parcelable {

    private String ID;
    /**
     * One mutable value shared by every OnlineInfo and by any code that references the class;
     * changing it affects all readers at once.
     */
    public static int FEE = 0;

    private String ProductName;
    private String ProductPic;
    private int ProductType;
    /**
     * The three fee fields are doubles; the int setters below also store into them.
     */
    private double IsLiveFee;
    private double IsViewFee;
    private double ViewFee;
    private boolean IsFollow;
    private List<MeetType> ProductTypeList;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        this.ProductName = productName;
    }

    public String getProductPic() {
        return ProductPic;
    }

    public void setProductPic(String productPic) {
        this.ProductPic = productPic;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        this.ProductType = productType;
    }

    public double getIsLiveFee() {
        return IsLiveFee;
    }

    public void setIsLiveFee(double isLiveFee) {
        this.IsLiveFee = isLiveFee;
    }

    public double getIsViewFee() {
        return IsViewFee;
    }

    public void setIsViewFee(double isViewFee) {
        this.IsViewFee = isViewFee;
    }

    public double getViewFee() {
        return ViewFee;
    }

    public void setViewFee(double viewFee) {
        this.ViewFee = viewFee;
    }

    /**
     * Overload for whole-number input: the int widens to double, so setIsLiveFee(3) stores 3.0,
     * the same value as the double overload with 3.0.
     */
    public void setIsLiveFee(int IsLiveFee) {
        this.IsLiveFee = IsLiveFee;
    }

    public void setIsViewFee(int IsViewFee) {
        this.IsViewFee = IsViewFee;
    }

    public void setViewFee(int ViewFee) {
        this.ViewFee = ViewFee;
    }

    public boolean isIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.IsFollow = isFollow;
    }

    public List<MeetType> getProductTypeList() {
        return ProductTypeList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setProductTypeList(List<MeetType> ProductTypeList) {
        this.ProductTypeList = ProductTypeList;
    }

    public OnlineInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.ProductName);
        dest.writeString(this.ProductPic);
        dest.writeInt(this.ProductType);
        dest.writeDouble(this.IsLiveFee);
        dest.writeDouble(this.IsViewFee);
        dest.writeDouble(this.ViewFee);
        // The follow flag becomes byte 1 or 0 and is read back as true for any nonzero byte.
        dest.writeByte(this.IsFollow ? (byte) 1 : (byte) 0);
        // writeTypedList writes the element count, then each element through its own writeToParcel
        // without a class name; a null list is written as count -1.
        dest.writeTypedList(this.ProductTypeList);
    }

    protected OnlineInfo(Parcel in) {
        this.ID = in.readString();
        this.ProductName = in.readString();
        this.ProductPic = in.readString();
        this.ProductType = in.readInt();
        this.IsLiveFee = in.readDouble();
        this.IsViewFee = in.readDouble();
        this.ViewFee = in.readDouble();
        this.IsFollow = in.readByte() != 0;
        // Reads the count and builds an ArrayList with MeetType.CREATOR; a count of -1 gives null,
        // so a null list round-trips as null.
        this.ProductTypeList = in.createTypedArrayList(MeetType.CREATOR);
    }

    /**
     * Used by the framework to rebuild an OnlineInfo from a parcel or to allocate an array of
     * them.
     */
    public static final Parcelable.Creator<OnlineInfo> CREATOR = new Parcelable.Creator<OnlineInfo>() {
        @Override
        public OnlineInfo createFromParcel(Parcel source) {
            return new OnlineInfo(source);
        }

        @Override
        public OnlineInfo[] newArray(int size) {
            return new OnlineInfo[size];
        }
    };
}
