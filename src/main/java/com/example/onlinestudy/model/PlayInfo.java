/*
 * Holds three boolean flags, isCanPlay, isH5 and isNeedPurchase, and two strings, playTip and
 * playUrl, with getters and setters, and carries them through an Android Parcel. The booleans
 * travel as single bytes interleaved with the two strings, so the write and read methods must keep
 * the same order.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayInfo implements Parcelable {

    private boolean isCanPlay;
    private String playTip;
    private boolean isH5;
    private String playUrl;
    private boolean isNeedPurchase;

    public boolean isCanPlay() {
        return isCanPlay;
    }

    /**
     * The setters drop the "is" prefix (setCanPlay, setH5, setNeedPurchase), while the getters
     * keep it.
     */
    public void setCanPlay(boolean canPlay) {
        isCanPlay = canPlay;
    }

    public String getPlayTip() {
        return playTip;
    }

    public void setPlayTip(String playTip) {
        this.playTip = playTip;
    }

    public boolean isH5() {
        return isH5;
    }

    public void setH5(boolean isH5) {
        this.isH5 = isH5;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isNeedPurchase() {
        return isNeedPurchase;
    }

    public void setNeedPurchase(boolean needPurchase) {
        isNeedPurchase = needPurchase;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is byte, string, byte, string, byte. The Parcel constructor reads back in
        // that exact pattern, and any non-zero byte becomes true.
        dest.writeByte(this.isCanPlay ? (byte) 1 : (byte) 0);
        dest.writeString(this.playTip);
        dest.writeByte(this.isH5 ? (byte) 1 : (byte) 0);
        dest.writeString(this.playUrl);
        dest.writeByte(this.isNeedPurchase ? (byte) 1 : (byte) 0);
    }

    /**
     * The empty constructor leaves every flag false and both strings null.
     */
    public PlayInfo() {
    }

    protected PlayInfo(Parcel in) {
        this.isCanPlay = in.readByte() != 0;
        this.playTip = in.readString();
        this.isH5 = in.readByte() != 0;
        this.playUrl = in.readString();
        this.isNeedPurchase = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PlayInfo> CREATOR = new Parcelable.Creator<PlayInfo>() {
        @Override
        public PlayInfo createFromParcel(Parcel source) {
            return new PlayInfo(source);
        }

        @Override
        public PlayInfo[] newArray(int size) {
            return new PlayInfo[size];
        }
    };
}
