package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 学科及其二级学科
 */
public class Subject implements Parcelable {

    private String ID;
    private String TypeName;
    private List<SecondSubject> ChildList;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public List<SecondSubject> getChildList() {
        return ChildList;
    }

    public void setChildList(List<SecondSubject> childList) {
        ChildList = childList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.TypeName);
        dest.writeTypedList(this.ChildList);
    }

    public Subject() {
    }

    protected Subject(Parcel in) {
        this.ID = in.readString();
        this.TypeName = in.readString();
        this.ChildList = in.createTypedArrayList(SecondSubject.CREATOR);
    }

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel source) {
            return new Subject(source);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };
}
