package com.example.onlinestudy.model;

/**
 * 登录用户信息. UserInfo is not Parcelable, so this answer adds nothing to the parcel of BaseResult.
 */
public class JsonUserInfo extends BaseResult {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
