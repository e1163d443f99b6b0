/*
 * Picks style "1". It hides the style popup with its exit animation and shows 线上 in the primary
 * colour on the style label.
 */
package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class StyleOnlineClick implements View.OnClickListener {
    final TypeFragment fragment;

    StyleOnlineClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The coloured label marks a chosen style, while the "all" choice turns the label grey
        // again.
        fragment.styleId = "1";
        fragment.stylePopup.setVisibility(View.GONE);
        fragment.stylePopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
        fragment.styleText.setText("线上");
        fragment.styleText.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorPrimary));
    }
}
