/*
 * Carries two lists of organizations, a hot list and a full organization list, and parcels them
 * one after the other.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JsonOrgName implements Parcelable {

    private List<Orgnazition> HotList;
    private List<Orgnazition> OrganizationList;

    public List<Orgnazition> getOrganizationList() {
        return OrganizationList;
    }

    public void setOrganizationList(List<Orgnazition> organizationList) {
        OrganizationList = organizationList;
    }

    public List<Orgnazition> getHotList() {
        return HotList;
    }

    public void setHotList(List<Orgnazition> hotList) {
        HotList = hotList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // HotList is always written before OrganizationList, and the constructor reads them in
        // that order. Both lists hold the same type, so swapping one side would not fail but would
        // silently exchange the two lists.
        dest.writeTypedList(this.HotList);
        dest.writeTypedList(this.OrganizationList);
    }

    public JsonOrgName() {
    }

    protected JsonOrgName(Parcel in) {
        // Each list is rebuilt with Orgnazition.CREATOR. A list written as null comes back null,
        // and an empty list comes back empty.
        this.HotList = in.createTypedArrayList(Orgnazition.CREATOR);
        this.OrganizationList = in.createTypedArrayList(Orgnazition.CREATOR);
    }

    public static final Parcelable.Creator<JsonOrgName> CREATOR = new Parcelable.Creator<JsonOrgName>() {
        @Override
        public JsonOrgName createFromParcel(Parcel source) {
            return new JsonOrgName(source);
        }

        @Override
        public JsonOrgName[] newArray(int size) {
            return new JsonOrgName[size];
        }
    };
}
