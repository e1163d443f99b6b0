package com.pizidea.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image picker library's picker (com.pizidea.imagepicker, not served on Maven
 * Central; the app calls it by the library's shortened names: a_2 the picker, a_3 its crop
 * listener). One picker for the whole app holds the pick settings the screens set before opening
 * the app's picker screen (select mode, camera cell, limit), the device's pictures read from
 * MediaStore, the pictures picked, and the listeners told when a picture has been cropped.
 */
public class a_2 {

    /** Select mode: one picture, then the picker closes (or crops it). */
    public static final int MODE_SINGLE = 0;
    /** Select mode: several pictures, up to the select limit. */
    public static final int MODE_MULTI = 1;

    /** Told when a picked picture has been cropped: the bitmap and the ratio it was cropped at. */
    public interface a_3 {
        void a(Bitmap bitmap, float ratio);
    }

    private static a_2 instance;

    private final List<a_3> cropListeners = new ArrayList<>();
    private final List<ImageItem> imageItems = new ArrayList<>();
    private final List<ImageItem> selectedImages = new ArrayList<>();
    private int selectMode = MODE_MULTI;
    private boolean showCamera = true;
    private int selectLimit = 9;

    /** The picker. */
    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Adds a crop listener. */
    public void a(a_3 listener) {
        if (listener != null && !cropListeners.contains(listener)) {
            cropListeners.add(listener);
        }
    }

    /** Removes a crop listener. */
    public void b(a_3 listener) {
        cropListeners.remove(listener);
    }

    /** Sets the select mode, MODE_SINGLE or MODE_MULTI. */
    public void b(int mode) {
        selectMode = mode;
    }

    public int getSelectMode() {
        return selectMode;
    }

    /** Sets whether the grid starts with a camera cell. */
    public void a(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** The pictures picked, in the order picked. */
    public List<ImageItem> l() {
        return selectedImages;
    }

    public int getSelectedCount() {
        return selectedImages.size();
    }

    public boolean isSelected(ImageItem item) {
        return selectedImages.contains(item);
    }

    public void addSelectedImage(int position, ImageItem item) {
        if (item != null && !selectedImages.contains(item)) {
            selectedImages.add(item);
        }
    }

    public void removeSelectedImage(int position, ImageItem item) {
        selectedImages.remove(item);
    }

    public void clearSelectedImages() {
        selectedImages.clear();
    }

    /** Reads the device's pictures from MediaStore, newest first, and keeps them as the grid's items. */
    public List<ImageItem> loadImages(Context context) {
        imageItems.clear();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        imageItems.add(new ImageItem(path, cursor.getString(1), cursor.getLong(2)));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return imageItems;
    }

    /** The pictures last read by loadImages. */
    public List<ImageItem> getImageItems() {
        return imageItems;
    }

    /** Writes a cropped picture to a JPEG file in the app's cache and returns the file. */
    public File a(Bitmap bitmap, Context context) {
        File dir = new File(context.getCacheDir(), "crop");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot make " + dir);
        }
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }

    /** Tells the crop listeners that a picture has been cropped. */
    public void a(Bitmap bitmap, int ratio, Context context) {
        for (a_3 listener : new ArrayList<>(cropListeners)) {
            listener.a(bitmap, ratio);
        }
    }
}
