package com.example.onlinestudy.model;

import android.os.Parcel;

import java.util.List;

/**
 * 科室列表
 */
public class JsonDepartmentList extends BaseResult {

    private List<Department> data;

    public List<Department> getData() {
        return data;
    }

    public void setData(List<Department> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    public JsonDepartmentList() {
    }

    protected JsonDepartmentList(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(Department.CREATOR);
    }

    public static final Creator<JsonDepartmentList> CREATOR = new Creator<JsonDepartmentList>() {
        @Override
        public JsonDepartmentList createFromParcel(Parcel source) {
            return new JsonDepartmentList(source);
        }

        @Override
        public JsonDepartmentList[] newArray(int size) {
            return new JsonDepartmentList[size];
        }
    };
}
