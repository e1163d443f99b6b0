/*
 * Dismisses the login prompt, then launches the login screen from the player's mContext. Playback
 * is not resumed here.
 */
package com.example.onlinestudy.widget.player;

import android.content.DialogInterface;

import com.example.onlinestudy.ui.activity.LoginActivity;

/**
 * 登录提示框“去登录”：关闭提示框并打开登录页，视频保持暂停
 */
class LoginDialogListener implements DialogInterface.OnClickListener {
	final SuperVideoPlayer player;

	LoginDialogListener(SuperVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		LoginActivity.launch(player.mContext);
	}
}
