/*
 * Picks style "2". It hides the style popup with its exit animation and shows 线下 in the primary
 * colour on the style label.
 */
package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class StyleOfflineClick implements  View.OnClickListener {
    final TypeFragment fragment;

    StyleOfflineClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // "1" and "2" are the two style values that the style choices assign, and an empty string
        // means no choice.
        fragment.styleId = "2";
        fragment.stylePopup.setVisibility(View.GONE);
        fragment.stylePopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
        fragment.styleText.setText("线下");
        fragment.styleText.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorPrimary));
    }
}
