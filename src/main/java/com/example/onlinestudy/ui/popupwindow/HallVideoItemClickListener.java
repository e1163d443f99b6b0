/*
 * Decides what tapping a video in the hall popup does. A video that has not started gets a toast.
 * A playable one is announced on the EventBus together with the popup's video lists, and then the
 * popup closes.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

import com.example.onlinestudy.base.api.ScheduleStatus;
import com.example.onlinestudy.callback.ItemClickListener;
import com.example.onlinestudy.model.PlayInfo;
import com.example.onlinestudy.model.VideoUrl;
import com.example.onlinestudy.model.event.VideoListChildIDEvent;
import com.example.onlinestudy.util.DialogUtils;
import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class HallVideoItemClickListener implements ItemClickListener {
    final HallPopu popu;
    HallVideoItemClickListener(HallPopu popu) {
        this.popu = popu;
    }

    @Override
    public void onItemClick(Object myItemInfo, View view, int pos) {
        VideoUrl video = (VideoUrl) myItemInfo;
        PlayInfo mTempPlayInfo = video.getPlayInfo();
        if (video.getStatus() == ScheduleStatus.NotStarted.type()) {
            ToastUtil.showToast("视频尚未开始，敬请期待");
        } else if (mTempPlayInfo != null) {
            boolean canPlay = mTempPlayInfo.isCanPlay();
            String notPlayTip = mTempPlayInfo.getPlayTip();
            int isVideoTry = video.getIsTry();
            // Free content and trial videos skip the login check. Otherwise checkLogin must return
            // true, or nothing more happens here.
            if (this.popu.IsFree || isVideoTry == VideoUrl.TRY_STATUS || LoginChecker.checkLogin(this.popu.mContext)) {
                if (canPlay) {
                    EventBus.getDefault().post(new VideoListChildIDEvent(video, null, this.popu.mVideoLists, 2));
                    this.popu.onClosePopu();
                    return;
                }
                // Access passed but canPlay is false, so the play tip is shown in a dialog and the
                // popup stays open.
                DialogUtils.showMessage(this.popu.mContext, null, notPlayTip);
            }
        }
    }
}
