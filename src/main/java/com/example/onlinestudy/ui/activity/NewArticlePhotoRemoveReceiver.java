/*
 * Listens for the delete-image broadcast and removes the photo at the given position from the
 * container view, photoAdapter, photoPaths and photoList. It then updates the add button and the
 * remaining-count tip against a limit of nine photos.
 */
package com.example.onlinestudy.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.ImageActionKeys;

/**
 * @类描述	新增文章的照片移除接收器
 */
 class NewArticlePhotoRemoveReceiver extends BroadcastReceiver {
        NewArticlePhotoRemoveReceiver(NewArticleActivity activity) {
            this.activity = activity;
        }

        final NewArticleActivity activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ImageActionKeys.deleteImage.equals(intent.getAction())) {
                // A missing position extra defaults to 0, which removes the first photo.
                activity.selectedIndex = intent.getIntExtra(ExtraKeys.imagePosition, 0);
                activity.photoContainer.removeViewAt(activity.selectedIndex);
                // The adapter receives the path before photoPaths.remove runs, because after
                // removal that index would point to the next path.
                activity.photoAdapter.removeItem(activity.selectedIndex, activity.photoPaths.get(activity.selectedIndex));
                activity.photoPaths.remove(activity.selectedIndex);
                activity.photoList.remove(activity.selectedIndex);

                activity.photoAddView.setVisibility(activity.photoList.size() >= 9 ? View.GONE : View.VISIBLE);
                // Example: with 7 photos left, the add view is shown and the tip shows 2. With 9
                // or more, the add view is hidden and the tip shows 0.
                activity.showCountTip(activity.photoCountView, activity.getString(R.string.photo_count), activity.photoList.size() < 9 ? 9 - activity.photoList.size() : 0);
            }
        }
    }
