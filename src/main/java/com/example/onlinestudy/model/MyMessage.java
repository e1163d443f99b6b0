/*
 * Plain holder for a message and the meeting it may refer to, with no Parcel support. It has two
 * sets of text fields, message title, content and date alongside wi_title and wi_content, plus ID,
 * ReceiveID and a Status kept as a String. The fields declared further down add the IsCanDirect
 * flag, a meeting ID, an int meeting type, an image and a create date.
 */
package com.example.onlinestudy.model;

public class MyMessage {

    private String messageTitle;
    private String messageContent;
    private String messageDate;
    private String ID;
    private String ReceiveID;
    private String wi_title;
    private String wi_content;
    /**
     * Status is a String here, unlike the int Status in Literature, so comparisons must use string
     * equality.
     */
    private String Status;

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessageContent() {
        return messageContent;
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

    public void setReceiveID(String ReceiveID) {
        this.ReceiveID = ReceiveID;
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

    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * These fields are declared after the first accessors but belong to the same object. Until
     * set, they hold false, null, 0, null and null.
     */
    private boolean IsCanDirect;
    private String MeetingId;
    private int MeetingType;
    private String MeetingImage;
    private String CreateDate;

    public boolean isIsCanDirect() {
        return IsCanDirect;
    }

    public void setIsCanDirect(boolean IsCanDirect) {
        this.IsCanDirect = IsCanDirect;
    }

    public String getMeetingId() {
        return MeetingId;
    }

    public void setMeetingId(String MeetingId) {
        this.MeetingId = MeetingId;
    }

    /**
     * MeetingType is an int here, while MyMeeting keeps its meeting type as a String.
     */
    public int getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(int MeetingType) {
        this.MeetingType = MeetingType;
    }

    public String getMeetingImage() {
        return MeetingImage;
    }

    public void setMeetingImage(String MeetingImage) {
        this.MeetingImage = MeetingImage;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

}
