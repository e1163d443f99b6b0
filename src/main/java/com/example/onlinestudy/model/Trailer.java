package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预告
 */
public class Trailer implements Parcelable {

    private String Image;
    private String Name;
    private String Description;
    private String Author;
    private String Date;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Image);
        dest.writeString(this.Name);
        dest.writeString(this.Description);
        dest.writeString(this.Author);
        dest.writeString(this.Date);
    }

    public Trailer() {
    }

    protected Trailer(Parcel in) {
        this.Image = in.readString();
        this.Name = in.readString();
        this.Description = in.readString();
        this.Author = in.readString();
        this.Date = in.readString();
    }

    public static final Creator<Trailer> CREATOR = new Creator<Trailer>() {
        @Override
        public Trailer createFromParcel(Parcel source) {
            return new Trailer(source);
        }

        @Override
        public Trailer[] newArray(int size) {
            return new Trailer[size];
        }
    };
}
