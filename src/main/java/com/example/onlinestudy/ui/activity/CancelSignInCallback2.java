/*
 * Handles the reply to a cancel-sign-in request for one attendee in TrainNameListActivity. On code
 * 0 it lowers the activity's signed count, redraws both counters, marks the attendee unsigned and
 * refreshes the list. Any other code shows the server message, or a generic failure text when the
 * message is null. A network failure shows a registration error text.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.model.Personnel;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class CancelSignInCallback2 extends OkHttpCallbacks.JsonCallback<BaseResult> {
    final TrainNameListActivity activity;
    final Personnel personnel;

    CancelSignInCallback2(TrainNameListActivity trainNameListActivity, Personnel personnel) {
        this.activity = trainNameListActivity;
        this.personnel = personnel;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        // A null body is dropped without a message, and no count changes.
        if (baseResult == null) {
            return;
        }
        if (baseResult.getCode() == 0) {
            ToastUtil.showToast("取消签到成功");
            // Example: with 12 attendees and 5 signed, the counters become 12 and 4. peopleCount
            // is passed through unchanged.
            this.activity.signCount = this.activity.signCount - 1;
            this.activity.updateCounts(this.activity.peopleCount, this.activity.signCount);
            this.personnel.setSigned(false);
            this.activity.personnelAdapter.notifyDataSetChanged();
            return;
        }
        ToastUtil.showToast(baseResult.getMessage() == null ? this.activity.getString(R.string.code_fail) : baseResult.getMessage());
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(this.activity.getString(R.string.register_error));
    }
}
