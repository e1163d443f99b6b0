/*
 * Describes one type of offline meeting: its name, whether it can be bought, the fee, the purchase
 * mode and a tip text. The fields go to and from a Parcel in the same order, with the boolean
 * stored as a single byte.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 线下会议类型信息
 */
public class MeetType implements Parcelable {
    private String TypeName;
    private boolean IsCanBuy;
    private double Fee;
    private int BuyType;//类型：1-选择购买；2-提交审核购买
    private String Tip;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public boolean isIsCanBuy() {
        return IsCanBuy;
    }

    public void setIsCanBuy(boolean isCanBuy) {
        IsCanBuy = isCanBuy;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public int getBuyType() {
        return BuyType;
    }

    public void setBuyType(int buyType) {
        BuyType = buyType;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public MeetType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TypeName);
        // IsCanBuy travels as one byte, 1 for true and 0 for false. The constructor turns any
        // non-zero byte back into true, so 1 reads as true and 0 as false.
        dest.writeByte(this.IsCanBuy ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.Fee);
        dest.writeInt(this.BuyType);
        dest.writeString(this.Tip);
    }

    protected MeetType(Parcel in) {
        this.TypeName = in.readString();
        this.IsCanBuy = in.readByte() != 0;
        // Fee is a double on both sides. Changing its type means changing writeDouble and
        // readDouble together.
        this.Fee = in.readDouble();
        this.BuyType = in.readInt();
        this.Tip = in.readString();
    }

    public static final Parcelable.Creator<MeetType> CREATOR = new Parcelable.Creator<MeetType>() {
        @Override
        public MeetType createFromParcel(Parcel source) {
            return new MeetType(source);
        }

        @Override
        public MeetType[] newArray(int size) {
            return new MeetType[size];
        }
    };
}
