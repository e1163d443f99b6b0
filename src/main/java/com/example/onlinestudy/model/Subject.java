/*
 * A subject with its ID, its type name and a list of SecondSubject children, forming a two-level
 * subject tree. The child list is stored as given and may be null or empty.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 学科及其二级学科
 */
public class Subject {

    private String ID;
    private String TypeName;
    private List<SecondSubject> ChildList;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public List<SecondSubject> getChildList() {
        return ChildList;
    }

    public void setChildList(List<SecondSubject> childList) {
        ChildList = childList;
    }
}
