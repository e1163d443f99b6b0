/*
 * Holds three strings, Version, VersionDesc and UpdateUrl, and one flag, IsEnforceUpdate, with
 * getters and setters, and carries them through an Android Parcel in a fixed field order.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionNo implements Parcelable {

    private String Version;
    private String VersionDesc;
    private String UpdateUrl;
    private boolean IsEnforceUpdate;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getVersionDesc() {
        return VersionDesc;
    }

    public void setVersionDesc(String VersionDesc) {
        this.VersionDesc = VersionDesc;
    }

    public String getUpdateUrl() {
        return UpdateUrl;
    }

    public void setUpdateUrl(String UpdateUrl) {
        this.UpdateUrl = UpdateUrl;
    }

    /**
     * The getter name adds the field's own Is prefix after the usual "is" of a boolean getter; it
     * simply returns IsEnforceUpdate.
     */
    public boolean isIsEnforceUpdate() {
        return IsEnforceUpdate;
    }

    public void setIsEnforceUpdate(boolean IsEnforceUpdate) {
        this.IsEnforceUpdate = IsEnforceUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings are written, then a byte for IsEnforceUpdate (1 for true, 0 for false).
        // The Parcel constructor reads back in this same order and treats any non-zero byte as
        // true.
        dest.writeString(this.Version);
        dest.writeString(this.VersionDesc);
        dest.writeString(this.UpdateUrl);
        dest.writeByte(this.IsEnforceUpdate ? (byte) 1 : (byte) 0);
    }

    /**
     * The empty constructor starts the strings as null and IsEnforceUpdate as false.
     */
    public VersionNo() {
    }

    protected VersionNo(Parcel in) {
        this.Version = in.readString();
        this.VersionDesc = in.readString();
        this.UpdateUrl = in.readString();
        this.IsEnforceUpdate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VersionNo> CREATOR = new Parcelable.Creator<VersionNo>() {
        @Override
        public VersionNo createFromParcel(Parcel source) {
            return new VersionNo(source);
        }

        @Override
        public VersionNo[] newArray(int size) {
            return new VersionNo[size];
        }
    };
}
