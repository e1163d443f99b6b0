/*
 * Models a research literature entry: expert name, ID, title, description, picture and an int
 * status, all settable and passable between Android components as a Parcel. The parcel order
 * differs from the field declaration order. writeToParcel and the Parcel constructor, not the
 * field list, define the layout, while toString follows declaration order.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 研究文献
 */
public class Literature implements Parcelable {

    private String ExpertName;
    private String ID;
    private String LitName;
    private String LitDesc;
    private String LitPic;
    private int Status;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLitName() {
        return LitName;
    }

    public void setLitName(String LitName) {
        this.LitName = LitName;
    }

    public String getLitDesc() {
        return LitDesc;
    }

    public void setLitDesc(String LitDesc) {
        this.LitDesc = LitDesc;
    }

    public String getExpertName() {
        return ExpertName;
    }

    public void setExpertName(String ExpertName) {
        this.ExpertName = ExpertName;
    }

    public String getLitPic() {
        return LitPic;
    }

    public void setLitPic(String LitPic) {
        this.LitPic = LitPic;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is ID, LitName, LitDesc, ExpertName and LitPic as strings, then Status as an
        // int. ExpertName is fourth here although it is declared first, and the constructor below
        // mirrors this sequence and must be edited with it.
        dest.writeString(this.ID);
        dest.writeString(this.LitName);
        dest.writeString(this.LitDesc);
        dest.writeString(this.ExpertName);
        dest.writeString(this.LitPic);
        dest.writeInt(this.Status);
    }

    public Literature() {
    }

    /**
     * Each value is read in the order writeToParcel wrote it. With five strings in a row, a swap
     * would not fail; it would just put, say, the description into LitName.
     */
    protected Literature(Parcel in) {
        this.ID = in.readString();
        this.LitName = in.readString();
        this.LitDesc = in.readString();
        this.ExpertName = in.readString();
        this.LitPic = in.readString();
        this.Status = in.readInt();
    }

    public static final Parcelable.Creator<Literature> CREATOR = new Parcelable.Creator<Literature>() {
        @Override
        public Literature createFromParcel(Parcel source) {
            return new Literature(source);
        }

        @Override
        public Literature[] newArray(int size) {
            return new Literature[size];
        }
    };

    @Override
    public String toString() {
        return "Literature{" +
                "ExpertName='" + ExpertName + '\'' +
                ", ID='" + ID + '\'' +
                ", LitName='" + LitName + '\'' +
                ", LitDesc='" + LitDesc + '\'' +
                ", LitPic='" + LitPic + '\'' +
                ", Status=" + Status +
                '}';
    }
}
