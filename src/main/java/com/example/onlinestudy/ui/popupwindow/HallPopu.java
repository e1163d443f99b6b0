/*
 * Popup window that lists a hall's video groups in a RecyclerView and marks the selected video.
 * The constructor stores the lists and the free flag, builds the view, then hands the lists to the
 * adapter and applies the selection, scrolling to the matching row. Item child clicks go to a
 * HallVideoItemClickListener that receives this popup.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.example.onlinestudy.R;
import com.example.onlinestudy.callback.ItemClickListener;
import com.example.onlinestudy.model.VideoList;
import com.example.onlinestudy.model.VideoUrl;
import com.example.onlinestudy.ui.adapter.HallVideoAdapter;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.widget.ListDividerDecoration;

import java.util.List;

public class HallPopu extends PopupWindow {
    private View mView;
    Context mContext;
    private HallVideoAdapter mAdapter;
    private RecyclerView mRecyclerView;
    List<VideoList> mVideoLists;
    private String mVideoId;
    boolean IsFree;

    public HallPopu(Context context, List<VideoList> videoLists, boolean isFree) {
        super(context);
        this.mContext = context;
        this.mVideoLists = videoLists;
        this.IsFree = isFree;
        initView(context);
        initdata();
    }

    private void initdata() {
        mAdapter.setData(mVideoLists);
        // mVideoId has not been assigned yet at construction, so this first call passes null as
        // the selected id.
        setSelectorItem(mVideoId);
    }

    private void setSelectorItem(String videoId) {
        mVideoId = videoId;
        if (mRecyclerView != null && mAdapter != null) {
            mAdapter.setSelectedId(mVideoId);
            int scorllPosition = getScrollPosition(mVideoLists, mVideoId);
            mRecyclerView.smoothScrollToPosition(scorllPosition);
        }
    }

    // Counts group headers and items up to the matching video; 0 if none matches
    private int getScrollPosition(List<VideoList> videoLists, String videoId) {
        // Each group adds one and each video in it adds one before the check. With groups of two
        // videos and one video, the second group's video counts 1, 2, 3, then 4 for its group and
        // 5 for itself, so 5 is returned.
        int position = 0;
        for (VideoList videoList : videoLists) {
            position++;
            // getMeetScheduleList must not return null, or this loop throws.
            for (VideoUrl videoUrl : videoList.getMeetScheduleList()) {
                position++;
                if (StringUtil.isEqual(videoId, videoUrl.getID())) {
                    return position;
                }
            }
        }
        return 0;
    }


    private void initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.hall_popu_layout, null);
        setContentView(mView);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerview);
        mAdapter = new HallVideoAdapter(mContext);
        mAdapter.setOnItemChildClickListener(itemChildClickListener);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(mContext, ListDividerDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    public void onClosePopu() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when
     * initView passes it to the adapter.
     */
    ItemClickListener itemChildClickListener = new HallVideoItemClickListener(this);

}
