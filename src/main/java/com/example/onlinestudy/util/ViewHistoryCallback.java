/*
 * Result handler for view-history uploads that only writes the failed request or the response to
 * the info log, with no retry and no feedback to the user.
 */
package com.example.onlinestudy.util;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.BaseResult;
import com.squareup.okhttp.Request;

final class ViewHistoryCallback extends JsonCallback<BaseResult>{

	@Override
	public void onError(Request request, Exception error) {
		Log.i("BaseResult", request.toString());
	}

	@Override
	public void onSuccess(BaseResult response) {
		Log.i("BaseResult", response.toString());
	}
}
