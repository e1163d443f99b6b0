/*
 * Holds one live-stream comment as five strings (author picture, nickname, user name, creation
 * time and text) and moves it between Android components through a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with the same types, because a
 * Parcel stores values by position with no field names. Other models here rebuild lists of
 * comments through the CREATOR field.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播评论数据
 */
public class VideoComment implements Parcelable{

    private String UserPic;
    private String NickName;
    private String UserName;
    private String CreateTime;
    private String Content;

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public VideoComment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is UserPic, NickName, UserName, CreateTime, Content, and the constructor
        // below reads in exactly this order, so reordering or inserting a field here needs the
        // same change there; null strings pass through writeString and readString unchanged.
        parcel.writeString(this.UserPic);
        parcel.writeString(this.NickName);
        parcel.writeString(this.UserName);
        parcel.writeString(this.CreateTime);
        parcel.writeString(this.Content);
    }

    protected VideoComment(Parcel in) {
        this.UserPic = in.readString();
        this.NickName = in.readString();
        this.UserName = in.readString();
        this.CreateTime = in.readString();
        this.Content = in.readString();
    }

    public static final Creator<VideoComment> CREATOR = new Creator<VideoComment>() {
        @Override
        public VideoComment createFromParcel(Parcel source) {
            return new VideoComment(source);
        }

        @Override
        public VideoComment[] newArray(int size) {
            return new VideoComment[size];
        }
    };

    @Override
    public String toString() {
        // Content comes first here, unlike the Parcel order, because toString plays no part in
        // serialization.
        return "VideoComment{" +
                "Content='" + Content + '\'' +
                ", UserPic='" + UserPic + '\'' +
                ", NickName='" + NickName + '\'' +
                ", UserName='" + UserName + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                '}';
    }
}
