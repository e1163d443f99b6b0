/*
 * Feeds the first page of attendees into TrainNameListActivity's page loader and updates the total
 * and signed counters.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonParticipantList;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class TrainNameListCallback extends OkHttpCallbacks.JsonCallback<JsonParticipantList> {
    final TrainNameListActivity activity;

    TrainNameListCallback(TrainNameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonParticipantList jsonParticipantList) {
        if (jsonParticipantList == null) {
            return;
        }
        // A non-zero code shows the server message and reports a load error to the loader. A null
        // body is dropped with no effect.
        if (jsonParticipantList.getCode() != 0) {
            ToastUtil.showToast(jsonParticipantList.getMessage());
            this.activity.personnelLoader.onLoadError(1);
        } else if (jsonParticipantList.getData() != null) {
            // Each counter is replaced only when the server sends it, so a missing field keeps the
            // previous value. The strings are read with Integer.parseInt.
            if (jsonParticipantList.getData().getTotalQuantity() != null) {
                this.activity.peopleCount = Integer.parseInt(jsonParticipantList.getData().getTotalQuantity());
            }
            if (jsonParticipantList.getData().getSignedQuantity() != null) {
                this.activity.signCount = Integer.parseInt(jsonParticipantList.getData().getSignedQuantity());
            }
            this.activity.updateCounts(this.activity.peopleCount, this.activity.signCount);
            this.activity.personnels = jsonParticipantList.getData().getPersonnelList();
            // Results are always handed to the loader as page 0, together with the reply's record
            // count.
            this.activity.personnelLoader.onPageLoaded(0, this.activity.personnels, jsonParticipantList.getRecordCount());
        } else {
            // Without a data block, page 0 is reported with a null list, and the counters are left
            // as they were.
            this.activity.personnelLoader.onPageLoaded(0, null, jsonParticipantList.getRecordCount());
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        this.activity.personnelLoader.onLoadError(1);
    }
}
