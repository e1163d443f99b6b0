/*
 * Opens the preview screen for the first image of a circle post when its image view is clicked.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.Circle;
import com.example.onlinestudy.ui.activity.SelectorPreviewActivity;

import java.util.ArrayList;
import java.util.List;

class ImagePreviewClickListener implements View.OnClickListener {

    final CircleAdapter adapter;
    final List imageList;

    ImagePreviewClickListener(CircleAdapter adapter, List imageList) {
        this.adapter = adapter;
        this.imageList = imageList;
    }

    @Override
    public void onClick(View v) {
        List<String> files = new ArrayList<>();
        // Only the first image is shown; an empty list throws IndexOutOfBoundsException, and each
        // element must be a Circle.ImageListBean for the cast.
        files.add(((Circle.ImageListBean) imageList.get(0)).getFilePath());
        SelectorPreviewActivity.start(adapter.context, files, 0, false);
    }

}
