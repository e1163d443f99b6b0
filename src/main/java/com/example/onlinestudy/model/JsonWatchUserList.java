/*
 * Holds the viewers of an online meeting and a total count, and round-trips both through an
 * Android Parcel. The count is kept as a String and written before the list, and the Parcel
 * constructor reads them back in that order.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 返回的在线会议 正在看的用户信息
 */
public class JsonWatchUserList implements Parcelable {

    private String TotalCount;

    private List<WatchUser> userList;

    public List<WatchUser> getUserList() {
        return userList;
    }

    public void setUserList(List<WatchUser> userList) {
        this.userList = userList;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String totalCount) {
        TotalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string comes first and the list second. The Parcel constructor reads in this order,
        // so swapping either side would read the data into the wrong fields.
        dest.writeString(this.TotalCount);
        dest.writeTypedList(this.userList);
    }

    public JsonWatchUserList() {
    }

    protected JsonWatchUserList(Parcel in) {
        this.TotalCount = in.readString();
        this.userList = in.createTypedArrayList(WatchUser.CREATOR);
    }

    public static final Creator<JsonWatchUserList> CREATOR = new Creator<JsonWatchUserList>() {
        @Override
        public JsonWatchUserList createFromParcel(Parcel source) {
            return new JsonWatchUserList(source);
        }

        @Override
        public JsonWatchUserList[] newArray(int size) {
            return new JsonWatchUserList[size];
        }
    };
}
