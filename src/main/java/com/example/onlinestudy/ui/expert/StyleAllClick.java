/*
 * Resets the style filter. It clears styleId to an empty string, hides the style popup with its
 * exit animation and shows 全部 in grey on the style label.
 */
package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class StyleAllClick implements View.OnClickListener {
    final TypeFragment fragment;

    StyleAllClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The empty string is the value TypeFragment receives when no style is chosen.
        fragment.styleId = "";
        fragment.stylePopup.setVisibility(View.GONE);
        fragment.stylePopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
        fragment.styleText.setText("全部");
        fragment.styleText.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.font_main_gray));
    }
}
