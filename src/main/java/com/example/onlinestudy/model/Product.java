/*
 * Describes a meeting, training, course or literature item. Text fields hold the names, picture,
 * organiser and times, and int codes hold the type, style, status and the three fee flags. The
 * codes are plain ints with no range check, so a value outside the documented ones is stored as
 * given. getProductType turns a style code into its display name. writeToParcel and the protected
 * Parcel constructor carry all sixteen fields through a Parcel, joined by CREATOR.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会议、培训或课程
 */
public class Product implements Parcelable {

    private String ID;
    private String MeetName;
    private String MeetDesc;
    private String MeetPhonePic;
    private String Sponsor;
    private String OrgName;
    /**
     * Start and end times are kept as the received strings; nothing here parses or compares them.
     */
    private String StartTime;
    private String EndTime;
    private int ViewCount;
    private int MeetType;// 类型;1：会议；2：培训；3：课程；4：文献
    private int MeetStyle;// 会议样式;1：线上；2：线下；3：线上+线下
    private int MeetStatus;// 会议状态;1：进行中；2：已结束；3：未开始
    private int MakingStatus;// 是否在制作回放;1：正在制作
    /**
     * The fee flags are ints, not booleans, so a check reads, for example, getIsLiveFee() == 1 for
     * a paid live stream.
     */
    private int IsLiveFee;// 直播是否收费;0：否；1：是
    private int IsViewFee;// 点播是否收费;0：否；1：是
    private int IsOffLine;// 线下是否收费;0：否；1：是

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMeetName() {
        return MeetName;
    }

    public void setMeetName(String meetName) {
        MeetName = meetName;
    }

    public String getMeetDesc() {
        return MeetDesc;
    }

    public void setMeetDesc(String meetDesc) {
        MeetDesc = meetDesc;
    }

    public String getMeetPhonePic() {
        return MeetPhonePic;
    }

    public void setMeetPhonePic(String meetPhonePic) {
        MeetPhonePic = meetPhonePic;
    }

    public String getSponsor() {
        return Sponsor;
    }

    public void setSponsor(String sponsor) {
        Sponsor = sponsor;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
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

    public int getMeetStatus() {
        return MeetStatus;
    }

    public void setMeetStatus(int meetStatus) {
        MeetStatus = meetStatus;
    }

    public int getMakingStatus() {
        return MakingStatus;
    }

    public void setMakingStatus(int makingStatus) {
        MakingStatus = makingStatus;
    }

    public int getIsLiveFee() {
        return IsLiveFee;
    }

    public void setIsLiveFee(int isLiveFee) {
        IsLiveFee = isLiveFee;
    }

    public int getIsViewFee() {
        return IsViewFee;
    }

    public void setIsViewFee(int isViewFee) {
        IsViewFee = isViewFee;
    }

    public int getIsOffLine() {
        return IsOffLine;
    }

    public void setIsOffLine(int isOffLine) {
        IsOffLine = isOffLine;
    }

    /**
     * 会议样式的名称: 1 线上, 2 线下, 3 线上+线下; any other style gives "".
     */
    public String getProductType(int meetStyle) {
        // The style comes in as the argument, not from MeetStyle, so naming this product's own
        // style means passing getMeetStyle(); a product with MeetStyle 3 then yields "线上+线下".
        switch (meetStyle) {
            case 1:
                return "线上";
            case 2:
                return "线下";
            case 3:
                return "线上+线下";
            default:
                return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings go first, then eight ints. The Parcel constructor reads them back in
        // exactly this order, so both lists must change together when a field is added, or later
        // values land in the wrong fields.
        dest.writeString(this.ID);
        dest.writeString(this.MeetName);
        dest.writeString(this.MeetDesc);
        dest.writeString(this.MeetPhonePic);
        dest.writeString(this.Sponsor);
        dest.writeString(this.OrgName);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeInt(this.ViewCount);
        dest.writeInt(this.MeetType);
        dest.writeInt(this.MeetStyle);
        dest.writeInt(this.MeetStatus);
        dest.writeInt(this.MakingStatus);
        dest.writeInt(this.IsLiveFee);
        dest.writeInt(this.IsViewFee);
        dest.writeInt(this.IsOffLine);
    }

    public Product() {
    }

    /**
     * Reads what writeToParcel wrote, field for field. A reordered line here would swap values
     * such as MeetType and MeetStyle without any error, since both are ints.
     */
    protected Product(Parcel in) {
        this.ID = in.readString();
        this.MeetName = in.readString();
        this.MeetDesc = in.readString();
        this.MeetPhonePic = in.readString();
        this.Sponsor = in.readString();
        this.OrgName = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.ViewCount = in.readInt();
        this.MeetType = in.readInt();
        this.MeetStyle = in.readInt();
        this.MeetStatus = in.readInt();
        this.MakingStatus = in.readInt();
        this.IsLiveFee = in.readInt();
        this.IsViewFee = in.readInt();
        this.IsOffLine = in.readInt();
    }

    /**
     * Lets Android rebuild a single Product or create a Product array from a Parcel, for example
     * when one travels in an Intent extra.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
