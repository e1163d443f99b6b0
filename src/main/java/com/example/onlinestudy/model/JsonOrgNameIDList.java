/*
 * BaseResult of the organisation-name call; data is one JsonOrgName object, not a list.
 */
package com.example.onlinestudy.model;

/**
 * 机构名称列表（热门及全部）
 */
public class JsonOrgNameIDList extends BaseResult {

    private JsonOrgName data;

    public JsonOrgName getData() {
        return data;
    }

    public void setData(JsonOrgName data) {
        this.data = data;
    }
}
