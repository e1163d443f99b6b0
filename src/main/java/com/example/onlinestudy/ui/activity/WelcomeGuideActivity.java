/*
 * First-run guide that inflates three layouts into a ViewPager and keeps a row of dot images in
 * step with the current page. Swiping updates the dots through GuidePageChangeListener, and
 * tapping a dot jumps to its page. The enter button on the last page saves the version code and
 * first_open false, then opens MainActivity. Pausing for any reason also writes first_open false
 * and finishes the activity.
 */
package com.example.onlinestudy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.onlinestudy.R;
import com.example.onlinestudy.ui.adapter.GuidePagerAdapter;
import com.example.onlinestudy.util.SharedPrefHelper;
import com.example.onlinestudy.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends Activity implements View.OnClickListener {
    private ViewPager viewPager;
    private List<View> pages;
    private ImageView[] dots;
    /**
     * Index of the enabled dot; selectDot keeps it equal to the page being shown.
     */
    private int currentIndex;

    private Button enterButton;
    private GuidePagerAdapter adapter;

    private static final int[] GUIDE_LAYOUTS = new int[]{
            R.layout.guide_view1,
            R.layout.guide_view2,
            R.layout.guide_view3
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // 初始化页面
        initPages();
    }

    private void initPages() {
        pages = new ArrayList<View>();

        for (int i = 0, len = GUIDE_LAYOUTS.length; i < len; i++) {
            View layout = LayoutInflater.from(this).inflate(GUIDE_LAYOUTS[i], null);
            // Only the last page holds the enter button; its String tag "enter" lets onClick tell
            // it apart from the dots, which have Integer tags.
            if (i == GUIDE_LAYOUTS.length - 1) {
                enterButton = (Button) layout.findViewById(R.id.btn_enter);
                enterButton.setTag("enter");
                enterButton.setOnClickListener(this);
            }
            pages.add(layout);
        }

        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        adapter = new GuidePagerAdapter(pages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new GuidePageChangeListener());

        initDots();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen in any way, including the switch to MainActivity, ends the guide
        // here.
        SharedPrefHelper.putBoolean(this, "first_open", false);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initDots() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll);
        dots = new ImageView[GUIDE_LAYOUTS.length];

        for (int i = 0, size = GUIDE_LAYOUTS.length; i < size; i++) {
            // The R.id.ll layout must hold at least one ImageView child per guide page, in page
            // order.
            dots[i] = (ImageView) linearLayout.getChildAt(i);
            // Enabled marks the current page's dot; all dots start disabled, and then dot 0 is
            // enabled.
            dots[i].setEnabled(false);
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);
        }

        currentIndex = 0;
        dots[currentIndex].setEnabled(true);
    }

    private void showPage(int index) {
        if (index < 0 || index >= GUIDE_LAYOUTS.length) {
            return;
        }

        viewPager.setCurrentItem(index);
    }

    private void selectDot(int position) {
        // An equal position returns early; otherwise the same dot would be enabled and then
        // disabled again right away.
        if (position < 0 || position > GUIDE_LAYOUTS.length || currentIndex == position) {
            return;
        }

        dots[position].setEnabled(true);
        dots[currentIndex].setEnabled(false);

        currentIndex = position;
    }

    @Override
    public void onClick(View v) {
        // Only the enter button carries a String tag; the dots' Integer indexes are cast back
        // here.
        if (v.getTag().equals("enter")) {
            finishGuide();
        } else {
            int position = (Integer) v.getTag();
            showPage(position);
            selectDot(position);
        }
    }

    private void finishGuide() {
        // The version code is stored with putLong, next to first_open false, before the app moves
        // on.
        int versionCode = SystemUtil.getVersionCode();
        SharedPrefHelper.putLong(this, "version", versionCode);
        SharedPrefHelper.putBoolean(this, "first_open", false);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Swipes reach selectDot here, while tapped dots call it directly from onClick.
            selectDot(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
