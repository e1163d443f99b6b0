/*
 * Shows picture strings in a ViewPager whose adapter reads previewList directly, so that list
 * alone decides the page count and content. onCreate reads the list, start index and delete flag
 * from the intent that start builds. It then places the pager and writes the "n/size" indicator. A
 * delete click first broadcasts the shown position locally and then removes that entry from
 * previewList. If the list is then empty the activity finishes; otherwise the pager and indicator
 * are refreshed.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.ImageActionKeys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of pictures (local paths or URLs), paged with an "n/size" indicator. Opened
 * with deletable, it can remove the shown picture: the removal is broadcast as
 * ImageActionKeys.deleteImage with its position, for the screen that owns the pictures.
 */
public class SelectorPreviewActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * Keys of the list and delete-flag extras; start and onCreate must use the same keys, while
     * the position travels under ExtraKeys.imagePosition.
     */
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_DELETABLE = "deletable";

    /**
     * Shared with PreviewPagerAdapter, which indexes it by page position; deletes shrink it in
     * place.
     */
    ArrayList<String> previewList;
    /**
     * Index of the page being shown, taken from the intent and moved after each delete.
     */
    int currentPosition;
    TextView indicatorText;
    private ViewPager viewPager;
    private PreviewPagerAdapter pagerAdapter;
    private boolean deletable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_preview);
        previewList = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // A missing extra becomes an empty list, so the later size() and isEmpty() calls never see
        // null.
        if (previewList == null) {
            previewList = new ArrayList<>();
        }
        currentPosition = getIntent().getIntExtra(ExtraKeys.imagePosition, 0);
        deletable = getIntent().getBooleanExtra(EXTRA_DELETABLE, false);

        indicatorText = (TextView) findViewById(R.id.tv_indicator);
        findViewById(R.id.iv_back).setOnClickListener(new PreviewBackClickListener(this));
        View deleteView = findViewById(R.id.tv_delete);
        // Outside deletable mode the button is gone, so onClick can only be reached while deleting
        // is allowed.
        deleteView.setVisibility(deletable ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.viewpager_preview);
        pagerAdapter = new PreviewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
        // false skips the scroll animation, so the pager opens directly on the requested page.
        viewPager.setCurrentItem(currentPosition, false);
        // The indicator is 1-based: index 2 of 5 pictures shows "3/5".
        indicatorText.setText((currentPosition + 1) + "/" + previewList.size());
    }

    /** Removes the shown picture and tells the owner which position went. */
    @Override
    public void onClick(View v) {
        // Other views are ignored, and an empty list returns early so getCurrentItem is never used
        // to index an empty list.
        if (v.getId() != R.id.tv_delete || previewList.isEmpty()) {
            return;
        }
        int position = viewPager.getCurrentItem();
        // The position is broadcast before remove, so the index sent is the picture's index in the
        // list as it was before this deletion.
        Intent intent = new Intent(ImageActionKeys.deleteImage);
        intent.putExtra(ExtraKeys.imagePosition, position);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        previewList.remove(position);
        // With the last picture gone there is nothing to page through, so the screen closes
        // without refreshing the pager.
        if (previewList.isEmpty()) {
            finish();
            return;
        }
        // Together with getItemPosition returning POSITION_NONE, this makes the pager rebuild
        // every page from the shortened list.
        pagerAdapter.notifyDataSetChanged();
        // The index is clamped to the new end. Deleting index 4 of 5 leaves 4 pictures and moves
        // to min(4, 3) = 3. Deleting index 1 of 5 stays at 1, which now shows the next picture.
        currentPosition = Math.min(position, previewList.size() - 1);
        viewPager.setCurrentItem(currentPosition, false);
        indicatorText.setText((currentPosition + 1) + "/" + previewList.size());
    }

    /**
     * Opens the preview on the picture at index. deletable adds the delete button.
     */
    public static void start(Context context, List<String> images, int index, boolean deletable) {
        Intent intent = new Intent(context, SelectorPreviewActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra takes only that
        // type; a null images list throws in the ArrayList constructor.
        intent.putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(images));
        intent.putExtra(ExtraKeys.imagePosition, index);
        intent.putExtra(EXTRA_DELETABLE, deletable);
        context.startActivity(intent);
    }

    /** One ImageView per picture; a path of an existing file is loaded as a file, else as a URL. */
    class PreviewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the live list, so a notify after a delete shrinks the pager.
            return previewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(SelectorPreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String image = previewList.get(position);
            // A URL string does not name an existing file, so exists() is false and the else
            // branch hands the string to Glide as it is.
            File file = new File(image);
            if (file.exists()) {
                Glide.with(SelectorPreviewActivity.this).load(file).into(imageView);
            } else {
                Glide.with(SelectorPreviewActivity.this).load(image).into(imageView);
            }
            // Each page fills the pager in both directions, and FIT_CENTER keeps the whole picture
            // visible.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Without POSITION_NONE the pager would keep its existing page views after a delete,
            // and pages after the removed one would still show the old pictures.
            return POSITION_NONE;
        }
    }
}
