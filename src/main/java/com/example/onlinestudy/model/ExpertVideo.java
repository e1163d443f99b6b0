/*
 * Describes one video or live session tied to an expert: schedule titles, a cover picture, fee and
 * offline flags, view and follow counts, and start and end times kept as strings. writeToParcel
 * and the Parcel constructor move the 15 fields through an Android Parcel in one shared order, and
 * CREATOR hands each parcel to that constructor. toString dumps every field into one readable
 * line.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpertVideo implements Parcelable {

    private String ID;
    private String ScheduleID;
    private String MeetName;
    private String RoomName;
    private String ScheduleTitle;
    private String MeetPCPic;
    /**
     * IsLiveFee, IsOffLine and IsViewFee are ints, not booleans, and are parcelled with writeInt.
     * Any int set here is therefore kept as is rather than reduced to true or false.
     */
    private int IsLiveFee;
    private int IsOffLine;
    private int IsViewFee;
    private int ViewCount;
    private int FollowCount;
    /**
     * The times stay as strings. Nothing in this class parses or compares them, so their format is
     * whatever the setter received.
     */
    private String StartTime;
    private String EndTime;
    private String ScheduleStartTime;
    /**
     * This is the only boolean field, and it is parcelled as one byte, unlike the three int flags.
     */
    private boolean IsFollow;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public String getMeetName() {
        return MeetName;
    }

    public void setMeetName(String meetName) {
        MeetName = meetName;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getScheduleTitle() {
        return ScheduleTitle;
    }

    public void setScheduleTitle(String scheduleTitle) {
        ScheduleTitle = scheduleTitle;
    }

    public String getMeetPCPic() {
        return MeetPCPic;
    }

    public void setMeetPCPic(String meetPCPic) {
        MeetPCPic = meetPCPic;
    }

    public int getIsLiveFee() {
        return IsLiveFee;
    }

    public void setIsLiveFee(int isLiveFee) {
        IsLiveFee = isLiveFee;
    }

    public int getIsOffLine() {
        return IsOffLine;
    }

    public void setIsOffLine(int isOffLine) {
        IsOffLine = isOffLine;
    }

    public int getIsViewFee() {
        return IsViewFee;
    }

    public void setIsViewFee(int isViewFee) {
        IsViewFee = isViewFee;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(int followCount) {
        FollowCount = followCount;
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

    public String getScheduleStartTime() {
        return ScheduleStartTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        ScheduleStartTime = scheduleStartTime;
    }

    /**
     * The getter is named isIsFollow and the setter setIsFollow, so both keep the Is of the field
     * name.
     */
    public boolean isIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.IsFollow = isFollow;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes go six strings, then five ints, then three strings, then the follow byte, and
        // the constructor must read them in this same order.
        dest.writeString(this.ID);
        dest.writeString(this.ScheduleID);
        dest.writeString(this.MeetName);
        dest.writeString(this.RoomName);
        dest.writeString(this.ScheduleTitle);
        dest.writeString(this.MeetPCPic);
        dest.writeInt(this.IsLiveFee);
        dest.writeInt(this.IsOffLine);
        dest.writeInt(this.IsViewFee);
        dest.writeInt(this.ViewCount);
        dest.writeInt(this.FollowCount);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.ScheduleStartTime);
        dest.writeByte(this.IsFollow ? (byte) 1 : (byte) 0);
    }

    public ExpertVideo() {
    }

    /**
     * Mirrors writeToParcel step by step, because the read order alone decides which value lands
     * in which field.
     */
    protected ExpertVideo(Parcel in) {
        this.ID = in.readString();
        this.ScheduleID = in.readString();
        this.MeetName = in.readString();
        this.RoomName = in.readString();
        this.ScheduleTitle = in.readString();
        this.MeetPCPic = in.readString();
        this.IsLiveFee = in.readInt();
        this.IsOffLine = in.readInt();
        this.IsViewFee = in.readInt();
        this.ViewCount = in.readInt();
        this.FollowCount = in.readInt();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.ScheduleStartTime = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 written for IsFollow.
        this.IsFollow = in.readByte() != 0;
    }

    /**
     * The platform finds this field by the name CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ExpertVideo> CREATOR = new Parcelable.Creator<ExpertVideo>() {
        @Override
        public ExpertVideo createFromParcel(Parcel source) {
            return new ExpertVideo(source);
        }

        @Override
        public ExpertVideo[] newArray(int size) {
            return new ExpertVideo[size];
        }
    };

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while the ints and the boolean are not. A
        // null string prints as the text null, so an unset ID appears as ID='null'.
        return "ExpertVideo{" +
                "ID='" + ID + '\'' +
                ", ScheduleID='" + ScheduleID + '\'' +
                ", MeetName='" + MeetName + '\'' +
                ", RoomName='" + RoomName + '\'' +
                ", ScheduleTitle='" + ScheduleTitle + '\'' +
                ", MeetPCPic='" + MeetPCPic + '\'' +
                ", IsLiveFee=" + IsLiveFee +
                ", IsOffLine=" + IsOffLine +
                ", IsViewFee=" + IsViewFee +
                ", ViewCount=" + ViewCount +
                ", FollowCount=" + FollowCount +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", ScheduleStartTime='" + ScheduleStartTime + '\'' +
                ", IsFollow=" + IsFollow +
                '}';
    }
}
