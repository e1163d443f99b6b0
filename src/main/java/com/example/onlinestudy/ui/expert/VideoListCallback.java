/*
 * Delivers the expert video list reply to an ExpertVideoListFragment's PageLoader. A failure calls
 * onLoadError. A non-null reply is stored in the fragment's videos field and passed with its
 * record count to onPageLoaded.
 */
package com.example.onlinestudy.ui.expert;

import android.util.Log;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonExpertVideoLIst;
import com.squareup.okhttp.Request;

class VideoListCallback extends OkHttpCallbacks.JsonCallback<JsonExpertVideoLIst> {
    final ExpertVideoListFragment fragment;
    VideoListCallback(ExpertVideoListFragment fragment) {this.fragment=fragment;}
    @Override
    public void onFailure(Request request, Exception e) {
        fragment.loader.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonExpertVideoLIst response) {
        if (null!=response){
            fragment.videos =response.getData();
            // The list is logged only when the reply carried one.
            if(fragment.videos != null){
                Log.e("VedioList", fragment.videos.toString());
            }
            fragment.loader.onPageLoaded(0, fragment.videos,response.getRecordCount());
        }
    }
}
