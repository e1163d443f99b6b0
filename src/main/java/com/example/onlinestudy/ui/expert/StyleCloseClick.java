/*
 * Dismisses the style popup with the drop-out-to-right animation, leaving styleId and the style
 * label unchanged.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class StyleCloseClick implements View.OnClickListener{
    final TypeFragment fragment;

    StyleCloseClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.stylePopup.setVisibility(View.GONE);
        fragment.stylePopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));

    }
}
