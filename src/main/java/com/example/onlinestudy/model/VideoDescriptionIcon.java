/*
 * Describes one icon button shown under a live-stream description: a name, an icon URL, a mode
 * flag, a button number and a page URL. The IsH5 flag selects whether IcoUrl or H5Url applies, as
 * the field comments state. Instances cross component boundaries as Parcels, and VideoPlayInfo
 * reads them back in lists through CREATOR.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播说明底下的icon按钮的数据
 */
public class VideoDescriptionIcon implements Parcelable {

    private String VideoName;
    private String IcoUrl;
    private int IsH5; // 0 加载ICO图标，1 加载H5页面
    private int VideoNo; // IsH5为1时，记录按钮序号
    private String H5Url; // H5页面的URL

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getIcoUrl() {
        return IcoUrl;
    }

    public void setIcoUrl(String icoUrl) {
        IcoUrl = icoUrl;
    }

    public int getIsH5() {
        return IsH5;
    }

    public void setIsH5(int isH5) {
        IsH5 = isH5;
    }

    public int getVideoNo() {
        return VideoNo;
    }

    public void setVideoNo(int videoNo) {
        VideoNo = videoNo;
    }

    public String getH5Url() {
        return H5Url;
    }

    public void setH5Url(String h5Url) {
        H5Url = h5Url;
    }

    public VideoDescriptionIcon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings and ints alternate in the order VideoName, IcoUrl, IsH5, VideoNo, H5Url; the
        // Parcel constructor follows the same sequence, and any mismatch would shift every later
        // value into the wrong field.
        parcel.writeString(this.VideoName);
        parcel.writeString(this.IcoUrl);
        parcel.writeInt(this.IsH5);
        parcel.writeInt(this.VideoNo);
        parcel.writeString(this.H5Url);
    }

    protected VideoDescriptionIcon(Parcel in) {
        this.VideoName = in.readString();
        this.IcoUrl = in.readString();
        this.IsH5 = in.readInt();
        this.VideoNo = in.readInt();
        this.H5Url = in.readString();
    }

    public static final Creator<VideoDescriptionIcon> CREATOR = new Creator<VideoDescriptionIcon>() {
        @Override
        public VideoDescriptionIcon createFromParcel(Parcel source) {
            return new VideoDescriptionIcon(source);
        }

        @Override
        public VideoDescriptionIcon[] newArray(int size) {
            return new VideoDescriptionIcon[size];
        }
    };
}
