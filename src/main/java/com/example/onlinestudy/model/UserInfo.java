/*
 * Holds the signed-in user's token, IDs, names, pictures, organisation, type and sex codes,
 * verification flag, phone, signature and user number. It has getters only, so nothing in this
 * class changes a value once the object exists. Any field not filled in stays null, 0 or false.
 */
package com.example.onlinestudy.model;

/**
 * The signed-in user that Login, ThirdLogin and the bind answers carry; UserPrefs saves it.
 */
public class UserInfo {

    private String Token;
    private String ID;
    private String NickName;
    private String Headprotrait;
    private String UserPic;
    private String Oganaization;
    /**
     * UserType and Sex are bare int codes whose meanings are not defined in this class.
     */
    private int UserType;
    private boolean isverfify;
    private String UserName;
    private int Sex;
    private String Phone;
    private String Signature;
    private String UserNo;

    public String getToken() {
        return Token;
    }

    public String getID() {
        return ID;
    }

    public String getNickName() {
        return NickName;
    }

    public String getHeadprotrait() {
        return Headprotrait;
    }

    public String getUserPic() {
        return UserPic;
    }

    public String getOganaization() {
        return Oganaization;
    }

    public int getUserType() {
        return UserType;
    }

    public boolean isverfify() {
        return isverfify;
    }

    public String getUserName() {
        return UserName;
    }

    public int getSex() {
        return Sex;
    }

    public String getPhone() {
        return Phone;
    }

    public String getSignature() {
        return Signature;
    }

    public String getUserNo() {
        return UserNo;
    }
}
