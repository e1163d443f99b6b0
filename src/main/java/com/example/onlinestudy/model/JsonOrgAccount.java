/*
 * BaseResult of the organisation-account call, with one OrgAccount in data.
 */
package com.example.onlinestudy.model;

/**
 * 机构账号
 */
public class JsonOrgAccount extends BaseResult {

    private OrgAccount data;

    public OrgAccount getData() {
        return data;
    }

    public void setData(OrgAccount data) {
        this.data = data;
    }
}
