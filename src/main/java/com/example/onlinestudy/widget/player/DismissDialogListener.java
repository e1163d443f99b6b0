/*
 * Only dismisses the purchase prompt and starts nothing else, so playback is left as it was when
 * the prompt appeared.
 */
package com.example.onlinestudy.widget.player;

import android.content.DialogInterface;

/**
 * 购买提示框“取消观看”：关闭提示框，视频保持暂停
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
	final SuperVideoPlayer player;

	DismissDialogListener(SuperVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
