package com.example.onlinestudy.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Files on the device: download folder, existence checks and deletion.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * The folder documents are downloaded to, created when missing: the same folder the file
     * download service uses on the external storage, or the app's own files folder when there is
     * no external storage.
     */
    public static String getDownloadDir(Context context) {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory(), "24hmbDownload");
        } else {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Whether a file or folder is at the path. */
    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes the file at the path when there is one; true when it is gone. */
    public static boolean deleteIfExists(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Deletes the folder with everything in it; true when it is gone. */
    public static boolean deleteDirectory(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
