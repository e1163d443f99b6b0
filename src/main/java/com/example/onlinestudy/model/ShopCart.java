/*
 * Models one group of the shopping cart: a display name from a product type code, a group check
 * state and the goods in it. Each item is a nested Goods with its product ID, title, picture,
 * date, type and style codes, fee, count and two flags for child selection and editing. Both
 * classes are Parcelable. ShopCart writes its name, its flag and then the whole goods list, which
 * is rebuilt through Goods.CREATOR. The group and child selection flags are separate fields, and
 * nothing here keeps them in step.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 购物车的一组: the goods of one product type, named after the type, with the group's selection.
 */
public class ShopCart implements Parcelable {

    /**
     * Has no String setter; it is only set through setmTpyeName(int). It holds a product type's
     * name or "", or null if that method was never called.
     */
    private String mTpyeName;
    private boolean isGroupSelected;
    private ArrayList<Goods> goods;

    public String getmTpyeName() {
        return mTpyeName;
    }

    public boolean isGroupSelected() {
        return isGroupSelected;
    }

    public void setIsGroupSelected(boolean isGroupSelected) {
        this.isGroupSelected = isGroupSelected;
    }

    public ArrayList<Goods> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<Goods> goods) {
        this.goods = goods;
    }

    /**
     * Names the group after its product type: 1 会议, 2 培训, 3 课程, 4 文献; any other type gives "".
     */
    public void setmTpyeName(int productType) {
        // Uses the same numbering as Product's MeetType, so, for example, setmTpyeName(3) stores
        // "课程".
        switch (productType) {
            case 1:
                mTpyeName = "会议";
                break;
            case 2:
                mTpyeName = "培训";
                break;
            case 3:
                mTpyeName = "课程";
                break;
            case 4:
                mTpyeName = "文献";
                break;
            default:
                mTpyeName = "";
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTpyeName);
        // The boolean is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isGroupSelected ? (byte) 1 : (byte) 0);
        // writeTypedList writes the list size and then each Goods through its own writeToParcel. A
        // null list is written as size -1, and createTypedArrayList gives null back for it, so a
        // null goods list comes back as null.
        dest.writeTypedList(this.goods);
    }

    public ShopCart() {
    }

    protected ShopCart(Parcel in) {
        this.mTpyeName = in.readString();
        this.isGroupSelected = in.readByte() != 0;
        // Must read in the order written: the name, the flag byte, then the typed list using
        // Goods.CREATOR.
        this.goods = in.createTypedArrayList(Goods.CREATOR);
    }

    public static final Creator<ShopCart> CREATOR = new Creator<ShopCart>() {
        @Override
        public ShopCart createFromParcel(Parcel source) {
            return new ShopCart(source);
        }

        @Override
        public ShopCart[] newArray(int size) {
            return new ShopCart[size];
        }
    };

    /**
     * 购物车中的一件商品
     */
    public static class Goods implements Parcelable {

        private String ID;
        private String MeetID;
        private String MeetTitle;
        private String MeetPhonePic;
        private String GoodsDate;
        private int MeetType;
        private int MeetStyle;
        /**
         * Fee is a double per item and Count an int. Nothing here multiplies them or limits Count,
         * so zero or negative counts are stored as given.
         */
        private double Fee;
        private int Count;
        /**
         * These two flags travel through the Parcel with the data fields, so a Goods rebuilt from
         * a Parcel keeps its checked and editing marks.
         */
        private boolean isChildSelected;
        private boolean isEditing;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getMeetID() {
            return MeetID;
        }

        public void setMeetID(String meetID) {
            MeetID = meetID;
        }

        public String getMeetTitle() {
            return MeetTitle;
        }

        public void setMeetTitle(String meetTitle) {
            MeetTitle = meetTitle;
        }

        public String getMeetPhonePic() {
            return MeetPhonePic;
        }

        public void setMeetPhonePic(String meetPhonePic) {
            MeetPhonePic = meetPhonePic;
        }

        public String getGoodsDate() {
            return GoodsDate;
        }

        public void setGoodsDate(String goodsDate) {
            GoodsDate = goodsDate;
        }

        public int getMeetType() {
            return MeetType;
        }

        public void setMeetType(int meetType) {
            MeetType = meetType;
        }

        public int getMeetStyle() {
            return MeetStyle;
        }

        public void setMeetStyle(int meetStyle) {
            MeetStyle = meetStyle;
        }

        public double getFee() {
            return Fee;
        }

        public void setFee(double fee) {
            Fee = fee;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public boolean isChildSelected() {
            return isChildSelected;
        }

        public void setIsChildSelected(boolean isChildSelected) {
            this.isChildSelected = isChildSelected;
        }

        public boolean isEditing() {
            return isEditing;
        }

        public void setIsEditing(boolean isEditing) {
            this.isEditing = isEditing;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Five strings, two ints, the double fee, the int count and two flag bytes, in the
            // exact order the Parcel constructor below reads them.
            dest.writeString(this.ID);
            dest.writeString(this.MeetID);
            dest.writeString(this.MeetTitle);
            dest.writeString(this.MeetPhonePic);
            dest.writeString(this.GoodsDate);
            dest.writeInt(this.MeetType);
            dest.writeInt(this.MeetStyle);
            dest.writeDouble(this.Fee);
            dest.writeInt(this.Count);
            dest.writeByte(this.isChildSelected ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isEditing ? (byte) 1 : (byte) 0);
        }

        public Goods() {
        }

        protected Goods(Parcel in) {
            this.ID = in.readString();
            this.MeetID = in.readString();
            this.MeetTitle = in.readString();
            this.MeetPhonePic = in.readString();
            this.GoodsDate = in.readString();
            this.MeetType = in.readInt();
            this.MeetStyle = in.readInt();
            this.Fee = in.readDouble();
            this.Count = in.readInt();
            this.isChildSelected = in.readByte() != 0;
            this.isEditing = in.readByte() != 0;
        }

        public static final Creator<Goods> CREATOR = new Creator<Goods>() {
            @Override
            public Goods createFromParcel(Parcel source) {
                return new Goods(source);
            }

            @Override
            public Goods[] newArray(int size) {
                return new Goods[size];
            }
        };
    }
}
