/*
 * Receives one page of fore-show products and passes it, with the server's record count, to
 * productPager; a transport error goes to productPager.onLoadError.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonProductList;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class ForeShowProductCallback extends OkHttpCallbacks.JsonCallback<JsonProductList> {
   private final ForeShowActivity activity;

   ForeShowProductCallback(ForeShowActivity activity) {
      this.activity = activity;
   }

   @Override public void onError(Request request, Exception e) {
      activity.productPager.onLoadError(1);
   }

   @Override public void onResponse(JsonProductList response) {
      // The reply code is not checked, and a null reply calls neither pager method.
      if (response != null) {
         activity.products = response.getData();
         activity.productPager.onPageLoaded(0, activity.products, response.getRecordCount());
      }
   }
}
