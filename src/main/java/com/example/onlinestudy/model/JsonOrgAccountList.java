/*
 * Adds a list of OrgAccount entries to the fields inherited from BaseResult, and parcels that list
 * after the base fields.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JsonOrgAccountList extends BaseResult {
    private List<OrgAccount> data;

    public List<OrgAccount> getData() {
        return data;
    }

    public void setData(List<OrgAccount> data) {
        this.data = data;
    }

    public JsonOrgAccountList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields first, and the constructor calls super(in) first, so
        // both sides consume the parent's values before the list. Reversing either side would
        // misalign the parcel.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    protected JsonOrgAccountList(Parcel in) {
        super(in);
        // Rebuilds each entry with OrgAccount.CREATOR, and a list written as null comes back as
        // null.
        this.data = in.createTypedArrayList(OrgAccount.CREATOR);
    }

    public static final Parcelable.Creator<JsonOrgAccountList> CREATOR = new Parcelable
            .Creator<JsonOrgAccountList>() {
        @Override
        public JsonOrgAccountList createFromParcel(Parcel source) {
            return new JsonOrgAccountList(source);
        }

        @Override
        public JsonOrgAccountList[] newArray(int size) {
            return new JsonOrgAccountList[size];
        }
    };
}
