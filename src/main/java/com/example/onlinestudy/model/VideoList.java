/*
 * Model for one live or recorded session entry: room and course identifiers, display texts,
 * several video URLs, a view count, a fee flag, a status, a PlayInfo object and a list of VideoUrl
 * sources. The currently selected source is kept in mPlayUrl. Callers set it either directly or by
 * an id that is looked up in MeetScheduleList. The whole object, including the nested PlayInfo,
 * the selected VideoUrl and the list, is serialized through an Android Parcel so it can be passed
 * between components.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.onlinestudy.util.StringUtil;

import java.util.List;

/**
 *  直播、录播数据
 */
public class VideoList implements Parcelable {

    /**
     * Holds a reference to one VideoUrl chosen by setPlayUrl. Before a Parcel round trip it may be
     * the same object as an entry of MeetScheduleList; after unparcelling it is a separate
     * instance, because writeParcelable and writeTypedList each serialize their own copy.
     */
    private VideoUrl mPlayUrl; // 当前播放的地址
    private String ID; // 直播间id（如果是录播，该id为该录播id）
    private String MeetID; // 课程ID
    private String RoomName; // 直播间名称（老师）
    private String RoomTitle; // 直播间标题（老师）
    private String StartTime; // 直播间开始时间
    private String RoomPhonePic; // 直播间图片（老师）
    private String OnlineID; // 直播ID
    private String OnlineUrl; // 视频URL（机构或老师）
    private String OnlineSUrl; // 视频URL（老师）
    private String TeacherUrl; // 外接教师视频地址
    private int ViewCount; //观看人数
    private int IsLiveFee; //是否收费直播间(1: 收费,0:非收费)
    private int Status;
    private PlayInfo PlayInfo;
    /**
     * setPlayUrl(String) searches this list, so it must be non-null before that method is called
     * with a non-empty id.
     */
    private List<VideoUrl> MeetScheduleList; // 详情里面对应老师的服务器拉流地址

    public VideoList() {

    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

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

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getRoomPhonePic() {
        return RoomPhonePic;
    }

    public void setRoomPhonePic(String roomPhonePic) {
        RoomPhonePic = roomPhonePic;
    }

    public String getOnlineID() {
        return OnlineID;
    }

    public void setOnlineID(String onlineID) {
        OnlineID = onlineID;
    }

    public String getOnlineUrl() {
        return OnlineUrl;
    }

    public void setOnlineUrl(String onlineUrl) {
        OnlineUrl = onlineUrl;
    }

    public String getOnlineSUrl() {
        return OnlineSUrl;
    }

    public void setOnlineSUrl(String onlineSUrl) {
        OnlineSUrl = onlineSUrl;
    }

    public String getTeacherUrl() {
        return TeacherUrl;
    }

    public void setTeacherUrl(String teacherUrl) {
        TeacherUrl = teacherUrl;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    public int getIsLiveFee() {
        return IsLiveFee;
    }

    public void setIsLiveFee(int isLiveFee) {
        IsLiveFee = isLiveFee;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public List<VideoUrl> getMeetScheduleList() {
        return MeetScheduleList;
    }

    public void setMeetScheduleList(List<VideoUrl> meetScheduleList) {
        MeetScheduleList = meetScheduleList;
    }

    public com.example.onlinestudy.model.PlayInfo getPlayInfo() {
        return PlayInfo;
    }

    public void setPlayInfo(com.example.onlinestudy.model.PlayInfo info) {
        PlayInfo = info;
    }

    public VideoUrl getPlayUrl() {
        return mPlayUrl;
    }

    public void setPlayUrl(VideoUrl mPlayUrl) {
        this.mPlayUrl = mPlayUrl;
    }

    // 从老师列表中，找到对应的url id
    public void setPlayUrl(String playUrlId) {
        // When StringUtil.isEmptyOrNull reports the id as empty or null, mPlayUrl is left as it
        // was.
        if (!StringUtil.isEmptyOrNull(playUrlId)) {
            // The loop does not stop at the first match, so when several entries share the id the
            // last one wins: for ids "a", "b", "a" and playUrlId "a", mPlayUrl ends up as the
            // third entry. If no entry matches, the previous selection stays.
            for (VideoUrl url : MeetScheduleList) {
                if (StringUtil.isEqual(playUrlId, url.getID())) {
                    setPlayUrl(url);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The selected VideoUrl and the PlayInfo are written with writeParcelable, which records
        // the concrete class name before the contents so the reader can find the Creator. A null
        // value is written as a null marker and reads back as null. The flags argument i is passed
        // on to both calls.
        parcel.writeParcelable(this.mPlayUrl, i);
        parcel.writeString(this.ID);
        parcel.writeString(this.MeetID);
        parcel.writeString(this.RoomName);
        parcel.writeString(this.RoomTitle);
        parcel.writeString(this.StartTime);
        parcel.writeString(this.RoomPhonePic);
        parcel.writeString(this.OnlineID);
        parcel.writeString(this.OnlineUrl);
        parcel.writeString(this.OnlineSUrl);
        parcel.writeString(this.TeacherUrl);
        parcel.writeInt(this.ViewCount);
        parcel.writeInt(this.IsLiveFee);
        parcel.writeInt(this.Status);
        parcel.writeParcelable(this.PlayInfo, i);
        // MeetScheduleList is written last as a typed list; a null list reads back as null, not as
        // an empty list.
        parcel.writeTypedList(this.MeetScheduleList);
    }

    protected VideoList(Parcel in) {
        // Each read matches a write above at the same position; readParcelable uses the given
        // class loader to resolve the recorded class name.
        this.mPlayUrl = in.readParcelable(VideoUrl.class.getClassLoader());
        this.ID = in.readString();
        this.MeetID = in.readString();
        this.RoomName = in.readString();
        this.RoomTitle = in.readString();
        this.StartTime = in.readString();
        this.RoomPhonePic = in.readString();
        this.OnlineID = in.readString();
        this.OnlineUrl = in.readString();
        this.OnlineSUrl = in.readString();
        this.TeacherUrl = in.readString();
        this.ViewCount = in.readInt();
        this.IsLiveFee = in.readInt();
        this.Status = in.readInt();
        this.PlayInfo = in.readParcelable(com.example.onlinestudy.model.PlayInfo.class.getClassLoader());
        this.MeetScheduleList = in.createTypedArrayList(VideoUrl.CREATOR);
    }

    public static final Creator<VideoList> CREATOR = new Creator<VideoList>() {
        @Override
        public VideoList createFromParcel(Parcel source) {
            return new VideoList(source);
        }

        @Override
        public VideoList[] newArray(int size) {
            return new VideoList[size];
        }
    };

    @Override
    public String toString() {
        return "VideoList{" +
                "mPlayUrl=" + mPlayUrl +
                ", ID='" + ID + '\'' +
                ", MeetID='" + MeetID + '\'' +
                ", RoomName='" + RoomName + '\'' +
                ", RoomTitle='" + RoomTitle + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", RoomPhonePic='" + RoomPhonePic + '\'' +
                ", OnlineID='" + OnlineID + '\'' +
                ", OnlineUrl='" + OnlineUrl + '\'' +
                ", OnlineSUrl='" + OnlineSUrl + '\'' +
                ", TeacherUrl='" + TeacherUrl + '\'' +
                ", ViewCount=" + ViewCount +
                ", IsLiveFee=" + IsLiveFee +
                ", Status=" + Status +
                ", PlayInfo=" + PlayInfo +
                ", MeetScheduleList=" + MeetScheduleList +
                '}';
    }
}
