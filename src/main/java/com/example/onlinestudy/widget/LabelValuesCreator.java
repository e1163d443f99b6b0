/*
 * Rebuilds LabelValues objects from a Parcel and allocates typed arrays of them, which Android's
 * Parcelable unmarshalling requires.
 */
package com.example.onlinestudy.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class LabelValuesCreator implements Parcelable.Creator<LabelValues> {
    @Override
    public LabelValues createFromParcel(Parcel in) {
        return new LabelValues(in);
    }

    @Override
    public LabelValues[] newArray(int size) {
        return new LabelValues[size];
    }
}
