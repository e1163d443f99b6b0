package com.example.onlinestudy.model;

import android.os.Parcel;

/**
 * 机构账号
 */
public class JsonOrgAccount extends BaseResult {

    private OrgAccount data;

    public OrgAccount getData() {
        return data;
    }

    public void setData(OrgAccount data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public JsonOrgAccount() {
    }

    protected JsonOrgAccount(Parcel in) {
        super(in);
        this.data = in.readParcelable(OrgAccount.class.getClassLoader());
    }

    public static final Creator<JsonOrgAccount> CREATOR = new Creator<JsonOrgAccount>() {
        @Override
        public JsonOrgAccount createFromParcel(Parcel source) {
            return new JsonOrgAccount(source);
        }

        @Override
        public JsonOrgAccount[] newArray(int size) {
            return new JsonOrgAccount[size];
        }
    };
}
