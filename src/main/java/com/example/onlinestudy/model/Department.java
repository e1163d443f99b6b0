package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 科室
 */
public class Department implements Parcelable {

    private String ID;
    private String DepartName;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDepartName() {
        return DepartName;
    }

    public void setDepartName(String departName) {
        DepartName = departName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.DepartName);
    }

    public Department() {
    }

    protected Department(Parcel in) {
        this.ID = in.readString();
        this.DepartName = in.readString();
    }

    public static final Creator<Department> CREATOR = new Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel source) {
            return new Department(source);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };
}
