package com.example.onlinestudy.callback;

import com.example.onlinestudy.model.City;

/**
 * Receives the city chosen in the city picker.
 */
public interface CityListener {
    void onCitySelected(City city);
}
