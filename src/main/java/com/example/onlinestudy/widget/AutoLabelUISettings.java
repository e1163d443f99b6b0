/*
 * Holds display settings for a label view: maximum count, delete icon visibility and resource,
 * text color and size, background color, single-line mode and padding. The setters are private, so
 * values are set only through the nested Builder or the package-visible Parcel constructor. The
 * Builder starts from the DEFAULT_ constants and resource ids, or copies an existing instance so a
 * caller can change a few fields and build a new one. writeToParcel and the Parcel constructor
 * must keep the same field order, with booleans stored as single bytes.
 */
package com.example.onlinestudy.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.onlinestudy.R;

public class AutoLabelUISettings implements Parcelable {

    public static final boolean DEFAULT_SHOW_DELETE = true;
    public static final int DEFAULT_MAX_COUNT = -1;
    public static final int DEFAULT_DELETE_ICON = R.drawable.cross;
    public static final boolean DEFAULT_SINGLE_LINE = false;

    private int maxCount;
    private boolean showDelete;
    private int deleteIcon;
    /**
     * These four hold whatever the Builder was given; its defaults are resource ids (color, dimen,
     * color, dimen), not resolved ARGB or pixel values, so a reader must resolve them.
     */
    private int textColor;
    private int textSize;
    private int backgroundColor;
    private boolean singleLine; //等同 android:singleLine
    private int padding;

    /**
     * Copies each Builder field through the private setters; later Builder changes do not touch
     * the built instance.
     */
    private AutoLabelUISettings(Builder builder) {
        setMaxCount(builder.maxCount);
        setShowDelete(builder.showDelete);
        setDeleteIcon(builder.deleteIcon);
        setTextColor(builder.textColor);
        setTextSize(builder.textSize);
        setBackgroundColor(builder.backgroundColor);
        setSingleLine(builder.singleLine);
        setPadding(builder.padding);
    }

    public int getMaxCount() {
        return maxCount;
    }

    private void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public boolean getShowDelete() {
        return showDelete;
    }

    private void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public int getDeleteIcon() {
        return deleteIcon;
    }

    private void setDeleteIcon(int deleteIcon) {
        this.deleteIcon = deleteIcon;
    }

    public int getTextColor() {
        return textColor;
    }

    private void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    private void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    private void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean getSingleLine() {
        return singleLine;
    }

    private void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public int getPadding() {
        return padding;
    }

    private void setPadding(int padding) {
        this.padding = padding;
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly: int, byte, four ints, byte, int.
        dest.writeInt(maxCount);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(showDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(deleteIcon);
        dest.writeInt(textColor);
        dest.writeInt(textSize);
        dest.writeInt(backgroundColor);
        dest.writeByte(singleLine ? (byte) 1 : (byte) 0);
        dest.writeInt(padding);
    }

    public static final Parcelable.Creator<AutoLabelUISettings> CREATOR = new AutoLabelUISettingsCreator();

    /**
     * Reads fields in writeToParcel's order; any mismatch would shift every later value.
     */
    AutoLabelUISettings(Parcel in) {
        maxCount = in.readInt();
        showDelete = in.readByte() != 0;
        deleteIcon = in.readInt();
        textColor = in.readInt();
        textSize = in.readInt();
        backgroundColor = in.readInt();
        singleLine = in.readByte() != 0;
        padding = in.readInt();
    }

    public static final class Builder {
        private int maxCount = AutoLabelUISettings.DEFAULT_MAX_COUNT;
        private boolean showDelete = AutoLabelUISettings.DEFAULT_SHOW_DELETE;
        private int deleteIcon = AutoLabelUISettings.DEFAULT_DELETE_ICON;
        /**
         * Defaults are unresolved resource ids; textColor uses the platform's white color
         * resource.
         */
        private int textColor = android.R.color.white;
        private int textSize = R.dimen.label_title_size;
        private int backgroundColor = R.color.default_background_label;
        private boolean singleLine = AutoLabelUISettings.DEFAULT_SINGLE_LINE;
        private int padding = R.dimen.padding_label_view;

        public Builder() {
        }

        /**
         * Copies every field, e.g. new Builder(s).setMaxCount(3).build() keeps all of s except the
         * count.
         */
        public Builder(AutoLabelUISettings settings){
            this.maxCount = settings.maxCount;
            this.showDelete = settings.showDelete;
            this.deleteIcon = settings.deleteIcon;
            this.textColor = settings.textColor;
            this.textSize = settings.textSize;
            this.backgroundColor = settings.backgroundColor;
            this.singleLine = settings.singleLine;
            this.padding = settings.padding;
        }

        /**
         * No validation: any int, including the -1 default, is stored as given.
         */
        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
            return this;
        }

        public Builder setDeleteIcon(int deleteIcon) {
            this.deleteIcon = deleteIcon;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setSingleLine(boolean singleLine) {
            this.singleLine = singleLine;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        /**
         * Each call returns a new instance, so one Builder can produce several settings objects.
         */
        public AutoLabelUISettings build() {
            return new AutoLabelUISettings(this);
        }

    }

}
