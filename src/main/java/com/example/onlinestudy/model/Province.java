/*
 * A province: everything Area holds, plus its list of City entries, stored as given and possibly
 * null.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 省份及其城市
 */
public class Province extends Area {

    private List<City> CityList;

    public List<City> getCityList() {
        return CityList;
    }

    public void setCityList(List<City> cityList) {
        CityList = cityList;
    }
}
