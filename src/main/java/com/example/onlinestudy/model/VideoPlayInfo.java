/*
 * Carries the play details of one live or recorded session: its identity and name, type and mode
 * codes, purchase and booking state, expiry and end flags, follow state, a popularity count, a
 * file path, an order id, two popup timers in seconds, and lists of comments and description
 * icons. The getters and setters only store values, and no method here derives one field from
 * another. Parcel serialization writes the scalar fields first and the two nested lists last, and
 * the Parcel constructor must read the same sequence.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoPlayInfo implements Parcelable {

    private String ID; // 直播间ID（如果是录播，该ID为该录播ID）
    private String MeetName;// 直播间名称（如果是录播，为该录播名称）
    private int MeetType;// 课程类型
    private int MeetStyle;// 直播或录播模式
    private int PurchaseStyle;// 购买模式（免费或收费）
    private int PurchaseStatus;// 课程状态
    /**
     * Each boolean field is stored in the Parcel as a single byte.
     */
    private boolean IsEnded; //是否已结束
    private int MeetingBookStatus;// 课程预约状态
    private boolean IsExpiry; //是否过期 true已过期
    private boolean IsFree; // 是否免费
    private String AgingDateTime;
    private String MeetPhonePic;
    private boolean IsFollow;
    private int Totalcount; //人气
    private String FilePath;
    private String OrderId;
    private int FeeViewPopTime; //收费视频多久没有付款弹出購買蒙版（单位：秒）
    private int NoLoginPopTime; //未登录试看时间
    /**
     * Filled with VideoComment objects and parcelled through VideoComment.CREATOR, so element
     * order is kept across a Parcel round trip.
     */
    private List<VideoComment> meetingCommentList;
    private List<VideoDescriptionIcon> H5ElementList;

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getMeetName() {
        return MeetName;
    }

    public void setMeetName(String meetName) {
        MeetName = meetName;
    }

    public int getMeetStyle() {
        return MeetStyle;
    }

    public void setMeetStyle(int meetStyle) {
        MeetStyle = meetStyle;
    }

    public int getMeetType() {
        return MeetType;
    }

    public void setMeetType(int meetType) {
        MeetType = meetType;
    }

    public int getPurchaseStyle() {
        return PurchaseStyle;
    }

    public void setPurchaseStyle(int purchaseStyle) {
        PurchaseStyle = purchaseStyle;
    }

    public int getPurchaseStatus() {
        return PurchaseStatus;
    }

    public void setPurchaseStatus(int purchaseStatus) {
        PurchaseStatus = purchaseStatus;
    }

    public boolean isFollow() {
        return IsFollow;
    }

    public void setFollow(boolean follow) {
        IsFollow = follow;
    }

    public String getAgingDateTime() {
        return AgingDateTime;
    }

    public void setAgingDateTime(String agingDateTime) {
        AgingDateTime = agingDateTime;
    }

    public String getMeetPhonePic() {
        return MeetPhonePic;
    }

    public void setMeetPhonePic(String meetPhonePic) {
        MeetPhonePic = meetPhonePic;
    }

    public List<VideoComment> getMeetingCommentList() {
        return meetingCommentList;
    }

    public void setMeetingCommentList(List<VideoComment> meetingCommentList) {
        this.meetingCommentList = meetingCommentList;
    }

    public List<VideoDescriptionIcon> getH5ElementList() {
        return H5ElementList;
    }

    public void setH5ElementList(List<VideoDescriptionIcon> h5ElementList) {
        H5ElementList = h5ElementList;
    }

    public int getTotalcount() {
        return Totalcount;
    }

    public void setTotalcount(int totalcount) {
        Totalcount = totalcount;
    }

    public boolean isEnded() {
        return IsEnded;
    }

    public void setEnded(boolean ended) {
        IsEnded = ended;
    }

    public int getMeetingBookStatus() {
        return MeetingBookStatus;
    }

    public void setMeetingBookStatus(int meetingBookStatus) {
        MeetingBookStatus = meetingBookStatus;
    }

    public boolean isExpiry() {
        return IsExpiry;
    }

    public void setExpiry(boolean expiry) {
        IsExpiry = expiry;
    }

    public boolean isFree() {
        return IsFree;
    }

    public void setFree(boolean free) {
        IsFree = free;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public int getFeeViewPopTime() {
        return FeeViewPopTime;
    }

    public void setFeeViewPopTime(int feeViewPopTime) {
        FeeViewPopTime = feeViewPopTime;
    }

    public int getNoLoginPopTime() {
        return NoLoginPopTime;
    }

    public void setNoLoginPopTime(int noLoginPopTime) {
        NoLoginPopTime = noLoginPopTime;
    }

    public VideoPlayInfo() {

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ID);
        parcel.writeString(this.MeetName);
        parcel.writeInt(this.MeetType);
        parcel.writeInt(this.MeetStyle);
        parcel.writeInt(this.PurchaseStyle);
        parcel.writeInt(this.PurchaseStatus);
        // Each boolean becomes byte 1 for true and 0 for false. The constructor tests for
        // non-zero, so true comes back as true (1 != 0), and any other non-zero byte would also
        // read as true.
        parcel.writeByte(this.IsEnded ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.MeetingBookStatus);
        parcel.writeByte(this.IsExpiry ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.IsFree ? (byte) 1 : (byte) 0);
        parcel.writeString(this.AgingDateTime);
        parcel.writeString(this.MeetPhonePic);
        parcel.writeByte(this.IsFollow ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.Totalcount);
        parcel.writeString(this.FilePath);
        parcel.writeString(this.OrderId);
        parcel.writeInt(this.FeeViewPopTime);
        parcel.writeInt(this.NoLoginPopTime);
        // The two lists are written last, comments before icons, as typed lists without class
        // names. The reader must supply the matching CREATOR for each list, and a null list is
        // written as -1 and reads back as null.
        parcel.writeTypedList(this.meetingCommentList);
        parcel.writeTypedList(this.H5ElementList);
    }

    /**
     * Reads back in the exact write order: two strings, four ints, a boolean byte, an int, two
     * boolean bytes, two strings, a boolean byte, an int, two strings, two ints, then the two
     * lists. A new field must go in the same position in writeToParcel, or every later value lands
     * in the wrong field.
     */
    protected VideoPlayInfo(Parcel in) {
        this.ID = in.readString();
        this.MeetName = in.readString();
        this.MeetType = in.readInt();
        this.MeetStyle = in.readInt();
        this.PurchaseStyle = in.readInt();
        this.PurchaseStatus = in.readInt();
        this.IsEnded = in.readByte() != 0;
        this.MeetingBookStatus = in.readInt();
        this.IsExpiry = in.readByte() != 0;
        this.IsFree = in.readByte() != 0;
        this.AgingDateTime = in.readString();
        this.MeetPhonePic = in.readString();
        this.IsFollow = in.readByte() != 0;
        this.Totalcount = in.readInt();
        this.FilePath = in.readString();
        this.OrderId = in.readString();
        this.FeeViewPopTime = in.readInt();
        this.NoLoginPopTime = in.readInt();
        this.meetingCommentList = in.createTypedArrayList(VideoComment.CREATOR);
        this.H5ElementList = in.createTypedArrayList(VideoDescriptionIcon.CREATOR);
    }

    /**
     * Android uses this to rebuild single instances and typed arrays; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<VideoPlayInfo> CREATOR = new Creator<VideoPlayInfo>() {
        @Override
        public VideoPlayInfo createFromParcel(Parcel source) {
            return new VideoPlayInfo(source);
        }

        @Override
        public VideoPlayInfo[] newArray(int size) {
            return new VideoPlayInfo[size];
        }
    };
}
