/*
 * Groups a home page result into five lists: online meetings, offline meetings, training and
 * courses as Product lists, and experts as an Expert list. The lists pass through a Parcel in
 * declaration order, and the protected constructor rebuilds each one with its element type's
 * CREATOR.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页列表结果
 */
public class MainProductList implements Parcelable {

    private List<Product> onlineMeeting;
    private List<Product> offlineMeeting;
    private List<Product> training;
    private List<Product> course;
    private List<Expert> expert;


    public List<Product> getOnlineMeeting() {
        return onlineMeeting;
    }

    public void setOnlineMeeting(List<Product> onlineMeeting) {
        this.onlineMeeting = onlineMeeting;
    }

    public List<Product> getOfflineMeeting() {
        return offlineMeeting;
    }

    public void setOfflineMeeting(List<Product> offlineMeeting) {
        this.offlineMeeting = offlineMeeting;
    }

    public List<Product> getTraining() {
        return training;
    }

    public void setTraining(List<Product> training) {
        this.training = training;
    }

    public List<Product> getCourse() {
        return course;
    }

    public void setCourse(List<Product> course) {
        this.course = course;
    }

    public List<Expert> getExpert() {
        return expert;
    }

    public void setExpert(List<Expert> expert) {
        this.expert = expert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four Product lists share one type, so if this order and the constructor's drift
        // apart nothing fails at runtime. The contents simply land under the wrong category; for
        // example, offline meetings would show up as online ones.
        dest.writeTypedList(this.onlineMeeting);
        dest.writeTypedList(this.offlineMeeting);
        dest.writeTypedList(this.training);
        dest.writeTypedList(this.course);
        dest.writeTypedList(this.expert);
    }

    public MainProductList() {
    }

    protected MainProductList(Parcel in) {
        // A list written as null by writeTypedList comes back as null rather than empty, so the
        // getters can still return null after a round trip.
        this.onlineMeeting = in.createTypedArrayList(Product.CREATOR);
        this.offlineMeeting = in.createTypedArrayList(Product.CREATOR);
        this.training = in.createTypedArrayList(Product.CREATOR);
        this.course = in.createTypedArrayList(Product.CREATOR);
        this.expert = in.createTypedArrayList(Expert.CREATOR);
    }

    public static final Parcelable.Creator<MainProductList> CREATOR = new Parcelable.Creator<MainProductList>() {
        @Override
        public MainProductList createFromParcel(Parcel source) {
            return new MainProductList(source);
        }

        @Override
        public MainProductList[] newArray(int size) {
            return new MainProductList[size];
        }
    };
}
