/*
 * Abstract support-library fragment for pages that act as a ListScrollHost.ScrollableProvider;
 * subclasses supply the provider part. This class keeps the host BaseToolBarActivity and reports
 * Umeng page start and end on resume and pause.
 */
package com.example.onlinestudy.ui.expert;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.widget.ListScrollHost;
import com.umeng.analytics.MobclickAgent;

public abstract class ScrollableFragment extends Fragment implements ListScrollHost.ScrollableProvider{
    private BaseToolBarActivity activity;
    private static final String TAG = "ScrollAbleFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseToolBarActivity) {
            activity = (BaseToolBarActivity) context;
        }
    }

    public BaseToolBarActivity getBaseActivity() {
        // Throws when the host is not a BaseToolBarActivity or the fragment is not yet attached.
        if (activity == null) {
            throw new IllegalArgumentException("the acticity must be extends BaseCompatActivity");
        }
        return activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
