/*
 * BaseResult of the department call, with the departments to choose from in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 科室列表
 */
public class JsonDepartmentList extends BaseResult {

    private List<Department> data;

    public List<Department> getData() {
        return data;
    }

    public void setData(List<Department> data) {
        this.data = data;
    }
}
