/*
 * Holds one organization record as a flat set of string, int and boolean fields with getters and
 * setters, and moves it between Android components through a Parcel. writeToParcel and the Parcel
 * constructor copy the same fields in the same sequence, and CREATOR is what the platform calls to
 * rebuild a copy. getFirstCode is the one getter with logic: it hands back the stored code only
 * when that code starts with an upper-case ASCII letter, and otherwise substitutes "#". A nested
 * MeetingBean type holds meeting fields of its own but is not part of the parceled data.
 */
package com.example.onlinestudy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.onlinestudy.util.StringUtil;

public class Orgnazition implements Parcelable {

    private String ID;
    private String OrgName;
    private String OrgAddress;
    private String OrgDesc;
    private String OrgPhonePic;
    private int OrgSource;
    private String OrgTitle;
    private String OrgWeb;
    private String Remark;
    private String OrgLevelID;
    private String Tel;
    private String City;
    private String Level;
    private String CertificateCode;
    private String CertificatePic;
    private String CertificateType;
    private String CheckBy;
    private String CheckDate;
    private String CreateDate;
    private String Email;
    /**
     * ExpertCount is kept as a String, while FollowCount, MeetCount and TrainingCount are ints.
     * Each travels through the Parcel with the matching writeString or writeInt call, so changing
     * a field's type means changing both Parcel methods.
     */
    private String ExpertCount;
    private int FollowCount;
    private String IsHot;
    private String LinkMan;
    private String Logo;
    private String FirstCode;
    private int MeetCount;
    private int TrainingCount;
    /**
     * IsFollow has two setters, setFollow and setIsFollow, and both assign this same field;
     * isFollow is its getter.
     */
    private boolean IsFollow;
    private int Status;
    /**
     * userNickName is not written by writeToParcel, so a copy rebuilt from a Parcel has it null.
     * toString leaves it out too.
     */
    private String userNickName;

    public void setFollow(boolean follow) {
        IsFollow = follow;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public boolean isFollow() {
        return IsFollow;
    }

    public void setIsFollow(boolean IsFollow) {
        this.IsFollow = IsFollow;
    }

    public int getMeetCount() {
        return MeetCount;
    }

    public void setMeetCount(int MeetCount) {
        this.MeetCount = MeetCount;
    }

    public int getTrainingCount() {
        return TrainingCount;
    }

    public void setTrainingCount(int TrainingCount) {
        this.TrainingCount = TrainingCount;
    }

    /**
     * A static nested holder of meeting fields with only getters and setters. It does not
     * implement Parcelable, and no field of the outer class holds it.
     */
    public static class MeetingBean {

        private String ID;
        private String MeetName;
        private String MeetPhonePic;
        private int ViewCount;
        private int MeetStyle;
        private String StartTime;
        private String EndTime;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getMeetName() {
            return MeetName;
        }

        public void setMeetName(String MeetName) {
            this.MeetName = MeetName;
        }

        public String getMeetPhonePic() {
            return MeetPhonePic;
        }

        public void setMeetPhonePic(String MeetPhonePic) {
            this.MeetPhonePic = MeetPhonePic;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public int getMeetStyle() {
            return MeetStyle;
        }

        public void setMeetStyle(int MeetStyle) {
            this.MeetStyle = MeetStyle;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Any int is accepted here; no range is checked before it is stored and later parceled with
     * writeInt.
     */
    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Returns the stored FirstCode unchanged when its first character lies in 'A'..'Z', and
     * otherwise returns "#". Only the first character is tested: "Beta" gives "Beta", "beta" gives
     * "#" because lower-case letters fall outside the range, and "9x" gives "#". A code that
     * StringUtil.isEmptyOrNull rejects also gives "#". The field itself is never rewritten, so
     * writeToParcel and toString still see the raw value.
     */
    public String getFirstCode() {
        // The emptiness check has to come first, because charAt(0) would throw on an empty or null
        // string.
        if (!StringUtil.isEmptyOrNull(FirstCode)) {
            char code = FirstCode.charAt(0);
            // This is a plain char comparison, so only the 26 ASCII capitals pass; accented or
            // full-width capitals fall through to "#".
            boolean isAZ = code >= 'A' && code <= 'Z';
            if (isAZ) {
                return FirstCode;
            }
        }
        // One shared fallback covers both a missing code and a code that does not start with an
        // ASCII capital.
        return "#";
    }

    public void setFirstCode(String firstCode) {
        FirstCode = firstCode;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String OrgName) {
        this.OrgName = OrgName;
    }

    public String getOrgAddress() {
        return OrgAddress;
    }

    public void setOrgAddress(String OrgAddress) {
        this.OrgAddress = OrgAddress;
    }

    public String getOrgDesc() {
        return OrgDesc;
    }

    public void setOrgDesc(String OrgDesc) {
        this.OrgDesc = OrgDesc;
    }

    public String getOrgPhonePic() {
        return OrgPhonePic;
    }

    public void setOrgPhonePic(String OrgPhonePic) {
        this.OrgPhonePic = OrgPhonePic;
    }

    public int getOrgSource() {
        return OrgSource;
    }

    public void setOrgSource(int OrgSource) {
        this.OrgSource = OrgSource;
    }

    public String getOrgTitle() {
        return OrgTitle;
    }

    public void setOrgTitle(String OrgTitle) {
        this.OrgTitle = OrgTitle;
    }

    public String getOrgWeb() {
        return OrgWeb;
    }

    public void setOrgWeb(String OrgWeb) {
        this.OrgWeb = OrgWeb;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getOrgLevelID() {
        return OrgLevelID;
    }

    public void setOrgLevelID(String OrgLevelID) {
        this.OrgLevelID = OrgLevelID;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public String getCertificateCode() {
        return CertificateCode;
    }

    public void setCertificateCode(String CertificateCode) {
        this.CertificateCode = CertificateCode;
    }

    public String getCertificatePic() {
        return CertificatePic;
    }

    public void setCertificatePic(String CertificatePic) {
        this.CertificatePic = CertificatePic;
    }

    public String getCertificateType() {
        return CertificateType;
    }

    public void setCertificateType(String CertificateType) {
        this.CertificateType = CertificateType;
    }

    public String getCheckBy() {
        return CheckBy;
    }

    public void setCheckBy(String CheckBy) {
        this.CheckBy = CheckBy;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String CheckDate) {
        this.CheckDate = CheckDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getExpertCount() {
        return ExpertCount;
    }

    public void setExpertCount(String ExpertCount) {
        this.ExpertCount = ExpertCount;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(int FollowCount) {
        this.FollowCount = FollowCount;
    }

    public String getIsHot() {
        return IsHot;
    }

    public void setIsHot(String IsHot) {
        this.IsHot = IsHot;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String LinkMan) {
        this.LinkMan = LinkMan;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    /**
     * AreaID and its field below are not written by writeToParcel, so the value is lost when the
     * object is rebuilt from a Parcel.
     */
    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    private String AreaID;

    /**
     * Like AreaID, NoReason stays out of both writeToParcel and toString, so a Parcel copy has it
     * null.
     */
    public String getNoReason() {
        return NoReason;
    }

    public void setNoReason(String noReason) {
        NoReason = noReason;
    }

    private String NoReason;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field except userNickName, AreaID and NoReason, one value after another with no
     * names or markers. The Parcel constructor below must therefore read the same types in the
     * same sequence. If a write and a read of different types ever line up at the same position,
     * every later value is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.OrgName);
        dest.writeString(this.OrgAddress);
        dest.writeString(this.OrgDesc);
        dest.writeString(this.OrgPhonePic);
        dest.writeInt(this.OrgSource);
        dest.writeString(this.OrgTitle);
        dest.writeString(this.OrgWeb);
        dest.writeString(this.Remark);
        dest.writeString(this.OrgLevelID);
        dest.writeString(this.Tel);
        dest.writeString(this.City);
        dest.writeString(this.Level);
        dest.writeString(this.CertificateCode);
        dest.writeString(this.CertificatePic);
        dest.writeString(this.CertificateType);
        dest.writeString(this.CheckBy);
        dest.writeString(this.CheckDate);
        dest.writeString(this.CreateDate);
        dest.writeString(this.Email);
        dest.writeString(this.ExpertCount);
        dest.writeInt(this.FollowCount);
        dest.writeString(this.IsHot);
        dest.writeString(this.LinkMan);
        dest.writeString(this.Logo);
        dest.writeString(this.FirstCode);
        dest.writeInt(this.MeetCount);
        dest.writeInt(this.TrainingCount);
        // The boolean goes into the Parcel as a byte, 1 for true and 0 for false; the constructor
        // turns any non-zero byte back into true.
        dest.writeByte(this.IsFollow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Status);
    }

    /**
     * The no-argument constructor leaves strings null, ints 0 and IsFollow false, so fields are
     * filled in through the setters.
     */
    public Orgnazition() {
    }

    /**
     * Mirrors writeToParcel: the same thirty reads in the same order, with readInt exactly where
     * an int was written and readByte for IsFollow.
     */
    protected Orgnazition(Parcel in) {
        this.ID = in.readString();
        this.OrgName = in.readString();
        this.OrgAddress = in.readString();
        this.OrgDesc = in.readString();
        this.OrgPhonePic = in.readString();
        this.OrgSource = in.readInt();
        this.OrgTitle = in.readString();
        this.OrgWeb = in.readString();
        this.Remark = in.readString();
        this.OrgLevelID = in.readString();
        this.Tel = in.readString();
        this.City = in.readString();
        this.Level = in.readString();
        this.CertificateCode = in.readString();
        this.CertificatePic = in.readString();
        this.CertificateType = in.readString();
        this.CheckBy = in.readString();
        this.CheckDate = in.readString();
        this.CreateDate = in.readString();
        this.Email = in.readString();
        this.ExpertCount = in.readString();
        this.FollowCount = in.readInt();
        this.IsHot = in.readString();
        this.LinkMan = in.readString();
        this.Logo = in.readString();
        this.FirstCode = in.readString();
        this.MeetCount = in.readInt();
        this.TrainingCount = in.readInt();
        this.IsFollow = in.readByte() != 0;
        this.Status = in.readInt();
    }

    /**
     * The platform looks up this public static CREATOR field to rebuild instances. newArray only
     * allocates an array of the requested size, with every slot null.
     */
    public static final Creator<Orgnazition> CREATOR = new Creator<Orgnazition>() {
        @Override
        public Orgnazition createFromParcel(Parcel source) {
            return new Orgnazition(source);
        }

        @Override
        public Orgnazition[] newArray(int size) {
            return new Orgnazition[size];
        }
    };

    /**
     * Prints the raw FirstCode field rather than the "#"-adjusted value from getFirstCode, and
     * leaves out userNickName, AreaID and NoReason. FollowCount is wrapped in quotes even though
     * it is an int.
     */
    @Override
    public String toString() {
        return "Orgnazition{" +
                "ID='" + ID + '\'' +
                ", OrgName='" + OrgName + '\'' +
                ", OrgAddress='" + OrgAddress + '\'' +
                ", OrgDesc='" + OrgDesc + '\'' +
                ", OrgPhonePic='" + OrgPhonePic + '\'' +
                ", OrgSource=" + OrgSource +
                ", OrgTitle='" + OrgTitle + '\'' +
                ", OrgWeb='" + OrgWeb + '\'' +
                ", Remark='" + Remark + '\'' +
                ", OrgLevelID='" + OrgLevelID + '\'' +
                ", Tel='" + Tel + '\'' +
                ", City='" + City + '\'' +
                ", Level='" + Level + '\'' +
                ", CertificateCode='" + CertificateCode + '\'' +
                ", CertificatePic='" + CertificatePic + '\'' +
                ", CertificateType='" + CertificateType + '\'' +
                ", CheckBy='" + CheckBy + '\'' +
                ", CheckDate='" + CheckDate + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", Email='" + Email + '\'' +
                ", ExpertCount='" + ExpertCount + '\'' +
                ", FollowCount='" + FollowCount + '\'' +
                ", IsHot='" + IsHot + '\'' +
                ", LinkMan='" + LinkMan + '\'' +
                ", Logo='" + Logo + '\'' +
                ", FirstCode='" + FirstCode + '\'' +
                ", MeetCount=" + MeetCount +
                ", TrainingCount=" + TrainingCount +
                ", IsFollow=" + IsFollow +
                ", Status=" + Status +
                '}';
    }
}
