/*
 * Posts a follow request with the caller's parameters to /api/AddFollow and leaves the response
 * handling to FollowCallback.
 */
package com.example.onlinestudy.util;

import android.content.Context;

import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;

//关注API
public class FollowApi {

    public static void addFollow(Context context,ParamsMap params) {
        OnlineStudyApi.postData(context, "/api/AddFollow", params, new FollowCallback());
    }

}
