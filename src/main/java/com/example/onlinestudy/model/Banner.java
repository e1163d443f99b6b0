package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.onlinestudy.widget.LinkItem;

/**
 * 首页Banner: the picture shown (ShowUrl), its title and the link a tap opens (OpenUrl).
 */
public class Banner implements Parcelable, LinkItem {

    private String Title;
    private String ShowUrl;
    private String OpenUrl;

    @Override
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String getShowUrl() {
        return ShowUrl;
    }

    public void setShowUrl(String showUrl) {
        ShowUrl = showUrl;
    }

    @Override
    public String getOpenUrl() {
        return OpenUrl;
    }

    public void setOpenUrl(String openUrl) {
        OpenUrl = openUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Title);
        dest.writeString(this.ShowUrl);
        dest.writeString(this.OpenUrl);
    }

    public Banner() {
    }

    protected Banner(Parcel in) {
        this.Title = in.readString();
        this.ShowUrl = in.readString();
        this.OpenUrl = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
