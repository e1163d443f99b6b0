/*
 * Receives one page of an expert's literature and passes it, with the server's record count, to
 * pageLoader; a transport error goes to pageLoader.onLoadError.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonLiteratureList;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class ExpertLiteratureListCallback
    extends OkHttpCallbacks.JsonCallback<JsonLiteratureList> {
   private final ExpertLiteratureActivity activity;

   ExpertLiteratureListCallback(ExpertLiteratureActivity activity) {
      this.activity = activity;
   }

   @Override public void onError(Request request, Exception e) {
      activity.pageLoader.onLoadError(1);
   }

   @Override public void onResponse(JsonLiteratureList response) {
      // The reply code is not read here, and a null reply makes no pageLoader call at all.
      if (response != null) {
         activity.literatures = response.getData();
         activity.pageLoader.onPageLoaded(0, activity.literatures, response.getRecordCount());
      }
   }
}
