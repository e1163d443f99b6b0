/*
 * Describes what the launch page shows and where it leads: an image, a description, a link flag, a
 * time value and a target Url. The six fields are written to a Parcel in one fixed order and read
 * back in that order by the protected constructor, which CREATOR uses to rebuild instances.
 * toString lists all six.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 启动页跳转
 */
public class LaunchPageData implements Parcelable {
    private String ID;
    private String Description;
    private String ImageUrl;
    private int IsLink;//发布状态,0-不跳转，1-跳转；
    private int SparkTime;//发布时间隔，单位秒
    private String Url;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public int getIsLink() {
        return IsLink;
    }

    public void setIsLink(int isLink) {
        IsLink = isLink;
    }

    public int getSparkTime() {
        return SparkTime;
    }

    public void setSparkTime(int sparkTime) {
        SparkTime = sparkTime;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: strings ID, Description and ImageUrl, then ints IsLink
        // and SparkTime, then Url. A Parcel carries no field names, so if the constructor reads a
        // different sequence the values shift silently into the wrong fields.
        dest.writeString(this.ID);
        dest.writeString(this.Description);
        dest.writeString(this.ImageUrl);
        dest.writeInt(this.IsLink);
        dest.writeInt(this.SparkTime);
        dest.writeString(this.Url);
    }

    /**
     * The no-argument constructor leaves both ints at 0, which the comment on IsLink reads as no
     * jump.
     */
    public LaunchPageData() {
    }

    protected LaunchPageData(Parcel in) {
        this.ID = in.readString();
        this.Description = in.readString();
        this.ImageUrl = in.readString();
        this.IsLink = in.readInt();
        this.SparkTime = in.readInt();
        this.Url = in.readString();
    }

    public static final Parcelable.Creator<LaunchPageData> CREATOR = new Parcelable.Creator<LaunchPageData>() {
        @Override
        public LaunchPageData createFromParcel(Parcel source) {
            return new LaunchPageData(source);
        }

        @Override
        public LaunchPageData[] newArray(int size) {
            return new LaunchPageData[size];
        }
    };

    /**
     * Every string is printed inside quotes, so a null ID appears as ID='null'.
     */
    @Override
    public String toString() {
        return "LaunchPageData{" +
                "ID='" + ID + '\'' +
                ", Description='" + Description + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", IsLink=" + IsLink +
                ", SparkTime=" + SparkTime +
                ", Url='" + Url + '\'' +
                '}';
    }
}
