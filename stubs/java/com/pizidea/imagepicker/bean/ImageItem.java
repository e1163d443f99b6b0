package com.pizidea.imagepicker.bean;

/**
 * Stand-in for the image picker library's ImageItem (com.pizidea.imagepicker, not served on Maven
 * Central): one picture of the device, by file path, name and time added (seconds).
 */
public class ImageItem {

    public String path;
    public String name;
    public long time;

    public ImageItem(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
