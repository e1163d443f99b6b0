/*
 * Holds an order record in two groups of fields. The first group, ID through Remark, is flattened
 * by writeToParcel and read back in the same order by the protected Parcel constructor. The second
 * group, declared after CREATOR and interleaved with its accessors, is only set and read through
 * getters and setters. A copy rebuilt from a Parcel therefore carries the first group but has null
 * or zero in every field of the second group.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlineBuy implements Parcelable {

    private String ID;
    private String OrderNo;
    private String UserID;
    /**
     * A double, written and read with writeDouble and readDouble at the fourth position.
     */
    private double Fee;
    private String PayType;
    private String IsInvoice;
    private String OrderTime;
    private String PayTime;
    private String ThirdOrderNo;
    private String PayAccount;
    private int SettleSign;
    private String SettleNo;
    private int OrderType;
    private String OldOrderNo;
    /**
     * Status is an int here, so it goes through writeInt and readInt.
     */
    private int Status;
    private String Remark;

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

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getIsInvoice() {
        return IsInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        IsInvoice = isInvoice;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getThirdOrderNo() {
        return ThirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        ThirdOrderNo = thirdOrderNo;
    }

    public String getPayAccount() {
        return PayAccount;
    }

    public void setPayAccount(String payAccount) {
        PayAccount = payAccount;
    }

    public int getSettleSign() {
        return SettleSign;
    }

    public void setSettleSign(int settleSign) {
        SettleSign = settleSign;
    }

    public String getSettleNo() {
        return SettleNo;
    }

    public void setSettleNo(String settleNo) {
        SettleNo = settleNo;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getOldOrderNo() {
        return OldOrderNo;
    }

    public void setOldOrderNo(String oldOrderNo) {
        OldOrderNo = oldOrderNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sixteen values in this order: ID, OrderNo, UserID, Fee, PayType, IsInvoice, OrderTime,
        // PayTime, ThirdOrderNo, PayAccount, SettleSign, SettleNo, OrderType, OldOrderNo, Status,
        // Remark; the Parcel constructor reads them in the same order.
        dest.writeString(this.ID);
        dest.writeString(this.OrderNo);
        dest.writeString(this.UserID);
        dest.writeDouble(this.Fee);
        dest.writeString(this.PayType);
        dest.writeString(this.IsInvoice);
        dest.writeString(this.OrderTime);
        dest.writeString(this.PayTime);
        dest.writeString(this.ThirdOrderNo);
        dest.writeString(this.PayAccount);
        // SettleSign, OrderType and Status are the three int values in the sequence; swapping one
        // of them for a string on only one side misaligns everything after it.
        dest.writeInt(this.SettleSign);
        dest.writeString(this.SettleNo);
        dest.writeInt(this.OrderType);
        dest.writeString(this.OldOrderNo);
        dest.writeInt(this.Status);
        dest.writeString(this.Remark);
    }

    /**
     * Kept because the Parcel constructor removes the implicit default constructor.
     */
    public OnlineBuy() {
    }

    /**
     * Each read must match the type and position of the matching write; for example, reading the
     * fourth value with readString instead of readDouble would misread Fee and every field after
     * it.
     */
    protected OnlineBuy(Parcel in) {
        this.ID = in.readString();
        this.OrderNo = in.readString();
        this.UserID = in.readString();
        this.Fee = in.readDouble();
        this.PayType = in.readString();
        this.IsInvoice = in.readString();
        this.OrderTime = in.readString();
        this.PayTime = in.readString();
        this.ThirdOrderNo = in.readString();
        this.PayAccount = in.readString();
        this.SettleSign = in.readInt();
        this.SettleNo = in.readString();
        this.OrderType = in.readInt();
        this.OldOrderNo = in.readString();
        this.Status = in.readInt();
        this.Remark = in.readString();
    }

    /**
     * Used by the framework to rebuild an OnlineBuy from a parcel or to allocate an array of them.
     */
    public static final Creator<OnlineBuy> CREATOR = new Creator<OnlineBuy>() {
        @Override
        public OnlineBuy createFromParcel(Parcel source) {
            return new OnlineBuy(source);
        }

        @Override
        public OnlineBuy[] newArray(int size) {
            return new OnlineBuy[size];
        }
    };

    /**
     * This field and the others below, including MeetID, UserName and SignUrl, are not written to
     * the parcel, so a copy made by createFromParcel holds null or 0 for each of them.
     */
    private String OrderID;
    private String MeetTitle;
    private String MeetPhonePic;
    private int Count;
    private int MeetType;
    private int MeetStyle;
    private int Aging;
    private String AgingTime;
    /**
     * Declared as Object, so it holds whatever was set, and callers must check its runtime type
     * before casting.
     */
    private Object AlCount;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getMeetTitle() {
        return MeetTitle;
    }

    public void setMeetTitle(String meetTitle) {
        MeetTitle = meetTitle;
    }

    public String getMeetID() {
        return MeetID;
    }

    public void setMeetID(String meetID) {
        MeetID = meetID;
    }

    /**
     * Java allows fields after the methods that use them; this one sits outside the parcel
     * sequence like the rest of this group.
     */
    private String MeetID;

    public String getMeetPhonePic() {
        return MeetPhonePic;
    }

    public void setMeetPhonePic(String meetPhonePic) {
        MeetPhonePic = meetPhonePic;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getMeetType() {
        return MeetType;
    }

    public void setMeetType(int meetType) {
        MeetType = meetType;
    }

    public int getMeetStyle() {
        return MeetStyle;
    }

    public void setMeetStyle(int meetStyle) {
        MeetStyle = meetStyle;
    }

    public int getAging() {
        return Aging;
    }

    public void setAging(int aging) {
        Aging = aging;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Outside the parcel sequence, so it is null in a copy rebuilt from a parcel.
     */
    private String UserName;

    public String getSignUrl() {
        return SignUrl;
    }

    public void setSignUrl(String signUrl) {
        SignUrl = signUrl;
    }

    public String getAgingTime() {
        return AgingTime;
    }

    public void setAgingTime(String agingTime) {
        AgingTime = agingTime;
    }

    private String SignUrl;

    /**
     * Returns the stored Object unchanged; no conversion to a number happens here.
     */
    public Object getAlCount() {
        return AlCount;
    }

    public void setAlCount(Object alCount) {
        AlCount = alCount;
    }
}
