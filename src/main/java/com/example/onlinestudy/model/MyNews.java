/*
 * Holds a message record (title, content, status, creation date, ids) plus meeting fields as a
 * mutable bean that Android can flatten into a Parcel and rebuild. The no-argument constructor and
 * setters fill it directly. writeToParcel and the protected Parcel constructor walk the same ten
 * fields in one fixed order. CREATOR hands that constructor to the framework when a MyNews is read
 * back.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyNews implements Parcelable {

    private String wi_title;
    private String wi_content;
    private String Status;
    private String CreateDate;
    private String ID;
    private String ReceiveID;
    /**
     * Kept as a boolean here but carried through the parcel as a single byte.
     */
    private boolean IsCanDirect;
    private String MeetingId;
    private int MeetingType;
    private String MeetingImage;

    public MyNews() {
    }

    public String getWi_title() {
        return wi_title;
    }

    public void setWi_title(String wi_title) {
        this.wi_title = wi_title;
    }

    public String getWi_content() {
        return wi_content;
    }

    public void setWi_content(String wi_content) {
        this.wi_content = wi_content;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getReceiveID() {
        return ReceiveID;
    }

    public void setReceiveID(String receiveID) {
        ReceiveID = receiveID;
    }

    public boolean isIsCanDirect() {
        return IsCanDirect;
    }

    public void setIsCanDirect(boolean isCanDirect) {
        IsCanDirect = isCanDirect;
    }

    public String getMeetingId() {
        return MeetingId;
    }

    public void setMeetingId(String meetingId) {
        MeetingId = meetingId;
    }

    public int getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(int meetingType) {
        MeetingType = meetingType;
    }

    public String getMeetingImage() {
        return MeetingImage;
    }

    public void setMeetingImage(String meetingImage) {
        MeetingImage = meetingImage;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this sequence, which starts with ID rather
        // than following declaration order; a new field has to be appended at the same position in
        // both places, or every later value lands in the wrong field.
        dest.writeString(this.ID);
        dest.writeString(this.wi_title);
        dest.writeString(this.wi_content);
        dest.writeString(this.Status);
        dest.writeString(this.CreateDate);
        dest.writeString(this.ReceiveID);
        // Writes 1 for true and 0 for false.
        dest.writeByte(this.IsCanDirect ? (byte) 1 : (byte) 0);
        dest.writeString(this.MeetingId);
        dest.writeInt(this.MeetingType);
        dest.writeString(this.MeetingImage);
    }

    protected MyNews(Parcel in) {
        this.ID = in.readString();
        this.wi_title = in.readString();
        this.wi_content = in.readString();
        this.Status = in.readString();
        this.CreateDate = in.readString();
        this.ReceiveID = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back as true.
        this.IsCanDirect = in.readByte() != 0;
        this.MeetingId = in.readString();
        this.MeetingType = in.readInt();
        this.MeetingImage = in.readString();
    }

    /**
     * The framework looks this field up by name, so it must stay public, static, final and named
     * CREATOR.
     */
    public static final Creator<MyNews> CREATOR = new Creator<MyNews>() {
        @Override
        public MyNews createFromParcel(Parcel source) {
            return new MyNews(source);
        }

        @Override
        public MyNews[] newArray(int size) {
            // Returns an array of the given size with every slot null, for when a parcel holds an
            // array of these.
            return new MyNews[size];
        }
    };
}
