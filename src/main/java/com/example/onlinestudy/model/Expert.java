/*
 * Holds an expert's profile as plain fields with getters and setters, and flattens it into an
 * Android Parcel so it can be passed between components. writeToParcel writes every field in one
 * fixed sequence, and the Parcel constructor reads them back in that same sequence. CREATOR calls
 * that constructor when the platform rebuilds an object. Any field added, removed or moved must
 * change both methods together, or later values are read into the wrong fields.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Expert implements Parcelable {

    /**
     * ID, UserId, UserID and expertId are four separate fields, each with its own accessor and
     * each parcelled on its own, so setting one never updates the others.
     */
    private String ID;
    private String ExpertName;
    private String Signature;
    private String UserId;
    private String FirstCode;
    private String ExpertPhonePic;
    private String ExpertDesc;
    private String Job;
    private String OrgName;
    private String DepartName;
    private String ExpertHead;
    /**
     * The counts default to 0 when never set, and an int can never hold null, so an unset count
     * and a real zero look the same.
     */
    private int CourseCount;
    private int LiteratureCount;
    private int FollowCount;
    private int UserPostCount;  //问答数量
    private int VideoCount;
    private boolean IsFollow;
    private int Status;
    private String Commpany;
    private String expertId;
    private String UserID;
    private String UserName;
    private String NickName;
    private String UserPic;
    private String ExpertTitle;
    private String CertificateCode;
    private String CertificatePic;
    private String CardNo;
    private String CardImage;
    /**
     * Sex is stored as a bare int, and nothing in this class maps its values to labels.
     */
    private int Sex;
    private String DepartmentID;
    private String OrgID;
    private String NoReason;
    private String Tel;//手机号码
    private String UserNo;

    public String getUserNo() {
        return UserNo;
    }

    public void setUserNo(String userNo) {
        UserNo = userNo;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public int getUserPostCount() {
        return UserPostCount;
    }

    public void setUserPostCount(int userPostCount) {
        UserPostCount = userPostCount;
    }

    /**
     * The accessor names drop the Is prefix of the field: isFollow reads IsFollow and setFollow
     * writes it.
     */
    public boolean isFollow() {
        return IsFollow;
    }

    public void setFollow(boolean follow) {
        IsFollow = follow;
    }

    public String getCommpany() {
        return Commpany;
    }

    public void setCommpany(String commpany) {
        Commpany = commpany;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }





    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getExpertName() {
        return ExpertName;
    }

    public void setExpertName(String expertName) {
        ExpertName = expertName;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getFirstCode() {
        return FirstCode;
    }

    public void setFirstCode(String firstCode) {
        FirstCode = firstCode;
    }

    public String getExpertPhonePic() {
        return ExpertPhonePic;
    }

    public void setExpertPhonePic(String expertPhonePic) {
        ExpertPhonePic = expertPhonePic;
    }

    public String getExpertDesc() {
        return ExpertDesc;
    }

    public void setExpertDesc(String expertDesc) {
        ExpertDesc = expertDesc;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public String getDepartName() {
        return DepartName;
    }

    public void setDepartName(String departName) {
        DepartName = departName;
    }

    public String getExpertHead() {
        return ExpertHead;
    }

    public void setExpertHead(String expertHead) {
        ExpertHead = expertHead;
    }

    public int getCourseCount() {
        return CourseCount;
    }

    public void setCourseCount(int courseCount) {
        CourseCount = courseCount;
    }

    public int getLiteratureCount() {
        return LiteratureCount;
    }

    public void setLiteratureCount(int literatureCount) {
        LiteratureCount = literatureCount;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(int followCount) {
        FollowCount = followCount;
    }

    public int getVideoCount() {
        return VideoCount;
    }

    public void setVideoCount(int videoCount) {
        VideoCount = videoCount;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getExpertTitle() {
        return ExpertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        ExpertTitle = expertTitle;
    }

    public String getCertificateCode() {
        return CertificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        CertificateCode = certificateCode;
    }

    public String getCertificatePic() {
        return CertificatePic;
    }

    public void setCertificatePic(String certificatePic) {
        CertificatePic = certificatePic;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getCardImage() {
        return CardImage;
    }

    public void setCardImage(String cardImage) {
        CardImage = cardImage;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getOrgID() {
        return OrgID;
    }

    public void setOrgID(String orgID) {
        OrgID = orgID;
    }

    public String getNoReason() {
        return NoReason;
    }

    public void setNoReason(String noReason) {
        NoReason = noReason;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel carries no special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back for it, so unset text fields
        // survive the round trip as null.
        dest.writeString(this.ID);
        dest.writeString(this.ExpertName);
        dest.writeString(this.Signature);
        dest.writeString(this.UserId);
        dest.writeString(this.FirstCode);
        dest.writeString(this.ExpertPhonePic);
        dest.writeString(this.ExpertDesc);
        dest.writeString(this.Job);
        dest.writeString(this.OrgName);
        dest.writeString(this.DepartName);
        dest.writeString(this.ExpertHead);
        dest.writeInt(this.CourseCount);
        dest.writeInt(this.LiteratureCount);
        dest.writeInt(this.FollowCount);
        dest.writeInt(this.UserPostCount);
        dest.writeInt(this.VideoCount);
        // The boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.IsFollow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Status);
        dest.writeString(this.Commpany);
        dest.writeString(this.expertId);
        dest.writeString(this.UserID);
        dest.writeString(this.UserName);
        dest.writeString(this.NickName);
        dest.writeString(this.UserPic);
        dest.writeString(this.ExpertTitle);
        dest.writeString(this.CertificateCode);
        dest.writeString(this.CertificatePic);
        dest.writeString(this.CardNo);
        dest.writeString(this.CardImage);
        dest.writeInt(this.Sex);
        dest.writeString(this.DepartmentID);
        dest.writeString(this.OrgID);
        dest.writeString(this.NoReason);
        // Tel and UserNo are the 34th and 35th values written. They must stay last here and in the
        // constructor to keep both sequences aligned.
        dest.writeString(this.Tel);
        dest.writeString(this.UserNo);
    }

    /**
     * Leaves every String null, every int 0 and IsFollow false, and callers fill the fields
     * through the setters.
     */
    public Expert() {
    }

    /**
     * Reads the 35 values in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so the read order alone decides which value lands in which field, and reading an int
     * where a string was written shifts everything after it.
     */
    protected Expert(Parcel in) {
        this.ID = in.readString();
        this.ExpertName = in.readString();
        this.Signature = in.readString();
        this.UserId = in.readString();
        this.FirstCode = in.readString();
        this.ExpertPhonePic = in.readString();
        this.ExpertDesc = in.readString();
        this.Job = in.readString();
        this.OrgName = in.readString();
        this.DepartName = in.readString();
        this.ExpertHead = in.readString();
        this.CourseCount = in.readInt();
        this.LiteratureCount = in.readInt();
        this.FollowCount = in.readInt();
        this.UserPostCount = in.readInt();
        this.VideoCount = in.readInt();
        // Any nonzero byte counts as true, so the 1 or 0 written by writeToParcel maps back to
        // true or false.
        this.IsFollow = in.readByte() != 0;
        this.Status = in.readInt();
        this.Commpany = in.readString();
        this.expertId = in.readString();
        this.UserID = in.readString();
        this.UserName = in.readString();
        this.NickName = in.readString();
        this.UserPic = in.readString();
        this.ExpertTitle = in.readString();
        this.CertificateCode = in.readString();
        this.CertificatePic = in.readString();
        this.CardNo = in.readString();
        this.CardImage = in.readString();
        this.Sex = in.readInt();
        this.DepartmentID = in.readString();
        this.OrgID = in.readString();
        this.NoReason = in.readString();
        this.Tel = in.readString();
        this.UserNo = in.readString();
    }

    /**
     * The platform looks up this static field by the exact name CREATOR to rebuild Expert objects
     * from a parcel. createFromParcel delegates to the Parcel constructor, and newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Expert> CREATOR = new Parcelable.Creator<Expert>() {
        @Override
        public Expert createFromParcel(Parcel source) {
            return new Expert(source);
        }

        @Override
        public Expert[] newArray(int size) {
            return new Expert[size];
        }
    };
}
