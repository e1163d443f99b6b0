/*
 * Holds invoice request details: a title, line detail, two int codes for invoice style and type,
 * and contact, phone, postcode, remark and address text. Both codes are plain ints, so the 0 and 1
 * meanings listed in the class comment are not checked here, and any int is stored and parcelled.
 * writeToParcel and the Parcel constructor pass the nine fields through an Android Parcel in the
 * same order.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * "InvoiceTitle"= "发票抬头(公司名称)",
 * "InvoiceDetail"= "发票明细",
 * "InvoiceStyle"= "发票类型(个人0,单位1)",
 * "InvoiceType"= "发票种类(普通发票0,增值税发票1)",
 * "LinkMan"= "联系人",
 * "Phone"= "联系电话",
 * "PostCode"= "邮政编码",
 * "Remark"= "备注",
 * "Address"="地址"
 */

public class Invoice implements Parcelable {

    /**
     * The field names match the keys listed in the class comment exactly.
     */
    private String InvoiceTitle;
    private String InvoiceDetail;
    /**
     * InvoiceStyle and InvoiceType default to 0 when unset, and 0 is also a listed value, so an
     * unset code cannot be told apart from a chosen 0.
     */
    private int InvoiceStyle;
    private int InvoiceType;
    private String LinkMan;
    private String Phone;
    private String PostCode;
    private String Remark;
    private String Address;

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        InvoiceTitle = invoiceTitle;
    }

    public String getInvoiceDetail() {
        return InvoiceDetail;
    }

    public void setInvoiceDetail(String invoiceDetail) {
        InvoiceDetail = invoiceDetail;
    }

    public int getInvoiceStyle() {
        return InvoiceStyle;
    }

    public void setInvoiceStyle(int invoiceStyle) {
        InvoiceStyle = invoiceStyle;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes go two strings, then two ints, then five strings, and the constructor reads
        // them back in the same order.
        dest.writeString(this.InvoiceTitle);
        dest.writeString(this.InvoiceDetail);
        dest.writeInt(this.InvoiceStyle);
        dest.writeInt(this.InvoiceType);
        dest.writeString(this.LinkMan);
        dest.writeString(this.Phone);
        dest.writeString(this.PostCode);
        dest.writeString(this.Remark);
        dest.writeString(this.Address);
    }

    public Invoice() {
    }

    /**
     * Must read in the exact order writeToParcel wrote. Swapping the two int reads would not fail
     * but would silently exchange style and type.
     */
    protected Invoice(Parcel in) {
        this.InvoiceTitle = in.readString();
        this.InvoiceDetail = in.readString();
        this.InvoiceStyle = in.readInt();
        this.InvoiceType = in.readInt();
        this.LinkMan = in.readString();
        this.Phone = in.readString();
        this.PostCode = in.readString();
        this.Remark = in.readString();
        this.Address = in.readString();
    }

    /**
     * The platform finds this field by the name CREATOR to rebuild Invoice objects, and newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel source) {
            return new Invoice(source);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };
}
