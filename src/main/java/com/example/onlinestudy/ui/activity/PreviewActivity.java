/*
 * Preview screen for the picker's images. onCreate puts a PreviewFragment holding a ViewPager into
 * preview_container, starting at the imagePosition extra, and shows the title, the check box and
 * the done count through onPictureShown. The fragment calls onPictureShown on each page change.
 * Its selectCurrent changes the picker's selection and updates the done count. The check box's
 * listeners, PreviewCheckChangeListener and SelectLimitClickListener, are given this activity.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.List;

/**
 * Pages through the picker's pictures from the one tapped in the grid. The check box selects the
 * shown picture, up to the picker's limit; "完成" returns RESULT_OK to the grid.
 */
public class PreviewActivity extends BaseToolBarActivity implements View.OnClickListener {
    private static final String TAG = "PreviewActivity";

    com.pizidea.imagepicker.a_2 imagePicker;
    CheckBox selectCheckBox;
    PreviewFragment previewFragment;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imagePicker = com.pizidea.imagepicker.a_2.a();
        selectCheckBox = (CheckBox) findViewById(R.id.cb_select);
        doneButton = (Button) findViewById(R.id.btn_done);
        doneButton.setOnClickListener(this);

        previewFragment = new PreviewFragment();
        Bundle args = new Bundle();
        // The grid position is passed on as a fragment argument, or 0 when the extra is missing.
        args.putInt(ExtraKeys.imagePosition, getIntent().getIntExtra(ExtraKeys.imagePosition, 0));
        previewFragment.setArguments(args);
        // commitNow runs the transaction before returning instead of queuing it, so the fragment
        // is already attached when onPictureShown is called below.
        getSupportFragmentManager().beginTransaction().replace(R.id.preview_container, previewFragment).commitNow();

        // Set before onPictureShown, so its setChecked call also reaches
        // PreviewCheckChangeListener whenever the checked state changes.
        selectCheckBox.setOnCheckedChangeListener(new PreviewCheckChangeListener(this));
        selectCheckBox.setOnClickListener(new SelectLimitClickListener(this));
        // Shows the first picture's state, because the fragment's page listener only reports later
        // page changes.
        onPictureShown(previewFragment.currentPosition());
    }

    /** Shows the position in the title and whether the shown picture is selected. */
    final void onPictureShown(int position) {
        List<ImageItem> items = imagePicker.getImageItems();
        // E.g. position 2 of 5 items gives 3/5; an empty list gives 0/0.
        setTitle((items.isEmpty() ? 0 : position + 1) + "/" + items.size());
        // The isEmpty test keeps items.get from running on an empty list and leaves the box
        // unchecked.
        selectCheckBox.setChecked(!items.isEmpty() && imagePicker.isSelected(items.get(position)));
        doneButton.setText("完成(" + imagePicker.getSelectedCount() + "/" + imagePicker.getSelectLimit() + ")");
    }

    @Override
    public void onClick(View v) {
        // The done button is the only view using this listener. RESULT_OK makes the grid finish
        // with the selection.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The pager of pictures; selectCurrent adds the shown picture to the picker's selection or
     * takes it out.
     */
    public static class PreviewFragment extends Fragment implements ViewPager.OnPageChangeListener {
        private ViewPager viewPager;
        private List<ImageItem> items;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Every page and selectCurrent index into this list from the picker returned by
            // a_2.a().
            items = com.pizidea.imagepicker.a_2.a().getImageItems();
            viewPager = new ViewPager(inflater.getContext());
            viewPager.setId(R.id.viewpager_preview);
            viewPager.setAdapter(new PicturePagerAdapter());
            // A start outside the list, or missing arguments, leaves the pager on page 0.
            int start = getArguments() != null ? getArguments().getInt(ExtraKeys.imagePosition, 0) : 0;
            if (start >= 0 && start < items.size()) {
                viewPager.setCurrentItem(start, false);
            }
            // Added after setCurrentItem, so the jump to the start page does not call
            // onPageSelected.
            viewPager.addOnPageChangeListener(this);
            return viewPager;
        }

        int currentPosition() {
            // 0 until onCreateView has built the pager.
            return viewPager == null ? 0 : viewPager.getCurrentItem();
        }

        public void selectCurrent(boolean selected) {
            // There is nothing to select when the list is empty or the view has not been built
            // yet.
            if (items == null || items.isEmpty()) {
                return;
            }
            int position = currentPosition();
            com.pizidea.imagepicker.a_2 picker = com.pizidea.imagepicker.a_2.a();
            ImageItem item = items.get(position);
            if (selected) {
                // The pager position and the item are passed together to the picker's add or
                // remove call.
                picker.addSelectedImage(position, item);
            } else {
                picker.removeSelectedImage(position, item);
            }
            // Only the done text is refreshed here, with the picker's new count and limit.
            if (getActivity() instanceof PreviewActivity) {
                ((PreviewActivity) getActivity()).doneButton.setText(
                        "完成(" + picker.getSelectedCount() + "/" + picker.getSelectLimit() + ")");
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Refreshes the title, the check box and the done count for the newly shown picture.
            if (getActivity() instanceof PreviewActivity) {
                ((PreviewActivity) getActivity()).onPictureShown(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        class PicturePagerAdapter extends PagerAdapter {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide is tied to the fragment and loads the file at the item's path into the
                // page.
                Glide.with(PreviewFragment.this).load(new File(items.get(position).path)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        }
    }
}
