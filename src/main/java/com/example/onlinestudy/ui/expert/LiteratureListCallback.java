/*
 * Receives the literature list reply for one ExpertLiteratureListFragment and passes it into that
 * fragment's PageLoader: a failure reports a load error, and a non-null reply is stored in
 * literatures and handed over with its total record count.
 */
package com.example.onlinestudy.ui.expert;

import android.util.Log;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonLiteratureList;
import com.squareup.okhttp.Request;

class LiteratureListCallback extends OkHttpCallbacks.JsonCallback<JsonLiteratureList> {
    final ExpertLiteratureListFragment fragment;

    LiteratureListCallback(ExpertLiteratureListFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        fragment.loader.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonLiteratureList response) {
        // A null reply reports neither success nor error to the loader.
        if (null!=response){
            fragment.literatures =response.getData();
            if(fragment.literatures != null){
                Log.e("mList", fragment.literatures.toString());
            }
            fragment.loader.onPageLoaded(0, fragment.literatures,response.getRecordCount());
        }
    }
}
