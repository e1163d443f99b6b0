/*
 * Framework DialogFragment that adds Umeng page tracking under its own tag on resume and pause.
 * onCreateView returns whatever the base DialogFragment builds, so any content comes from the base
 * class.
 */
package com.example.onlinestudy.ui.expert;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

public class SearchDialogFragment extends DialogFragment {

    private static final String TAG = "SearchDialogFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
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
