/*
 * Shows one expert's profile: header details, a follow toggle and four tabbed lists.
 * cancelMatchingRequests reads the expert and user ids from the launching intent, binds the header
 * views and requests the expert's details with the stored token. The results are then written to
 * the header by showExpert. initTabs builds the tab fragments into a ViewPager under a tab strip.
 * onCreate must call cancelMatchingRequests first, because initTabs reads the ids, viewPager,
 * scrollableLayout and tabStrip that it assigns. Follow clicks send add or cancel requests whose
 * callbacks are handed this activity.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.ui.adapter.ExpertFragmentAdapter;
import com.example.onlinestudy.ui.expert.ExpertCourseListFragment;
import com.example.onlinestudy.ui.expert.ExpertLiteratureListFragment;
import com.example.onlinestudy.ui.expert.ExpertPostListFragment;
import com.example.onlinestudy.ui.expert.ExpertVideoListFragment;
import com.example.onlinestudy.ui.expert.ScrollableFragment;
import com.example.onlinestudy.util.DensityUtil;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.widget.CircleTransformation;
import com.example.onlinestudy.widget.ExpandableTextView;
import com.example.onlinestudy.widget.PagerSlidingTabStrip;
import com.example.onlinestudy.widget.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields here are filled once in cancelMatchingRequests and showExpert; the non-private ones are
 * reachable from other classes in the package, such as the callbacks built with this activity.
 */
public class ExpertDetailActivity
        extends BaseToolBarActivity
        implements View.OnClickListener
{
	/**
	 * Intent extra keys written by start and read back in cancelMatchingRequests.
	 */
	public static final String EXTRA_EXPERT_ID = "expertID";
	public static final String EXTRA_USER_ID = "userID";
	private static final String TAG = "ExpertDetailActivity";
	Expert expert;
	private String expertHead;
	private String expertName;
	private String orgName;
	private String hospitalName;
	private int literatureCount;
	private int courseCount;
	private int postCount;
	private String expertDesc;
	private String signature;
	private int followCount;
	/**
	 * Set by showExpert and read by onClick to choose between the cancel and add follow requests.
	 */
	boolean following;
	private String expertId;
	private String userId;
	ScrollableLayout scrollableLayout;
	private ImageView avatarView;
	private TextView expertNameView;
	private TextView hospitalView;
	private TextView signatureView;
	private TextView courseCountView;
	private TextView literatureCountView;
	private TextView postCountView;
	TextView followerCountView;
	private TextView videoCountView;
	private ExpandableTextView introTextView;
	private Button followButton;
	private ImageView backView;
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private ExpertFragmentAdapter pagerAdapter;
	private LinearLayout headerLayout;
	private TextView titleView2;

	/**
	 * Builds an explicit intent carrying both ids; if either id is null, getStringExtra returns
	 * null for it in the new activity.
	 */
	public static void start(Context context,
	                         String expertId,
	                         String userId)
	{
		Intent intent = new Intent(context, ExpertDetailActivity.class);
		intent.putExtra(EXTRA_EXPERT_ID, expertId);
		intent.putExtra(EXTRA_USER_ID, userId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expert_detail);
		cancelMatchingRequests();
		initTabs();
	}

	/**
	 * Besides binding views, this starts the expert detail request, installs the expand listener
	 * on the intro text and creates pagerAdapter.
	 */
	private void cancelMatchingRequests()
	{
		this.expertId = getIntent().getStringExtra(EXTRA_EXPERT_ID);
		this.userId = getIntent().getStringExtra(EXTRA_USER_ID);
		this.headerLayout = (LinearLayout) findViewById(R.id.ll_header);
		this.viewPager = (ViewPager) findViewById(R.id.viewpager);
		this.scrollableLayout = (ScrollableLayout) findViewById(R.id.scrollableLayout);
		this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);

		this.introTextView = (ExpandableTextView) findViewById(R.id.etv_expert_intro_detail);
		this.backView = (ImageView) findViewById(R.id.iv_back);
		this.avatarView = (ImageView) findViewById(R.id.iv_expert_avatar);
		this.followButton = ((Button) findViewById(R.id.tv_follow));
		this.expertNameView = ((TextView) findViewById(R.id.tv_expert_name));
		this.hospitalView = ((TextView) findViewById(R.id.tv_expert_hospital));
		this.signatureView = ((TextView) findViewById(R.id.tv_expert_signature));
		this.courseCountView = ((TextView) findViewById(R.id.tv_course_count));
		this.literatureCountView = ((TextView) findViewById(R.id.tv_literature_count));
		this.postCountView = ((TextView) findViewById(R.id.tv_post_count));
		this.followerCountView = ((TextView) findViewById(R.id.tv_follower_count));
		this.videoCountView = ((TextView) findViewById(R.id.tv_video_count));
		String token = ConfigProvider.getUserPrefs().getToken();
		// The expert id and the user's token go to the detail endpoint; the response is delivered
		// through ExpertDetailCallback, which holds this activity.
		OnlineStudyApi.getExpertDetail(this, "/api/GetExpertById", this.expertId, token, new ExpertDetailCallback(this));
		this.introTextView.setOnExpandStateChangeListener(new ExpandableTextListener(this));
		this.pagerAdapter = new ExpertFragmentAdapter(this, getSupportFragmentManager());
	}

	/**
	 * A null expert leaves every view untouched and sets no click listeners, so follow and back
	 * taps do nothing until non-null data arrives.
	 */
	void showExpert(Expert expertInfo)
	{
		if (expertInfo != null)
		{
			expertHead = expertInfo.getExpertHead();
			expertName = expertInfo.getExpertName();
			orgName = expertInfo.getOrgName();
			hospitalName = expertInfo.getOrgName();
			signature = expertInfo.getSignature();
			following = expertInfo.isFollow();
			expertDesc = expertInfo.getExpertDesc();
			followCount = expertInfo.getFollowCount();
			courseCount = expertInfo.getCourseCount();
			postCount = expertInfo.getUserPostCount();
			literatureCount = expertInfo.getLiteratureCount();
			this.expertNameView.setText(this.expertName);
			this.hospitalView.setText(this.hospitalName);
			this.signatureView.setText(this.signature);
			updateFollowButton(this.following);
			// Counts go through String.valueOf because TextView.setText(int) would treat a bare
			// int as a string resource id.
			this.courseCountView.setText(String.valueOf(this.courseCount));
			this.literatureCountView.setText(String.valueOf(this.literatureCount));
			this.postCountView.setText(String.valueOf(this.postCount));
			this.followerCountView.setText(String.valueOf(this.expert.getFollowCount()));
			this.videoCountView.setText(String.valueOf(this.expert.getVideoCount()));
			// expertDesc must be non-null here; trim strips surrounding whitespace before the text
			// is shown.
			this.introTextView.setText(this.expertDesc.toString().trim());

			// The avatar loads through Glide, is cropped by CircleTransformation, and shows the
			// expert icon placeholder while loading.
			Glide.with(this).load(this.expertHead)
					.transform(new BitmapTransformation[]{new CircleTransformation(this)})
					.placeholder(R.drawable.details_icon_zhuanjia).into(this.avatarView);

			// Listeners are attached only here, after data exists, so a follow tap always has an
			// expert id and a follow state to act on.
			this.followButton.setOnClickListener(this);
			this.backView.setOnClickListener(this);
		}
	}

	/**
	 * Tab positions are fixed: 0 video, 1 course, 2 literature (all keyed by expertId), 3 posts
	 * (keyed by userId). The expert_tab_titles array is indexed by the same position, so it needs
	 * at least four entries.
	 */
	private void initTabs()
	{
		List<ScrollableFragment> fragments = new ArrayList<ScrollableFragment>();
		ExpertVideoListFragment videoFragment = ExpertVideoListFragment.newInstance(expertId);
		ExpertCourseListFragment courseFragment = ExpertCourseListFragment.newInstance(expertId);
		ExpertLiteratureListFragment literatureFragment = ExpertLiteratureListFragment.newInstance(expertId);
		ExpertPostListFragment postFragment = ExpertPostListFragment.newInstance(userId);

		fragments.add(videoFragment);
		fragments.add(courseFragment);
		fragments.add(literatureFragment);
		fragments.add(postFragment);
		viewPager.setAdapter(new ExpertPagerAdapter(getSupportFragmentManager(), fragments, getResources().getStringArray(R.array.expert_tab_titles)));
		// The video fragment is made the initial scroll container, matching setCurrentItem(0)
		// below.
		this.scrollableLayout.getHelper().setCurrentScrollableContainer(videoFragment);
		this.tabStrip.setViewPager(this.viewPager);
		// 14 sp is converted to pixels before being passed to the tab strip, so tab text keeps the
		// same scaled size across screen densities.
		int textSize = DensityUtil.sp2px(this, 14.0F);
		this.tabStrip.setTextSize(textSize);
		// The listener receives the same fragment list as the adapter, so page indexes line up
		// with fragments.
		this.tabStrip.setOnPageChangeListener(new ExpertPagerPageChangeListener(this, fragments));
		// With four pages and a limit of four, the pager keeps every tab's fragment alive instead
		// of destroying pages as the user swipes.
		this.viewPager.setOffscreenPageLimit(fragments.size());
		this.viewPager.setCurrentItem(0);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			// Clicks from any other view are ignored.
			default:
			{
				break;
			}

			case R.id.tv_follow:
			{
				// If the user is not logged in, no request is sent and the button state is
				// unchanged.
				boolean isLogin = LoginChecker.checkLogin(this);
				if (isLogin)
				{
					String token = ConfigProvider.getUserPrefs().getToken();
					// The same "4" argument and expertId go to both endpoints; only the path, API
					// method and callback differ by follow state.
					if (this.following)
					{
						// The loading dialog is opened before the request, here and in the add
						// branch.
						LoadingDialog.show(this);
						OnlineStudyApi.removeFavorite(this, "/api/CancelFollow", token, "4", this.expertId, new UnfollowResultCallback(this));
					}
					else
					{
						LoadingDialog.show(this);
						OnlineStudyApi.addFavorite(this, "/api/AddFollow", token, "4", this.expertId, new FollowResultCallback(this));
					}
				}
				break;
			}

			case R.id.iv_back:
			{
				onBackPressed();
				break;
			}
		}
	}

	/**
	 * Switches the button between the cancel-follow style (gray text on gray background) and the
	 * add-follow style (primary color with green stroke); showExpert calls it with the loaded
	 * state.
	 */
	final void updateFollowButton(boolean followed)
	{
		if (followed)
		{
			this.followButton.setText(getString(R.string.cancel_follow));
			this.followButton.setTextColor(getResources().getColor(R.color.font_user_center_gray));
			this.followButton.setBackgroundResource(R.drawable.gray_transparent_corners);
		}
		else
		{
			this.followButton.setText(getString(R.string.add_follow));
			this.followButton.setTextColor(getResources().getColor(R.color.colorPrimary));
			this.followButton.setBackgroundResource(R.drawable.green_stroke_cornerslrs);
		}
	}


	/**
	 * Maps each pager position straight to the same index in the fragment list and the titles
	 * array; as a static nested class it keeps no reference to the activity.
	 */
	private static class ExpertPagerAdapter extends FragmentPagerAdapter
	{

		/**
		 * Stores the caller's list reference, the same list handed to the page-change listener.
		 */
		private List<ScrollableFragment> fragments;
		private String[] titles;

		public ExpertPagerAdapter(FragmentManager fm, List<ScrollableFragment> fragments, String... titles)
		{
			super(fm);
			this.fragments = fragments;
			this.titles = titles;
		}

		@Override
		public Fragment getItem(int position)
		{
			return this.fragments.get(position);
		}

		@Override
		public int getCount()
		{
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			// Throws ArrayIndexOutOfBoundsException if titles has fewer entries than the fragment
			// count.
			return titles[position];
		}
	}


}
