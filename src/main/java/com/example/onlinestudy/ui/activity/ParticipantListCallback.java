/*
 * Feeds the meeting participant list into the name-list screen. On code 0 it updates the total and
 * signed counts, stores personnelList and hands it to listLoader as page 0 with the record count.
 * Any other code shows the server message and reports a load error, as a transport failure does.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonParticipantList;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

class ParticipantListCallback extends ResultCallback<JsonParticipantList> {
    final MeetingNamelistActivity activity;

    ParticipantListCallback(MeetingNamelistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonParticipantList data) {
        // A null reply does nothing, so listLoader gets neither onPageLoaded nor onLoadError.
        if(data != null) {
            if(data.getCode() == 0) {
                if(data.getData() != null) {
                    if(data.getData().getTotalQuantity() != null) {
                        // Counts arrive as strings and are parsed here. A missing count keeps the
                        // previous value: a reply with total "30" but no signed count leaves
                        // signedQuantity as it was.
                        this.activity.totalQuantity = Integer.parseInt(data.getData().getTotalQuantity());
                    }

                    if(data.getData().getSignedQuantity() != null) {
                        this.activity.signedQuantity = Integer.parseInt(data.getData().getSignedQuantity());
                    }

                    this.activity.updateCounts(this.activity.totalQuantity, this.activity.signedQuantity);
                    this.activity.personnelList = data.getData().getPersonnelList();
                    this.activity.listLoader.onPageLoaded(0, this.activity.personnelList, data.getRecordCount());
                } else {
                    // Without a data block the loader is still given page 0, with a null list and
                    // the reply's record count.
                    this.activity.listLoader.onPageLoaded(0, null, data.getRecordCount());
                }
            } else {
                ToastUtil.showToast(data.getMessage());
                this.activity.listLoader.onLoadError(1);
            }
        }

    }

    @Override
    public void onError(Request request, Exception e) {
        this.activity.listLoader.onLoadError(1);
    }
}
