/*
 * Drives a banner ViewPager that shows its items endlessly and advances on a timer. setup binds
 * the pager, indicator and a new BannerAdapter, then restarts the timer. AutoScrollTask,
 * BannerPageListener and BannerTouchListener share the package-private currentPage, adapter and
 * viewPager fields: the task advances the page every autoScrollIntervalMs on the supplied Handler,
 * page selections keep currentPage in sync, and touches pause and resume the timer.
 */
package com.example.onlinestudy.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.onlinestudy.R;
import com.example.onlinestudy.widget.IconPagerAdapter;
import com.example.onlinestudy.widget.InfiniteIconPageIndicator;
import com.example.onlinestudy.widget.LinkItem;
import com.example.onlinestudy.widget.MainViewPager;

import java.util.List;

public class BannerController {


    private Handler handler;
    BannerAdapter adapter;
    MainViewPager viewPager;
    
    private InfiniteIconPageIndicator indicator;
    private int itemWidth;

    private boolean paused;
	
	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	/**
	 * Absolute pager position, not an index into the list; the adapter reduces it modulo the real
	 * count.
	 */
	int currentPage;
	/**
	 * 自动滚动延时（毫秒）
	 */
	private int autoScrollIntervalMs = 3000;
	
	private Runnable autoScrollTask;
	
	/**
	 * Auto-scroll runs on this handler's thread, so its looper must be the UI thread's, because
	 * the task touches the pager.
	 */
	public BannerController(Handler handler) {
		autoScrollTask = new AutoScrollTask(this);
        this.handler = handler;
	}
	
	public <T extends LinkItem> void setup(Activity activity, MainViewPager viewPager, List<T> banners, 
			InfiniteIconPageIndicator indicator, SwipeRefreshLayout swipeRefreshLayout, int itemWidth) {
		this.viewPager = viewPager;
		viewPager.setRefreWidget(swipeRefreshLayout);
        this.indicator=indicator;
        this.itemWidth=itemWidth;
		viewPager.setScrollDurationFactor(2.0);
		// Release drops the old adapter's context and empties the list passed to the previous
		// setup call.
		if (adapter!=null){
			adapter.release();
		}
        viewPager.setDownUpListener(new BannerTouchListener(this));
        
		adapter = new BannerAdapter(activity, banners);
		viewPager.setAdapter(adapter);
		// Without an indicator, currentPage and the pager's position are left as they were.
		if (indicator != null) {
			indicator.setViewPager(viewPager);
			if(banners.size() > 1){
				indicator.setVisibility(View.VISIBLE);
				// Starts far from zero on a multiple of the size, so the first banner shows and
				// backward swipes are possible: with 3 banners this is 30000, and 30000 % 3 is 0.
				currentPage = banners.size() * 10000;
			}else{
				indicator.setVisibility(View.GONE);
				currentPage = 0;
			}
			
			indicator.setOnPageChangeListener(new BannerPageListener(this));
			viewPager.setCurrentItem(currentPage);
		}
		
		// Removing first keeps a single pending task even when setup runs again.
		stopAutoScroll();
		startAutoScroll();
    }


	class BannerAdapter<T extends LinkItem> extends PagerAdapter implements IconPagerAdapter {
		
        private List<T> items;
		Context context;
		
		public BannerAdapter(Context context, List<T> items) {
			this.context = context;
            this.items = items;
		}
		
		/**
		 * More than one item reports Integer.MAX_VALUE pages for endless swiping; one item gives
		 * one page, and an empty list gives none.
		 */
		@Override
		public int getCount() {
			int count = 0;
			if (items.size() > 1) {
				count = Integer.MAX_VALUE;
			} else if (items.size() == 1) {
				count = 1;
			}
			return count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == (View) object;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = null;
			// After release the context is null and no view is created.
			if (context != null) {
				view = View.inflate(context, R.layout.row_main_bannner, null);

		        ImageView bannerImage =  (ImageView) view.findViewById(R.id.row_img);
				// Uses the controller's current adapter; getRealCount never returns 0, so the
				// modulo cannot divide by zero.
				int realPosition = position % adapter.getRealCount();

				final T item = items.get(realPosition);
                Glide.with(context)
                        .load(item.getShowUrl())
                        .centerCrop()
                        .placeholder(R.drawable.bg_app_default)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(bannerImage);

                view.setOnClickListener(new BannerClickListener(this, item));
				
				((MainViewPager) container).addView(view, 0);
			}
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object view) {
			container.removeView((View) view);
		}
		

		@Override
		public int getItemWidth(int itemPositon) {
			return itemWidth;
		}
		
		@Override
		public int getRealCount() {
			return items.size() > 1? items.size() : 1;
		}
		
		public void release() {
			context = null;
			items.clear();
		}

	}


	public void stopAutoScroll() {
		handler.removeCallbacks(autoScrollTask);
	}
	
	public void startAutoScroll() {
		handler.postDelayed(autoScrollTask, autoScrollIntervalMs);
	}

}
