/*
 * Opens the image preview activity on the tapped image.
 */
package com.example.onlinestudy.widget;

import android.view.View;

import com.example.onlinestudy.ui.activity.SelectorPreviewActivity;

import java.util.List;

class NineGridImageClickListener implements View.OnClickListener {
    final NineGridlayout gridLayout;
    final List            imageList;
    final int             position;

    NineGridImageClickListener(NineGridlayout gridLayout,List imageList,int position){
        this.gridLayout = gridLayout;
        this.imageList = imageList;
        this.position  = position;
    }

    @Override
    public void onClick(View v) {

        // Passes the grid's whole image list with this cell's index, so the preview starts on the
        // tapped image, and passes false as the final flag.
        SelectorPreviewActivity.start(gridLayout.context,imageList,position,false);
    }
}
