/*
 * Hides the full-screen custom view of the video web view by asking its chrome client to call
 * onHideCustomView.
 */
package com.example.onlinestudy.widget;

/**
 * 隐藏自定义View
 */
class HideCustomViewTask implements Runnable{
	final VideoEnabledWebView.VideoEnabledWebChromeClientHolder holder;
	HideCustomViewTask(VideoEnabledWebView.VideoEnabledWebChromeClientHolder holder){
		this.holder = holder;
	}
	@Override
	public void run() {
		// No chrome client may be set yet, and this check stops the task from failing in that
		// case.
		if(holder.webView.videoEnabledWebChromeClient != null){
			holder.webView.videoEnabledWebChromeClient.onHideCustomView();
		}
	}
	
}
