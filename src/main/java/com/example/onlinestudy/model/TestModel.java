/*
 * Holds a single Name string with a plain getter and setter.
 */
package com.example.onlinestudy.model;

/**
 * A named sample item.
 */
public class TestModel {

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
