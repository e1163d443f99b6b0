package com.example.onlinestudy.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Intents for handing files to other apps.
 */
public class IntentUtils {

    private IntentUtils() {
    }

    /**
     * An intent that opens the file at the path in an app for its type (by file extension, e.g.
     * .pdf as application/pdf; unknown types as any). It may be started from a service. The app
     * reads the file at its content address.
     */
    public static Intent buildOpenFileIntent(Context context, String filePath) {
        File file = new File(filePath);
        String name = file.getName();
        String mimeType = null;
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri(context, file), mimeType == null ? "*/*" : mimeType);
        return intent;
    }

    /**
     * The address another app reads the file at, served by the app's file provider; the file must
     * lie in one of its download folders.
     */
    public static Uri contentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
