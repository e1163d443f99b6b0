/*
 * Validates the three password fields of ModifyPasswordActivity on submit and sends the change
 * request when all pass. The fields are checked in order (original, new, repeat), each first for
 * being empty and then against ValidateUtils.isValidPassword, and finally new and repeat must
 * match. The first failure puts its error on that field and stops. On success the button progress
 * is set to 50 and OnlineStudyApi.changePassword is called with the stored token, after which
 * ModifyPasswordCallback moves the button to 100 or -1.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ValidateUtils;

 class PasswordSubmitListener implements View.OnClickListener {
        PasswordSubmitListener(ModifyPasswordActivity activity) {
            this.activity = activity;
        }

        /**
         * ModifyPasswordCallback reaches the activity through this field to update the button and
         * close the screen.
         */
        final ModifyPasswordActivity activity;

        @Override
        public void onClick(View v) {
            // The passwords are read without trimming, so spaces count toward validation and are
            // sent as typed.
            String originalPassword = activity.originalPasswordLayout.getEditText().getText().toString();
            String newPassword = activity.newPasswordLayout.getEditText().getText().toString();
            String repeatPassword = activity.repeatPasswordLayout.getEditText().getText().toString();
            // Each later check runs only after every earlier field has passed. Every branch first
            // clears the errors on the other fields and then sets its own.
            if (StringUtil.isEmptyOrNull(originalPassword)) {
                // setErrorEnabled(false) hides any earlier error on the other fields, and
                // refreshDrawableState redraws them; without this, an error from a previous
                // attempt would stay visible.
                activity.newPasswordLayout.setErrorEnabled(false);
                activity.newPasswordLayout.refreshDrawableState();
                activity.repeatPasswordLayout.setErrorEnabled(false);
                activity.repeatPasswordLayout.refreshDrawableState();
                // Example: an empty original field shows only this error, even if the new field is
                // also bad, because the new field is checked only after the original passes.
                activity.originalPasswordLayout.setError("请填写原始密码！");
            } else if (!ValidateUtils.isValidPassword(originalPassword)) {
                activity.newPasswordLayout.setErrorEnabled(false);
                activity.newPasswordLayout.refreshDrawableState();
                activity.repeatPasswordLayout.setErrorEnabled(false);
                activity.repeatPasswordLayout.refreshDrawableState();
                activity.originalPasswordLayout.setError(activity.getString(R.string.enter_password));
            } else {
                if (StringUtil.isEmptyOrNull(newPassword)) {
                    activity.originalPasswordLayout.setErrorEnabled(false);
                    activity.originalPasswordLayout.refreshDrawableState();
                    activity.repeatPasswordLayout.setErrorEnabled(false);
                    activity.repeatPasswordLayout.refreshDrawableState();
                    activity.newPasswordLayout.setError("请填写新密码！");
                } else if (!ValidateUtils.isValidPassword(newPassword)) {
                    activity.originalPasswordLayout.setErrorEnabled(false);
                    activity.originalPasswordLayout.refreshDrawableState();
                    activity.repeatPasswordLayout.setErrorEnabled(false);
                    activity.repeatPasswordLayout.refreshDrawableState();
                    activity.newPasswordLayout.setError(activity.getString(R.string.enter_password));
                } else {
                    if (StringUtil.isEmptyOrNull(repeatPassword)) {
                        activity.originalPasswordLayout.setErrorEnabled(false);
                        activity.originalPasswordLayout.refreshDrawableState();
                        activity.newPasswordLayout.setErrorEnabled(false);
                        activity.newPasswordLayout.refreshDrawableState();
                        activity.repeatPasswordLayout.setError("请重复新密码！");
                    } else if (!ValidateUtils.isValidPassword(repeatPassword)) {
                        activity.originalPasswordLayout.setErrorEnabled(false);
                        activity.originalPasswordLayout.refreshDrawableState();
                        activity.newPasswordLayout.setErrorEnabled(false);
                        activity.newPasswordLayout.refreshDrawableState();
                        activity.repeatPasswordLayout.setError(activity.getString(R.string.enter_password));
                    } else {
                        // 通过输入检查，则提交修改请求
                        if (!newPassword.equals(repeatPassword)) {
                            // A mismatch is reported only on the repeat field. It is checked only
                            // after both fields have passed the password rule on their own.
                            activity.originalPasswordLayout.setErrorEnabled(false);
                            activity.originalPasswordLayout.refreshDrawableState();
                            activity.newPasswordLayout.setErrorEnabled(false);
                            activity.newPasswordLayout.refreshDrawableState();
                            activity.repeatPasswordLayout.setError("两次密码不一致！");
                        } else {
                            // Success clears the errors on all three fields, including the one
                            // that failed on the previous attempt.
                            SystemUtil.hideKeyboard(activity);
                            activity.originalPasswordLayout.setErrorEnabled(false);
                            activity.originalPasswordLayout.refreshDrawableState();
                            activity.newPasswordLayout.setErrorEnabled(false);
                            activity.newPasswordLayout.refreshDrawableState();
                            activity.repeatPasswordLayout.setErrorEnabled(false);
                            activity.repeatPasswordLayout.refreshDrawableState();
                            // Progress 50 marks the request as in flight. ModifyPasswordCallback
                            // later sets -1 on an error or non-zero code and 100 on code 0.
                            activity.commitButton.setProgress(50);
                            // The token is read from the stored user preferences at the moment of
                            // the click.
                            String token = ConfigProvider.getUserPrefs().getToken();
                            // The callback receives this listener, not the activity, and reaches
                            // the button and screen through its activity field.
                            OnlineStudyApi.changePassword(
                                    activity,
                                    "/api/ModifyPassword",
                                    token,
                                    originalPassword,
                                    newPassword,
                                    new ModifyPasswordCallback(this));
                        }
                    }
                }
            }
        }
    }
