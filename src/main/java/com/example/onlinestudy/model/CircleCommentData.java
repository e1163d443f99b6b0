package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of comments on a post and the total count of its comments.
 */
public class CircleCommentData implements Parcelable {

    private List<CircleComment> PostCommentsList;
    private int Total;

    public List<CircleComment> getPostCommentsList() {
        return PostCommentsList;
    }

    public void setPostCommentsList(List<CircleComment> postCommentsList) {
        PostCommentsList = postCommentsList;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.PostCommentsList);
        dest.writeInt(this.Total);
    }

    public CircleCommentData() {
    }

    protected CircleCommentData(Parcel in) {
        this.PostCommentsList = in.createTypedArrayList(CircleComment.CREATOR);
        this.Total = in.readInt();
    }

    public static final Creator<CircleCommentData> CREATOR = new Creator<CircleCommentData>() {
        @Override
        public CircleCommentData createFromParcel(Parcel source) {
            return new CircleCommentData(source);
        }

        @Override
        public CircleCommentData[] newArray(int size) {
            return new CircleCommentData[size];
        }
    };
}
