/*
 * Dismisses the purchase prompt, then posts a BuyEvent carrying true on the default EventBus so a
 * subscriber can open the purchase screen.
 */
package com.example.onlinestudy.widget.player;

import android.content.DialogInterface;

import com.example.onlinestudy.model.event.BuyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买提示框“去购买”：关闭提示框，通知播放页弹出购买界面
 */
class BuyDialogListener implements DialogInterface.OnClickListener {
	final SuperVideoPlayer player;

	BuyDialogListener(SuperVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		EventBus.getDefault().post(new BuyEvent(true));
	}
}
