/*
 * Handles the reply to signing in one attendee on TrainNameListActivity. Code 0 raises the signed
 * count, redraws both counters, marks the attendee signed and refreshes the list. Any other code
 * shows the server message, or a generic failure text when that message is empty or null. A
 * network failure shows a registration error text.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonBaseResult;
import com.example.onlinestudy.model.Personnel;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class SignInCallback3 extends OkHttpCallbacks.JsonCallback<JsonBaseResult> {
    final TrainNameListActivity activity;
    final Personnel personnel;

    SignInCallback3(TrainNameListActivity trainNameListActivity, Personnel personnel) {
        this.activity = trainNameListActivity;
        this.personnel = personnel;
    }

    @Override
    public void onSuccess(JsonBaseResult jsonBaseResult) {
        // A null body is ignored without a message, and no count changes.
        if (jsonBaseResult == null) {
            return;
        }
        if (jsonBaseResult.getCode() == 0) {
            ToastUtil.showToast("签到成功");
            // Example: with 12 attendees and 4 signed, the counters become 12 and 5.
            this.activity.signCount = this.activity.signCount + 1;
            this.activity.updateCounts(this.activity.peopleCount, this.activity.signCount);
            this.personnel.setSigned(true);
            this.activity.personnelAdapter.notifyDataSetChanged();
            return;
        }
        ToastUtil.showToast(StringUtil.isEmptyOrNull(jsonBaseResult.getMessage()) ? this.activity.getString(R.string.code_fail) : jsonBaseResult.getMessage());
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(this.activity.getString(R.string.register_error));
    }
}
