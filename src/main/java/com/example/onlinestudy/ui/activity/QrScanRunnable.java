/*
 * Decodes the image at activity.picturePath with scanImage and reports the result as a message
 * through activity.handler. QrCodeHandler then acts on it on the handler's own thread, whichever
 * thread runs this.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Message;

import com.google.zxing.Result;

class QrScanRunnable implements Runnable {
    final QrCodeActivity activity;
    QrScanRunnable(final QrCodeActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void run(){
            Result result=activity.scanImage(activity.picturePath);
            // A non-null Result sends code 300 with its decoded text; null sends 303 with a fixed
            // failure message.
            if(result!=null){
                Message reqSetMsg=activity.handler.obtainMessage();
                reqSetMsg.what=300;
                reqSetMsg.obj=result.getText();
                activity.handler.sendMessage(reqSetMsg);
            }
            else{
                Message reqSetMsg=activity.handler.obtainMessage();
                reqSetMsg.what=303;
                reqSetMsg.obj="Scan failed!";
                activity.handler.sendMessage(reqSetMsg);
            }
        }
}
