/*
 * Describes one pull-stream source of a teacher or institution: its id, schedule title,
 * description, picture, speaker, contents, try, status and fee flags, start and end times, view
 * URL and a nested PlayInfo. VideoList keeps a list of these and selects one as its current play
 * URL by matching ID. Besides the private data fields, it carries a public isOnlineVideo flag that
 * starts as true and is also written to the Parcel.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 老师, 机构 直播url 数据
 */
public class VideoUrl implements Parcelable {

    // 试看图标状态
    public static int TRY_STATUS = 1;
    // 是否在线视频
    public boolean isOnlineVideo = true;

    /**
     * VideoList.setPlayUrl(String) compares against this value to pick the active source.
     */
    private String ID; // 老师或者机构的服务器拉流id
    private String ScheduleTitle;// 标题
    private String ScheduleDesc;// 详情
    private String SchedulePic;// 图片URL
    private String Speecher;// 老师（演讲者）名字
    private String Contents;// 内容
    /**
     * Stored as a plain int; nothing in this class compares it with TRY_STATUS.
     */
    private int IsTry;// 是否可以试看
    private int Status;// 拉流状态
    private int IsViewFee;// 是否收费观看
    private String StartTime;
    private String EndTime;
    private String ViewUrl;
    private PlayInfo PlayInfo;

    public VideoUrl() {

    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getIsViewFee() {
        return IsViewFee;
    }

    public void setIsViewFee(int isViewFee) {
        IsViewFee = isViewFee;
    }

    public String getSchedulePic() {
        return SchedulePic;
    }

    public void setSchedulePic(String schedulePic) {
        SchedulePic = schedulePic;
    }

    public String getSpeecher() {
        return Speecher;
    }

    public void setSpeecher(String speecher) {
        Speecher = speecher;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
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

    public int getIsTry() {
        return IsTry;
    }

    public void setIsTry(int isTry) {
        IsTry = isTry;
    }

    public String getViewUrl() {
        return ViewUrl;
    }

    public void setViewUrl(String viewUrl) {
        ViewUrl = viewUrl;
    }

    public com.example.onlinestudy.model.PlayInfo getPlayInfo() {
        return PlayInfo;
    }

    public void setPlayInfo(com.example.onlinestudy.model.PlayInfo info) {
        PlayInfo = info;
    }

    protected VideoUrl(Parcel in) {
        // The flag is read first because writeToParcel writes it first. The remaining fields
        // follow in declaration order and end with the nested PlayInfo, whose class name is
        // resolved with PlayInfo's class loader.
        this.isOnlineVideo = in.readByte() != 0;
        this.ID = in.readString();
        this.ScheduleTitle = in.readString();
        this.ScheduleDesc = in.readString();
        this.SchedulePic = in.readString();
        this.Speecher = in.readString();
        this.Contents = in.readString();
        this.IsTry = in.readInt();
        this.Status = in.readInt();
        this.IsViewFee = in.readInt();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.ViewUrl = in.readString();
        this.PlayInfo = in.readParcelable(com.example.onlinestudy.model.PlayInfo.class.getClassLoader());
    }

    public static final Creator<VideoUrl> CREATOR = new Creator<VideoUrl>() {
        @Override
        public VideoUrl createFromParcel(Parcel source) {
            return new VideoUrl(source);
        }

        @Override
        public VideoUrl[] newArray(int size) {
            return new VideoUrl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Matches the constructor above field for field: the isOnlineVideo byte is 1 for true and
        // 0 for false, and the nested PlayInfo is written with its class name and the same flags.
        parcel.writeByte(this.isOnlineVideo ? (byte) 1 : (byte) 0);
        parcel.writeString(this.ID);
        parcel.writeString(this.ScheduleTitle);
        parcel.writeString(this.ScheduleDesc);
        parcel.writeString(this.SchedulePic);
        parcel.writeString(this.Speecher);
        parcel.writeString(this.Contents);
        parcel.writeInt(this.IsTry);
        parcel.writeInt(this.Status);
        parcel.writeInt(this.IsViewFee);
        parcel.writeString(this.StartTime);
        parcel.writeString(this.EndTime);
        parcel.writeString(this.ViewUrl);
        parcel.writeParcelable(this.PlayInfo, i);
    }

    @Override
    public String toString() {
        return "VideoUrl{" +
                "isOnlineVideo=" + isOnlineVideo +
                ", ID='" + ID + '\'' +
                ", ScheduleTitle='" + ScheduleTitle + '\'' +
                ", ScheduleDesc='" + ScheduleDesc + '\'' +
                ", SchedulePic='" + SchedulePic + '\'' +
                ", Speecher='" + Speecher + '\'' +
                ", Contents='" + Contents + '\'' +
                ", IsTry=" + IsTry +
                ", Status=" + Status +
                ", IsViewFee=" + IsViewFee +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", ViewUrl='" + ViewUrl + '\'' +
                ", PlayInfo=" + PlayInfo +
                '}';
    }
}
