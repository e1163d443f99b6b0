/*
 * Dismisses the login prompt before asking the player to resume through goOnPlay.
 */
package com.example.onlinestudy.widget.player;

import android.content.DialogInterface;

/**
 * 登录提示框“继续观看”：关闭提示框，从当前位置继续播放
 */
class ResumePlayDialogListener implements DialogInterface.OnClickListener {
	final SuperVideoPlayer player;

	ResumePlayDialogListener(SuperVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 0 表示不跳转，直接继续
		player.goOnPlay(0);
	}
}
