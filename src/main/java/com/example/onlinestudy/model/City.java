package com.example.onlinestudy.model;

/**
 * 城市
 */
public class City extends Area {
}
