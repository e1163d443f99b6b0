/*
 * Sends one view-history record for a video to the server, and skips the call when there is no
 * video, no watch time, or a viewType of -1.
 */
package com.example.onlinestudy.util;

import android.content.Context;

import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.base.api.ScheduleStatus;
import com.example.onlinestudy.model.VideoUrl;

public class ViewHistoryReporter {

	
	/**
	 * 上报观看时长
	 */
	public static void reportViewHistory(Context context, int watchSeconds, String userId,  int viewType,
			VideoUrl video ) {
		if(video == null || watchSeconds <= 0 || viewType == -1){
			return;
		}
		
		// 2 when the video is live at report time, otherwise 1.
		int ACTION = 1; 
		if(video.getStatus() == ScheduleStatus.Living.type()){
			ACTION = 2;
		}
		
		
		ParamsMap params = new ParamsMap();
		params.put("userid", userId);
		params.put("roomid", video.getID());
        params.put("vtime", watchSeconds);
        params.put("vtype", viewType);
        params.put("vaction", ACTION);
        params.put("vdeviceInfo", SystemUtil.getDeviceModel());
		
		// ViewHistoryCallback only logs the outcome; nothing is returned to the caller.
		OnlineStudyApi.submitOrder(context, "/api/AddViewHistory", params, new ViewHistoryCallback() );
	}
}
