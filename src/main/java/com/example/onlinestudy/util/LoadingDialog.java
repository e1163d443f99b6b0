/*
 * Shows one app-wide modal loading dialog with a message, held in a static field; each show
 * dismisses the previous dialog before creating a new one, and dismiss closes the current one.
 */
package com.example.onlinestudy.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.onlinestudy.R;

public class LoadingDialog {
    static Dialog dialog;
    /**
     * Neither the back key nor an outside touch closes this variant; only dismiss does.
     */
    public static void show(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.progress_dialog_loding, null, false);
        TextView tvDialog=(TextView)view.findViewById(R.id.tv_dialog);
        tvDialog.setText(msg);
        // Done before the field is replaced; otherwise the earlier dialog would stay on screen
        // with no reference left to close it.
        dismiss();
        dialog = new Dialog(context, R.style.myDialogTheme);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    
    public static void show(Context context) {
    	show(context, "正在加载...");
    }
    
    
    /**
     * cancelable controls both the back key and outside touches; the message is fixed.
     */
    public static void show(Context context, boolean cancelable) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.progress_dialog_loding, null, false);
        TextView tvDialog=(TextView)view.findViewById(R.id.tv_dialog);
        tvDialog.setText("正在加载");
        dismiss();
        dialog = new Dialog(context, R.style.myDialogTheme);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
    
    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
