package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 参会名单
 */
public class JsonParticipantList extends BaseResult {

    private ParticipantList data;

    public ParticipantList getData() {
        return data;
    }

    public void setData(ParticipantList data) {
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

    public JsonParticipantList() {
    }

    protected JsonParticipantList(Parcel in) {
        super(in);
        this.data = in.readParcelable(ParticipantList.class.getClassLoader());
    }

    public static final Creator<JsonParticipantList> CREATOR = new Creator<JsonParticipantList>() {
        @Override
        public JsonParticipantList createFromParcel(Parcel source) {
            return new JsonParticipantList(source);
        }

        @Override
        public JsonParticipantList[] newArray(int size) {
            return new JsonParticipantList[size];
        }
    };
}
