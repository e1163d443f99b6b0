package com.example.onlinestudy.model;

/**
 * A tab of a pager, named by its title.
 */
public class CategoryEntity {

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
