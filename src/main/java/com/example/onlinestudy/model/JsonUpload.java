package com.example.onlinestudy.model;

/**
 * The URL of an uploaded file.
 */
public class JsonUpload extends JsonBaseResult {
}
