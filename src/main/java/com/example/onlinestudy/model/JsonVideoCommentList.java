/*
 * Carries a list of online meeting comments, on top of what BaseResult holds, and moves both
 * through an Android Parcel. writeToParcel lets the parent write its part first and then appends
 * the list. The Parcel constructor, which CREATOR calls, reads in that same order, so the two
 * sides must change together.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 在线会议评论列表
 */
public class JsonVideoCommentList extends BaseResult {
    List<VideoComment> OnlineCommentList;

    public List<VideoComment> getOnlineCommentList() {
        return OnlineCommentList;
    }

    public void setOnlineCommentList(List<VideoComment> onlineCommentList) {
        OnlineCommentList = onlineCommentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay before the list, because the protected constructor calls super(in) first
        // and expects the parent's data at the head of the stream.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.OnlineCommentList);
    }

    public JsonVideoCommentList() {
    }

    protected JsonVideoCommentList(Parcel in) {
        super(in);
        this.OnlineCommentList = in.createTypedArrayList(VideoComment.CREATOR);
    }

    public static final Parcelable.Creator<JsonVideoCommentList> CREATOR = new Parcelable.Creator<JsonVideoCommentList>() {
        @Override
        public JsonVideoCommentList createFromParcel(Parcel source) {
            return new JsonVideoCommentList(source);
        }

        @Override
        public JsonVideoCommentList[] newArray(int size) {
            return new JsonVideoCommentList[size];
        }
    };

    @Override
    public String toString() {
        return "JsonVideoCommentList{" +
                "OnlineCommentList=" + OnlineCommentList +
                '}';
    }
}
