package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 圈子动态
 */
public class Circle implements Parcelable {

    private String ID;
    private String NickName;
    private String UserPic;
    private String Contents;
    private String CreateDate;
    private String Tags;
    private int Likes;
    private int CommentCount;
    private boolean IsClaped;// 当前用户是否已点赞
    private List<ImageListBean> ImageList;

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

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public int getLikes() {
        return Likes;
    }

    public void setLikes(int likes) {
        Likes = likes;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public boolean isIsClaped() {
        return IsClaped;
    }

    public void setIsClaped(boolean isClaped) {
        IsClaped = isClaped;
    }

    public List<ImageListBean> getImageList() {
        return ImageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        ImageList = imageList;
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
        dest.writeString(this.Tags);
        dest.writeInt(this.Likes);
        dest.writeInt(this.CommentCount);
        dest.writeByte(this.IsClaped ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.ImageList);
    }

    public Circle() {
    }

    protected Circle(Parcel in) {
        this.ID = in.readString();
        this.NickName = in.readString();
        this.UserPic = in.readString();
        this.Contents = in.readString();
        this.CreateDate = in.readString();
        this.Tags = in.readString();
        this.Likes = in.readInt();
        this.CommentCount = in.readInt();
        this.IsClaped = in.readByte() != 0;
        this.ImageList = in.createTypedArrayList(ImageListBean.CREATOR);
    }

    public static final Creator<Circle> CREATOR = new Creator<Circle>() {
        @Override
        public Circle createFromParcel(Parcel source) {
            return new Circle(source);
        }

        @Override
        public Circle[] newArray(int size) {
            return new Circle[size];
        }
    };

    public static class ImageListBean implements Parcelable {

        private String FilePath;

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String filePath) {
            FilePath = filePath;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.FilePath);
        }

        public ImageListBean() {
        }

        protected ImageListBean(Parcel in) {
            this.FilePath = in.readString();
        }

        public static final Creator<ImageListBean> CREATOR = new Creator<ImageListBean>() {
            @Override
            public ImageListBean createFromParcel(Parcel source) {
                return new ImageListBean(source);
            }

            @Override
            public ImageListBean[] newArray(int size) {
                return new ImageListBean[size];
            }
        };
    }
}
