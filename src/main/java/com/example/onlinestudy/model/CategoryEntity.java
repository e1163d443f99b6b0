package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tab of a pager, named by its title.
 */
public class CategoryEntity implements Parcelable {

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
    }

    public CategoryEntity() {
    }

    protected CategoryEntity(Parcel in) {
        this.Name = in.readString();
    }

    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };
}
