/*
 * Send-button handler for the circle comment popup. When the login check passes, the trimmed text
 * is posted through CommentPost unless it is empty. When the login check fails, the popup is
 * closed instead.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;

class CircleCommentSendListener implements View.OnClickListener {
    final CircleCommentPopu popu;
    CircleCommentSendListener(CircleCommentPopu popu) {
        this.popu = popu;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkLogin(this.popu.mContext)) {
            // Trimming first means input made only of spaces counts as empty and is refused with a
            // toast.
            String commentContent = this.popu.mEtComment.getText().toString().trim();
            if (StringUtil.isEmptyOrNull(commentContent)) {
                ToastUtil.showToast("发送内容不能为空");
                return;
            } else {
                this.popu.CommentPost(commentContent);
                return;
            }
        }
        this.popu.onClosePopu();
    }
}
