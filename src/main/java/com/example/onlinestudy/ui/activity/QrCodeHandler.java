/*
 * Receives the results QrScanRunnable posts and handles them on the thread this Handler was
 * created on. progressDialog is closed first for any message. Code 300 passes the decoded text
 * with meetId to signIn; 303 shows its message as a long toast.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class QrCodeHandler extends Handler {
    final QrCodeActivity activity;
    QrCodeHandler(final QrCodeActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void handleMessage(Message msg){
            super.handleMessage(msg);
            activity.progressDialog.dismiss();
            switch(msg.what){
                // scan succeeded
                case 300:

                    activity.signIn((String)msg.obj,activity.meetId);
                    break;

                // scan failed
                case 303:

                    Toast.makeText(activity,(String)msg.obj,Toast.LENGTH_LONG).show();
                    break;
            }
        }
}
