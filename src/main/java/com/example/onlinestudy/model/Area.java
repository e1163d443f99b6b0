package com.example.onlinestudy.model;

/**
 * 地区: a province or a city, named by City.
 */
public class Area {

    private String ID;
    private String City;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }
}
