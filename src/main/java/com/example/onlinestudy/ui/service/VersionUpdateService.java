package com.example.onlinestudy.ui.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.util.FileUtil;
import com.example.onlinestudy.util.IntentUtils;

import java.io.File;
import java.net.URLDecoder;

/**
 * Downloads the new version's package that the update dialog offers into the download folder,
 * then hands it to the system installer (VersionUpdateCallback calls installApk).
 */
public class VersionUpdateService extends IntentService {
    private static final String TAG = "VersionUpdateService";

    public VersionUpdateService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String updateUrl = intent.getStringExtra(ExtraKeys.fileUrl);
        if (updateUrl == null || updateUrl.length() == 0) {
            Log.d(TAG, "no update url");
            return;
        }
        // The file is named after the last path segment of the url, e.g. ".../app-2.1.apk".
        String fileName = URLDecoder.decode(updateUrl.substring(updateUrl.lastIndexOf("/") + 1));
        if (fileName.length() == 0 || fileName.contains("/") || fileName.equals("..")) {
            Log.d(TAG, "invalid file name: " + fileName);
            return;
        }
        String dir = FileUtil.getDownloadDir(this) + File.separator;
        // An older package with the same name is replaced.
        FileUtil.deleteIfExists(dir + fileName);
        OnlineStudyApi.requestObject(this, updateUrl, fileName, dir, new VersionUpdateCallback(this));
    }

    /**
     * Opens the system installer on the downloaded package.
     */
    void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(IntentUtils.contentUri(this, file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    public static void startDownload(Context context, String updateUrl) {
        Intent intent = new Intent(context, VersionUpdateService.class);
        intent.putExtra(ExtraKeys.fileUrl, updateUrl);
        context.startService(intent);
    }
}
