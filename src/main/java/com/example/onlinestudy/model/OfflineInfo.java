/*
 * Holds one offline meeting's name, picture, city, start and end times, booking and enrolment
 * counts, fee, and an optional nested OfflineApply. writeToParcel flattens the scalar fields in a
 * fixed order and then the nested object. The protected Parcel constructor reads them back in the
 * same order and rebuilds the nested object through its own creator. CREATOR exposes that
 * constructor to the framework.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflineInfo implements Parcelable {

    private String ID;
    private String MeetName;
    private String MeetPhonePic;
    private String City;
    private String StartTime;
    private String EndTime;
    private int MeetingBookStatus;
    private int IsOffLine;
    /**
     * The fee is a double and crosses the parcel as eight bytes via writeDouble and readDouble.
     */
    private double OffLineFee;
    private int Enrolments;
    private int AlEnrolments;
    /**
     * May be null; the parcel code handles that case.
     */
    private com.example.onlinestudy.model.OfflineApply OfflineApply;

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
        this.MeetName = meetName;
    }

    public String getMeetPhonePic() {
        return MeetPhonePic;
    }

    public void setMeetPhonePic(String meetPhonePic) {
        this.MeetPhonePic = meetPhonePic;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        this.StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        this.EndTime = endTime;
    }

    public int getMeetingBookStatus() {
        return MeetingBookStatus;
    }

    public void setMeetingBookStatus(int meetingBookStatus) {
        this.MeetingBookStatus = meetingBookStatus;
    }

    public int getIsOffLine() {
        return IsOffLine;
    }

    public void setIsOffLine(int isOffLine) {
        this.IsOffLine = isOffLine;
    }

    public double getOffLineFee() {
        return OffLineFee;
    }

    public void setOffLineFee(double offLineFee) {
        this.OffLineFee = offLineFee;
    }

    public int getEnrolments() {
        return Enrolments;
    }

    public void setEnrolments(int enrolments) {
        this.Enrolments = enrolments;
    }

    public int getAlEnrolments() {
        return AlEnrolments;
    }

    public void setAlEnrolments(int alEnrolments) {
        this.AlEnrolments = alEnrolments;
    }

    public com.example.onlinestudy.model.OfflineApply getOfflineApply() {
        return OfflineApply;
    }

    public void setOfflineApply(com.example.onlinestudy.model.OfflineApply offlineApply) {
        this.OfflineApply = offlineApply;
    }

    /**
     * Needed alongside the Parcel constructor so the bean can also be built empty and filled by
     * setters.
     */
    public OfflineInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings come first, then the two int fields, the double fee, the two enrolment
        // ints, and last the nested object; the constructor must mirror this order exactly.
        dest.writeString(this.ID);
        dest.writeString(this.MeetName);
        dest.writeString(this.MeetPhonePic);
        dest.writeString(this.City);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeInt(this.MeetingBookStatus);
        dest.writeInt(this.IsOffLine);
        dest.writeDouble(this.OffLineFee);
        dest.writeInt(this.Enrolments);
        dest.writeInt(this.AlEnrolments);
        // writeParcelable writes the nested object's class name followed by what its own
        // writeToParcel writes, passing the same flags on; a null reference is written as a null
        // marker instead.
        dest.writeParcelable(this.OfflineApply, flags);
    }

    protected OfflineInfo(Parcel in) {
        this.ID = in.readString();
        this.MeetName = in.readString();
        this.MeetPhonePic = in.readString();
        this.City = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.MeetingBookStatus = in.readInt();
        this.IsOffLine = in.readInt();
        this.OffLineFee = in.readDouble();
        this.Enrolments = in.readInt();
        this.AlEnrolments = in.readInt();
        // The class loader lets the reader resolve the class name stored by writeParcelable and
        // find OfflineApply's CREATOR; a null marker comes back as null.
        this.OfflineApply = in.readParcelable(com.example.onlinestudy.model.OfflineApply.class.getClassLoader());
    }

    /**
     * Used by the framework to rebuild an OfflineInfo from a parcel or to allocate an array of
     * them.
     */
    public static final Parcelable.Creator<OfflineInfo> CREATOR = new Parcelable.Creator<OfflineInfo>() {
        @Override
        public OfflineInfo createFromParcel(Parcel source) {
            return new OfflineInfo(source);
        }

        @Override
        public OfflineInfo[] newArray(int size) {
            return new OfflineInfo[size];
        }
    };
}
