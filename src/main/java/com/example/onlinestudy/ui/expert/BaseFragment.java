/*
 * Base support-library fragment that keeps a typed reference to its host activity and reports page
 * start and end to Umeng analytics as the fragment resumes and pauses.
 */
package com.example.onlinestudy.ui.expert;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.example.onlinestudy.base.BaseToolBarActivity;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {
    private BaseToolBarActivity activity;
    private static final String TAG = "BaseFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The reference is kept only when the host is a BaseToolBarActivity; any other host leaves
        // it null.
        if (context instanceof BaseToolBarActivity) {
            activity = (BaseToolBarActivity) context;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public BaseToolBarActivity getBaseActivity() {
        // Throws rather than returning null, so calls made before onAttach or from a host of
        // another type fail at once.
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
