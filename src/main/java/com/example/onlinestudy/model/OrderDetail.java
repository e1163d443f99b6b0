/*
 * Holds one order line's meeting title, pictures, counts, type and style codes, aging values, fee,
 * ids, sign address and user name as a mutable bean. writeToParcel writes fourteen of these fields
 * in a fixed order, and the protected Parcel constructor reads the same fourteen back in that
 * order. UserName is set and read only through its accessors and is not part of the parcel
 * sequence. CREATOR gives the framework access to the Parcel constructor.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetail implements Parcelable {

    private String MeetTitle;
    private String MeetPCPic;
    private int Count;
    private int MeetType;
    private int MeetStyle;
    private int Aging;
    private String AgingTime;
    /**
     * AlCount is a plain int here and crosses the parcel with writeInt and readInt.
     */
    private int AlCount;
    private double Fee;
    private String ID;
    private String OrderID;

    public String getSignUrl() {
        return SignUrl;
    }

    public void setSignUrl(String signUrl) {
        SignUrl = signUrl;
    }

    public String getMeetID() {
        return MeetID;
    }

    public void setMeetID(String meetID) {
        MeetID = meetID;
    }

    /**
     * These three fields are declared between methods but still take part in the parcel sequence,
     * at its last three positions.
     */
    private String MeetID;
    private String MeetPhonePic;
    private String SignUrl;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getMeetPhonePic() {
        return MeetPhonePic;
    }

    public void setMeetPhonePic(String meetPhonePic) {
        MeetPhonePic = meetPhonePic;
    }

    public String getMeetTitle() {
        return MeetTitle;
    }

    public void setMeetTitle(String MeetTitle) {
        this.MeetTitle = MeetTitle;
    }

    public String getMeetPCPic() {
        return MeetPCPic;
    }

    public void setMeetPCPic(String MeetPCPic) {
        this.MeetPCPic = MeetPCPic;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getMeetType() {
        return MeetType;
    }

    public void setMeetType(int MeetType) {
        this.MeetType = MeetType;
    }

    public int getMeetStyle() {
        return MeetStyle;
    }

    public void setMeetStyle(int MeetStyle) {
        this.MeetStyle = MeetStyle;
    }

    public int getAging() {
        return Aging;
    }

    public void setAging(int Aging) {
        this.Aging = Aging;
    }

    public String getAgingTime() {
        return AgingTime;
    }

    public void setAgingTime(String AgingTime) {
        this.AgingTime = AgingTime;
    }

    public int getAlCount() {
        return AlCount;
    }

    public void setAlCount(int AlCount) {
        this.AlCount = AlCount;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double Fee) {
        this.Fee = Fee;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework no file descriptors are embedded.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is MeetTitle, MeetPCPic, the four ints Count, MeetType, MeetStyle and Aging,
        // AgingTime, AlCount, Fee, ID, OrderID, MeetID, MeetPhonePic, SignUrl; it follows none of
        // the declarations, so the reader must be kept in step with this list rather than with
        // field positions.
        dest.writeString(this.MeetTitle);
        dest.writeString(this.MeetPCPic);
        dest.writeInt(this.Count);
        dest.writeInt(this.MeetType);
        dest.writeInt(this.MeetStyle);
        dest.writeInt(this.Aging);
        dest.writeString(this.AgingTime);
        dest.writeInt(this.AlCount);
        // The only double in the sequence; it sits between the AlCount int and the ID string.
        dest.writeDouble(this.Fee);
        dest.writeString(this.ID);
        dest.writeString(this.OrderID);
        dest.writeString(this.MeetID);
        dest.writeString(this.MeetPhonePic);
        dest.writeString(this.SignUrl);
    }

    /**
     * Kept so the bean can be created empty; declaring the Parcel constructor would otherwise
     * remove the implicit default.
     */
    public OrderDetail() {
    }

    /**
     * Mirrors the write order read for read; a string that was written as null comes back as null.
     */
    protected OrderDetail(Parcel in) {
        this.MeetTitle = in.readString();
        this.MeetPCPic = in.readString();
        this.Count = in.readInt();
        this.MeetType = in.readInt();
        this.MeetStyle = in.readInt();
        this.Aging = in.readInt();
        this.AgingTime = in.readString();
        this.AlCount = in.readInt();
        this.Fee = in.readDouble();
        this.ID = in.readString();
        this.OrderID = in.readString();
        this.MeetID = in.readString();
        this.MeetPhonePic = in.readString();
        this.SignUrl = in.readString();
    }

    /**
     * Not written to or read from the parcel, so a copy rebuilt through CREATOR has a null
     * UserName even when the original had one.
     */
    private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * The framework finds this by its name CREATOR to rebuild OrderDetail objects or allocate
     * arrays of them.
     */
    public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
}
