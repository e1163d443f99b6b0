/*
 * Send-button handler for the comment layer. When the login check passes, non-blank trimmed text
 * goes to addComment and blank text gets a toast. When the login check fails, the layer is closed.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;

class CommentSendListener implements View.OnClickListener {
    final CommentLayer layer;
    CommentSendListener(CommentLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkLogin(this.layer.mContext)) {
            // The text is trimmed before the check, so whitespace-only input is refused.
            String commentContent = this.layer.mEtComment.getText().toString().trim();
            if (StringUtil.isEmptyOrNull(commentContent)) {
                ToastUtil.showToast("发送内容不能为空");
                return;
            } else {
                this.layer.addComment(commentContent);
                return;
            }
        }
        this.layer.onClosePopu();
    }
}
