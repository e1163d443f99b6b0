/*
 * One department the user can pick, an id and its display name, with getters and setters only.
 */
package com.example.onlinestudy.model;

/**
 * 科室
 */
public class Department {

    private String ID;
    private String DepartName;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDepartName() {
        return DepartName;
    }

    public void setDepartName(String departName) {
        DepartName = departName;
    }
}
