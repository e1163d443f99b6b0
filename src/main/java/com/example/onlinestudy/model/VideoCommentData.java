/*
 * Wraps a list of VideoComment objects together with a TotalCount for parcelling. The count is
 * stored on its own and is not computed from the list size, so the two can differ. Nested comments
 * are written with writeTypedList and rebuilt through VideoComment.CREATOR.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoCommentData implements Parcelable {

    private List<VideoComment> OnlineCommentList;
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<VideoComment> getOnlineCommentList() {
        return OnlineCommentList;
    }

    public void setOnlineCommentList(List<VideoComment> onlineCommentList) {
        OnlineCommentList = onlineCommentList;
    }

    public VideoCommentData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int goes into the Parcel before the list, and the constructor reads them in that
        // order; a null list is written as a length of -1 and comes back from createTypedArrayList
        // as null, not as an empty list.
        parcel.writeInt(this.TotalCount);
        parcel.writeTypedList(this.OnlineCommentList);
    }

    protected VideoCommentData(Parcel in) {
        this.TotalCount = in.readInt();
        this.OnlineCommentList = in.createTypedArrayList(VideoComment.CREATOR);
    }

    public static final Creator<VideoCommentData> CREATOR = new Creator<VideoCommentData>() {
        @Override
        public VideoCommentData createFromParcel(Parcel source) {
            return new VideoCommentData(source);
        }

        @Override
        public VideoCommentData[] newArray(int size) {
            return new VideoCommentData[size];
        }
    };

    @Override
    public String toString() {
        return "VideoCommentData{" +
                "OnlineCommentList=" + OnlineCommentList +
                ", TotalCount=" + TotalCount +
                '}';
    }
}
