/*
 * A preview entry with an image, name, description, author and date, all kept as plain strings
 * behind getters and setters. Date is text as received, not a parsed java.util.Date.
 */
package com.example.onlinestudy.model;

/**
 * 预告
 */
public class Trailer {

    private String Image;
    private String Name;
    private String Description;
    private String Author;
    private String Date;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
