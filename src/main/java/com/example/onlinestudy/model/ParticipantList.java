/*
 * Carries two counts kept as strings, TotalQuantity and SignedQuantity, plus a list of Personnel,
 * and moves them through an Android Parcel. It declares no no-argument constructor; its single
 * constructor takes a Parcel, and the setters change the fields afterwards.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParticipantList implements Parcelable{
    public static final Creator<ParticipantList> CREATOR = new Creator<ParticipantList>() {
        @Override
        public ParticipantList createFromParcel(Parcel in) {
            return new ParticipantList(in);
        }

        @Override
        public ParticipantList[] newArray(int size) {
            return new ParticipantList[size];
        }
    };

    private String TotalQuantity;
    private String SignedQuantity;
    private List<Personnel> PersonnelList;

    protected ParticipantList(Parcel in) {
        TotalQuantity = in.readString();
        SignedQuantity = in.readString();
        // createTypedArrayList pairs with writeTypedList in writeToParcel and uses
        // Personnel.CREATOR to rebuild each element. The list must be read after the two strings,
        // matching the write order.
        PersonnelList = in.createTypedArrayList(Personnel.CREATOR);
    }

    public String getTotalQuantity() {
        return TotalQuantity;
    }

    public void setTotalQuantity(String TotalQuantity) {
        this.TotalQuantity = TotalQuantity;
    }

    public String getSignedQuantity() {
        return SignedQuantity;
    }

    public void setSignedQuantity(String SignedQuantity) {
        this.SignedQuantity = SignedQuantity;
    }

    public List<Personnel> getPersonnelList() {
        return PersonnelList;
    }

    public void setPersonnelList(List<Personnel> PersonnelList) {
        this.PersonnelList = PersonnelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TotalQuantity);
        dest.writeString(this.SignedQuantity);
        dest.writeTypedList(this.PersonnelList);
    }
}
