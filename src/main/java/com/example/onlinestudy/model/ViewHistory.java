/*
 * Holds one viewing-history record, a set of meeting, room and schedule strings plus three int
 * fields, and lets Android pass it between components as a Parcelable. Callers fill it through the
 * setters. writeToParcel flattens the twelve fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Adding, removing or reordering a
 * field means changing both methods together, or every later value would be read into the wrong
 * field.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *浏览历史
 */
public class ViewHistory implements  Parcelable {

    /**
     * Every field starts as null or 0 from the no-argument constructor. The string fields may stay
     * null, since Parcel.writeString and readString carry null values.
     */
    private String MeetID;
    private String RoomName;
    private String RoomTitle;
    private String RoomDesc;
    private String RoomPhonePic;
    private int VTime;
    private int VType;
    private int VAction;
    private String MeetName;
    private String ScheduleTitle;
    private String ScheduleDesc;
    private String RSID;

    public String getMeetID() {
        return MeetID;
    }

    public void setMeetID(String meetID) {
        MeetID = meetID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRoomTitle() {
        return RoomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        RoomTitle = roomTitle;
    }

    public String getRoomDesc() {
        return RoomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        RoomDesc = roomDesc;
    }

    public String getRoomPhonePic() {
        return RoomPhonePic;
    }

    public void setRoomPhonePic(String roomPhonePic) {
        RoomPhonePic = roomPhonePic;
    }

    public int getVTime() {
        return VTime;
    }

    public void setVTime(int VTime) {
        this.VTime = VTime;
    }

    public int getVType() {
        return VType;
    }

    public void setVType(int VType) {
        this.VType = VType;
    }

    public int getVAction() {
        return VAction;
    }

    public void setVAction(int VAction) {
        this.VAction = VAction;
    }

    public String getMeetName() {
        return MeetName;
    }

    public void setMeetName(String meetName) {
        MeetName = meetName;
    }

    public String getScheduleTitle() {
        return ScheduleTitle;
    }

    public void setScheduleTitle(String scheduleTitle) {
        ScheduleTitle = scheduleTitle;
    }

    public String getScheduleDesc() {
        return ScheduleDesc;
    }

    public void setScheduleDesc(String scheduleDesc) {
        ScheduleDesc = scheduleDesc;
    }

    public String getRSID() {
        return RSID;
    }

    public void setRSID(String RSID) {
        this.RSID = RSID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor expects: the first five strings,
        // then VTime, VType and VAction, then the remaining four strings.
        dest.writeString(this.MeetID);
        dest.writeString(this.RoomName);
        dest.writeString(this.RoomTitle);
        dest.writeString(this.RoomDesc);
        dest.writeString(this.RoomPhonePic);
        dest.writeInt(this.VTime);
        dest.writeInt(this.VType);
        dest.writeInt(this.VAction);
        dest.writeString(this.MeetName);
        dest.writeString(this.ScheduleTitle);
        dest.writeString(this.ScheduleDesc);
        dest.writeString(this.RSID);
    }

    public ViewHistory() {
    }

    /**
     * Protected so that unparceling goes through CREATOR. Each read must mirror the matching write
     * in writeToParcel; an int read where a string was written would shift every following field.
     */
    protected ViewHistory(Parcel in) {
        this.MeetID = in.readString();
        this.RoomName = in.readString();
        this.RoomTitle = in.readString();
        this.RoomDesc = in.readString();
        this.RoomPhonePic = in.readString();
        this.VTime = in.readInt();
        this.VType = in.readInt();
        this.VAction = in.readInt();
        this.MeetName = in.readString();
        this.ScheduleTitle = in.readString();
        this.ScheduleDesc = in.readString();
        this.RSID = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild ViewHistory objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ViewHistory> CREATOR = new Parcelable.Creator<ViewHistory>() {
        @Override
        public ViewHistory createFromParcel(Parcel source) {
            return new ViewHistory(source);
        }

        @Override
        public ViewHistory[] newArray(int size) {
            return new ViewHistory[size];
        }
    };
}
