/*
 * Parcelable pair of an int key and a text value; the Parcel constructor reads the fields in the
 * same order that writeToParcel writes them.
 */
package com.example.onlinestudy.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个标签的键和文字，用于 {@link AutoLabelUI} 保存和恢复状态
 */
public class LabelValues implements Parcelable {
    private final int key;
    private final String value;

    public LabelValues(int key, String value) {
        this.key = key;
        this.value = value;
    }

    LabelValues(Parcel in) {
        key = in.readInt();
        value = in.readString();
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: key first, then value.
        dest.writeInt(key);
        dest.writeString(value);
    }

    public static final Parcelable.Creator<LabelValues> CREATOR = new LabelValuesCreator();
}
