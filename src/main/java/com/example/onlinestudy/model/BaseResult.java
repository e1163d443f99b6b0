package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of every API call: Code 0 means success, Message is the server's text and RecordCount
 * the total number of records a paged list holds. The Json* answers add their data to it.
 */
public class BaseResult implements Parcelable {

    private int Code;
    private String Message;
    private int RecordCount;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Code);
        dest.writeString(this.Message);
        dest.writeInt(this.RecordCount);
    }

    public BaseResult() {
    }

    protected BaseResult(Parcel in) {
        this.Code = in.readInt();
        this.Message = in.readString();
        this.RecordCount = in.readInt();
    }

    public static final Creator<BaseResult> CREATOR = new Creator<BaseResult>() {
        @Override
        public BaseResult createFromParcel(Parcel source) {
            return new BaseResult(source);
        }

        @Override
        public BaseResult[] newArray(int size) {
            return new BaseResult[size];
        }
    };
}
