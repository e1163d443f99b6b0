/*
 * Plain holder of meeting data: image, title, content, play count, type, date, a participant list
 * and a charge flag. It is not Parcelable, and every field except charge is a String, so the play
 * count and date arrive as text and any parsing is left to the caller.
 */
package com.example.onlinestudy.model;

public class MyMeeting {
    private String meetingImage;
    private String meetingTitle;
    private String meetingContent;
    private String meetingPlayCount;
    private String meetingType;
    private String meetingDate;
    /**
     * charge defaults to false and is read through isCharge.
     */
    private boolean charge;
    /**
     * participantList is one String, not a collection, and this class does not define how entries
     * are joined inside it.
     */
    private String participantList;
    public String getParticipantList() {
        return participantList;
    }

    public void setParticipantList(String participantList) {
        this.participantList = participantList;
    }
    public String getMeetingImage() {
        return meetingImage;
    }

    public String getMeetingTitle() {
        return meetingTitle;
    }

    public String getMeetingContent() {
        return meetingContent;
    }

    public String getMeetingPlayCount() {
        return meetingPlayCount;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public String getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingImage(String meetingImage) {
        this.meetingImage = meetingImage;
    }

    public void setMeetingTitle(String meetingTitle) {
        this.meetingTitle = meetingTitle;
    }

    public void setMeetingContent(String meetingContent) {
        this.meetingContent = meetingContent;
    }

    public void setMeetingPlayCount(String meetingPlayCount) {
        this.meetingPlayCount = meetingPlayCount;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public void setMeetingDate(String meetingDate) {
        this.meetingDate = meetingDate;
    }

    public boolean isCharge() {
        return charge;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }
}
