/*
 * A tag holding one keyword string. writeToParcel writes only Keywords, and the protected
 * constructor reads it back, so a Tag survives a trip through a Parcel, and a null keyword stays
 * null.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标签
 */
public class Tag implements Parcelable {

    private String Keywords;

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Keywords);
    }

    public Tag() {
    }

    protected Tag(Parcel in) {
        this.Keywords = in.readString();
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
