/*
 * BaseResult of the organisation-level call, with the OrgLevel entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 机构级别列表
 */
public class JsonOrgLevelList extends BaseResult {

    private List<OrgLevel> data;

    public List<OrgLevel> getData() {
        return data;
    }

    public void setData(List<OrgLevel> data) {
        this.data = data;
    }
}
