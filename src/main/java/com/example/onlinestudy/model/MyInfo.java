/*
 * Holds a user's profile and carries it through an Android Parcel: names, contact data, company,
 * signature, picture, user and identity codes, follow and news counts, and other details. Static
 * constants give names to the int codes stored in UserType, IdentityType and IdentityStatus.
 * writeToParcel and the protected constructor handle the 18 values in one shared order, and
 * CREATOR builds instances from a Parcel through that constructor.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyInfo implements Parcelable {
    /**
     * 系统管理员
     */
    public static final int USER_TYPE_SYSTEM_MANAGER = 1;
    /**
     * 普通用户
     */
    public static final int USER_TYPE_USER = 2;
    /**
     * 机构管理员
     */
    public static final int USER_TYPE_ORG_MANAGER = 3;
    /**
     * 机构职员
     */
    public static final int USER_TYPE_ORG_MAN = 4;
    /**
     * 正式会员
     */
    public static final int USER_TYPE_MEMBER = 5;
    /**
     * 集团用户
     */
    public static final int USER_TYPE_GROUP_USER = 6;
    /**
     * 专家用户
     */
    public static final int USER_TYPE_EXPERT = 7;
    /**
     * These are named values for IdentityType, matching the 1 and 2 listed on that field; NONE is
     * -1.
     */
    public static final int IDENTITY_TYPE_ORG = 1;
    public static final int IDENTITY_TYPE_EXPERT = 2;
    public static final int IDENTITY_TYPE_NONE = -1;
    /**
     * These are named values for IdentityStatus. The values 10, 20 and 21 match the states listed
     * on that field, and NONE at -1 falls in its negative, not-applied range.
     */
    public static final int IDENTITY_STATUS_WAIT_CHECK = 10;
    public static final int IDENTITY_STATUS_CHECKED = 20;
    public static final int IDENTITY_STATUS_CHECK_REJECT = 21;
    public static final int IDENTITY_STATUS_NONE = -1;

    private String UserName;
    private String Email;
    private String CardNo;
    private String Commpany;
    private String Signature;
    /**
     * Holds one of the USER_TYPE_ codes 1 to 7. A MyInfo made with the no-argument constructor has
     * 0 here, which matches none of them.
     */
    private int UserType;
    /**
     * 1 机构
     * 2 专家
     */
    private int IdentityType;
    /**
     * 负值：未申请
     * 10：资料已提交，待审核
     * 20：已验证
     * 21：验证未通过
     */
    private int IdentityStatus;
    private String UserPic;
    private int FollowExpertCount;
    private int FollowOrganizationCount;
    private int MyNewsCount;
    private int ApplyStatus;
    private int Sex;// 性别(1:男;2:女;3:其他)
    private String NickName;//昵称
    private String UserDesc;//用户描述
    private String UserNo;//用户编号
    private String Phone;//用户电话号

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getUserNo() {
        return UserNo;
    }

    public void setUserNo(String userNo) {
        UserNo = userNo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getCommpany() {
        return Commpany;
    }

    public void setCommpany(String commpany) {
        Commpany = commpany;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public int getIdentityType() {
        return IdentityType;
    }

    public void setIdentityType(int identityType) {
        IdentityType = identityType;
    }

    public int getIdentityStatus() {
        return IdentityStatus;
    }

    public void setIdentityStatus(int identityStatus) {
        IdentityStatus = identityStatus;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public int getFollowExpertCount() {
        return FollowExpertCount;
    }

    public void setFollowExpertCount(int followExpertCount) {
        FollowExpertCount = followExpertCount;
    }

    public int getFollowOrganizationCount() {
        return FollowOrganizationCount;
    }

    public void setFollowOrganizationCount(int followOrganizationCount) {
        FollowOrganizationCount = followOrganizationCount;
    }

    public int getMyNewsCount() {
        return MyNewsCount;
    }

    public void setMyNewsCount(int myNewsCount) {
        MyNewsCount = myNewsCount;
    }

    public int getApplyStatus() {
        return ApplyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        ApplyStatus = applyStatus;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUserDesc() {
        return UserDesc;
    }

    public void setUserDesc(String userDesc) {
        UserDesc = userDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The 18 values go out in this exact order, mixing strings and ints: five strings, three
        // ints, UserPic, five ints, then four strings. A Parcel stores no names, so the
        // constructor below must read the same types in the same sequence. Adding a field means
        // inserting it at the same position on both sides.
        dest.writeString(this.UserName);
        dest.writeString(this.Email);
        dest.writeString(this.CardNo);
        dest.writeString(this.Commpany);
        dest.writeString(this.Signature);
        dest.writeInt(this.UserType);
        dest.writeInt(this.IdentityType);
        dest.writeInt(this.IdentityStatus);
        dest.writeString(this.UserPic);
        dest.writeInt(this.FollowExpertCount);
        dest.writeInt(this.FollowOrganizationCount);
        dest.writeInt(this.MyNewsCount);
        dest.writeInt(this.ApplyStatus);
        dest.writeInt(this.Sex);
        dest.writeString(this.NickName);
        dest.writeString(this.UserDesc);
        dest.writeString(this.UserNo);
        dest.writeString(this.Phone);
    }

    /**
     * Every int starts at 0, so IdentityType and IdentityStatus start at 0, not at
     * IDENTITY_TYPE_NONE or IDENTITY_STATUS_NONE (-1). A comparison with the NONE constants is
     * therefore false for a fresh instance until those fields are set.
     */
    public MyInfo() {
    }

    /**
     * Each read mirrors one write in writeToParcel. For example, the sixth value read is the int
     * UserType because it was the sixth written.
     */
    protected MyInfo(Parcel in) {
        this.UserName = in.readString();
        this.Email = in.readString();
        this.CardNo = in.readString();
        this.Commpany = in.readString();
        this.Signature = in.readString();
        this.UserType = in.readInt();
        this.IdentityType = in.readInt();
        this.IdentityStatus = in.readInt();
        this.UserPic = in.readString();
        this.FollowExpertCount = in.readInt();
        this.FollowOrganizationCount = in.readInt();
        this.MyNewsCount = in.readInt();
        this.ApplyStatus = in.readInt();
        this.Sex = in.readInt();
        this.NickName = in.readString();
        this.UserDesc = in.readString();
        this.UserNo = in.readString();
        this.Phone = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild a MyInfo from a Parcel.
     * newArray only allocates an array of nulls.
     */
    public static final Creator<MyInfo> CREATOR = new Creator<MyInfo>() {
        @Override
        public MyInfo createFromParcel(Parcel source) {
            return new MyInfo(source);
        }

        @Override
        public MyInfo[] newArray(int size) {
            return new MyInfo[size];
        }
    };
}
