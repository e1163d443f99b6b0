/*
 * Downloads a file from a URL on the IntentService worker thread into a fixed folder on external
 * storage. startDownload packs the URL into an intent, onHandleIntent reads it back, and
 * downloadFile names the local file after the URL's last path segment, checks it stays in the
 * folder, deletes any old copy and passes the request to OnlineStudyApi with a
 * FileDownloadCallback.
 */
package com.example.onlinestudy.ui.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

public class FileDownloadService extends IntentService {
    private static final String TAG = "FileDownloadService";

    public FileDownloadService() {
        super("FileDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String fileUrl = intent.getStringExtra(ExtraKeys.fileUrl);
        downloadFile(fileUrl);
        // 下载文件
    }

    /**
     * 下载文件的核心方法
     *
     */
    private void downloadFile(String fileUrl) {
        // E.g. .../docs/a%20b.pdf becomes a b.pdf after decoding; a URL with no slash keeps the
        // whole string.
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        fileName = URLDecoder.decode(fileName);
        String dir = Environment.getExternalStorageDirectory() + File.separator + "24hmbDownload" + File.separator;
        if (!isInsideDir(dir, fileName)) {
            Log.d(TAG, "invalid file name: " + fileName);
            return;
        }
        FileUtil.deleteIfExists(dir + fileName);
        Log.d(TAG,"goDownload");
        OnlineStudyApi.requestObject(this, fileUrl, fileName, dir, new FileDownloadCallback(this));
    }

    private static boolean isInsideDir(String dir, String fileName) {
        try {
            // The trailing separator stops a sibling such as 24hmbDownloadX from passing the
            // prefix test, and canonical paths resolve any decoded ../ segments.
            String base = new File(dir).getCanonicalPath() + File.separator;
            return new File(dir, fileName).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public static void startDownload(final Context context, String fileUrl) {
        Intent intent = new Intent(context, FileDownloadService.class);
        intent.putExtra(ExtraKeys.fileUrl, fileUrl);
        context.startService(intent);
    }
}
