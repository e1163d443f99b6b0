/*
 * BaseResult of the organisation-detail call, with one Orgnazition in data.
 */
package com.example.onlinestudy.model;

/**
 * 机构详情
 */
public class JsonOrganization extends BaseResult {

    private Orgnazition data;

    public Orgnazition getData() {
        return data;
    }

    public void setData(Orgnazition data) {
        this.data = data;
    }
}
