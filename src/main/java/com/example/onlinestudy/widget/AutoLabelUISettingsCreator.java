/*
 * Parcelable creator that rebuilds AutoLabelUISettings from a Parcel through its Parcel
 * constructor and allocates arrays of the requested size.
 */
package com.example.onlinestudy.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoLabelUISettingsCreator implements Parcelable.Creator<AutoLabelUISettings> {
    @Override
    public AutoLabelUISettings createFromParcel(Parcel in) {
        return new AutoLabelUISettings(in);
    }

    @Override
    public AutoLabelUISettings[] newArray(int size) {
        return new AutoLabelUISettings[size];
    }
}
