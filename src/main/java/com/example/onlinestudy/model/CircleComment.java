package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 圈子评论
 */
public class CircleComment implements Parcelable {

    private String ID;
    private String NickName;
    private String UserPic;
    private String Contents;
    private String CreateDate;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.NickName);
        dest.writeString(this.UserPic);
        dest.writeString(this.Contents);
        dest.writeString(this.CreateDate);
    }

    public CircleComment() {
    }

    protected CircleComment(Parcel in) {
        this.ID = in.readString();
        this.NickName = in.readString();
        this.UserPic = in.readString();
        this.Contents = in.readString();
        this.CreateDate = in.readString();
    }

    public static final Creator<CircleComment> CREATOR = new Creator<CircleComment>() {
        @Override
        public CircleComment createFromParcel(Parcel source) {
            return new CircleComment(source);
        }

        @Override
        public CircleComment[] newArray(int size) {
            return new CircleComment[size];
        }
    };
}
