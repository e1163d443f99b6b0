/*
 * Click handler for the update notice on the about screen: it closes the dialog and, when the
 * version marks the update as enforced, ends the app's own process.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.onlinestudy.model.VersionNo;

 class AboutUsUpdateDialogListener implements DialogInterface.OnClickListener {
   final AboutUsActivity activity;
   final VersionNo version;
   AboutUsUpdateDialogListener(AboutUsActivity activity,VersionNo version) {
      this.activity = activity;
      this.version = version;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // The pressed button (which) is not checked, so any choice on an enforced update kills the
      // app.
      if(version.isIsEnforceUpdate()){
         android.os.Process.killProcess(android.os.Process.myPid());
      }
   }
}
