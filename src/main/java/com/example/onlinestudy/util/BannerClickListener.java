/*
 * Opens the target of a tapped banner: live links carrying a meetingid parameter start
 * VideoPlayActivity, ordinary web links start WebViewActivity, and GENSEE, invalid or live links
 * without a meeting id do nothing.
 */
package com.example.onlinestudy.util;

import android.util.Log;
import android.view.View;

import com.example.onlinestudy.ui.activity.VideoPlayActivity;
import com.example.onlinestudy.ui.activity.WebViewActivity;
import com.example.onlinestudy.widget.LinkItem;

class BannerClickListener implements View.OnClickListener {
	final BannerController.BannerAdapter adapter;
	final LinkItem item;

	BannerClickListener(BannerController.BannerAdapter adapter,LinkItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		String openUrl = item.getOpenUrl();
		Log.e("banner", openUrl);
		// Read before the type check; only the live branch uses it.
		String meetingId = AppUtils.getMeetingId(openUrl);
		if (AppUtils.getUrlType(openUrl) == AppUtils.ERROR_CODE_LIVE){
			if (meetingId != null) {
				VideoPlayActivity.launch(adapter.context, meetingId);
			}
		}else if(AppUtils.getUrlType(openUrl) == AppUtils.ERROR_CODE_WEB){
			WebViewActivity.launch(adapter.context, openUrl);
		}
	}
}
