package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 正在观看的用户
 */
public class JsonWatchUser extends BaseResult {

    private JsonWatchUserList data;

    public JsonWatchUserList getData() {
        return data;
    }

    public void setData(JsonWatchUserList data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public JsonWatchUser() {
    }

    protected JsonWatchUser(Parcel in) {
        super(in);
        this.data = in.readParcelable(JsonWatchUserList.class.getClassLoader());
    }

    public static final Creator<JsonWatchUser> CREATOR = new Creator<JsonWatchUser>() {
        @Override
        public JsonWatchUser createFromParcel(Parcel source) {
            return new JsonWatchUser(source);
        }

        @Override
        public JsonWatchUser[] newArray(int size) {
            return new JsonWatchUser[size];
        }
    };
}
