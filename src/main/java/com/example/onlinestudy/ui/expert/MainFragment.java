/*
 * Builds the home screen: a banner pager above shortcut entries and five sections of cards (online
 * meetings, offline meetings, training, experts, courses). The view tree is inflated once and kept
 * in rootView, so later view creations reuse it. bindListeners, which runs at the end of the first
 * build, schedules a delayed refresh. RefreshRunnable then calls loadBanner and loadHomeList,
 * whose callbacks, BannerCallback and HomeListCallback, call back into showBanner and
 * showProductList. Pull-to-refresh and the retry button run the same two loads, and the
 * package-private fields are shared with these helper classes.
 */
package com.example.onlinestudy.ui.expert;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.okhttp.CacheType;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.MeetStyle;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.model.JsonBanner;
import com.example.onlinestudy.model.JsonMainProductList;
import com.example.onlinestudy.model.MainProductList;
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.ui.activity.SearchHomeActivity;
import com.example.onlinestudy.util.BannerController;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.util.DensityUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.InfiniteIconPageIndicator;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.MainViewPager;
import com.example.onlinestudy.widget.SixteenToNineImageView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 首页普通模式
 */
public class MainFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page name for the analytics start and end calls; also used as the log tag.
     */
    private static final String TAG = "MainFragment";
    /**
     * Kept across onCreateView calls so the same inflated tree and its bound listeners are reused
     * instead of being rebuilt.
     */
    View rootView;
    //刷新
    SwipeRefreshLayout refreshLayout;
    //广告
    RelativeLayout adContainer;
    //广告布局
    MainViewPager bannerPager;
    InfiniteIconPageIndicator bannerIndicator;
    /**
     * Created in onCreate with the fragment's handler and set up again on each successful banner
     * load; its auto scroll is stopped in onDestroy.
     */
    BannerController bannerManager;

    View trailerView;           //预告片
    View institutionView;       //机构大全
    View expertView;            //名家  -> 专家
    View courseView;            //名课  -> 专家课程
    View trainView;             //名训  -> 培训

    //布局
    View productLayout;        //会议，专家，课程，培训

    //会议 名家 名课 名训
    private LinearLayout onlineLayout;          //视频会议
    private LinearLayout offlineLayout;         //会议会议
    private LinearLayout trainLayout;           //名训  -> 培训
    private LinearLayout expertLayout;          //名家  -> 专家
    private LinearLayout courseLayout;          //名课  -> 专家课程

    //头部分组文字
    private TextView onlineLabel;
    private TextView offlineLabel;
    private TextView trainLabel;
    private TextView expertLabel;
    private TextView courseLabel;

    /**
     * Shared with BannerCallback, HomeListCallback and MainRetryListener, which switch it between
     * the loading, error and content states.
     */
    LoadingLayout loadingLayout;

    /**
     * Created in onCreate and handed to BannerController; cleared in onDestroy.
     */
    Handler handler;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment MainFragment.
     */
    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    public MainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call onCreateOptionsMenu is not invoked, so the search action would not
        // appear.
        setHasOptionsMenu(true);
        // The handler must exist before the BannerController that receives it is built.
        handler = new Handler();
        bannerManager = new BannerController(handler);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search: {
                Intent intent = new Intent();
                // Tells the search screen that it was opened from home, using a string resource as
                // the searchType value.
                intent.putExtra("searchType", getResources().getString(R.string.search_home));
                intent.setClass(getActivity(), SearchHomeActivity.class);
                startActivity(intent);
                break;
            }

        }

        // Returns the superclass result even after search is handled, so this method does not
        // report the click as consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so analytics records the time spent on this page.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs on every view creation, so the activity title is reset to the app name whenever
        // this fragment's view returns.
        getActivity().setTitle(getString(R.string.app_name));
        // Only the first call inflates, finds views and binds listeners. Later calls reuse
        // rootView, so the initial refresh in bindListeners is scheduled once per fragment
        // instance.
        if (rootView == null) {
            // Inflated without a parent; the caller attaches the returned view.
            rootView = inflater.inflate(R.layout.fragment_main, null);
            AutoUtils.autoSize(rootView);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);
            loadingLayout = (LoadingLayout) rootView.findViewById(R.id.fl_loading);

            adContainer = (RelativeLayout) rootView.findViewById(R.id.adPagerC);
            // Must run after adContainer is found, because it replaces that view's layout params.
            initAdLayout();

            bannerPager = (MainViewPager) rootView.findViewById(R.id.main_banner);
            bannerIndicator = (InfiniteIconPageIndicator) rootView.findViewById(R.id.indicator);



            trailerView = rootView.findViewById(R.id.tv_trailer);
            institutionView = rootView.findViewById(R.id.tv_institution);
            expertView = rootView.findViewById(R.id.tv_expert);
            courseView = rootView.findViewById(R.id.tv_course);
            trainView = rootView.findViewById(R.id.tv_train);

            productLayout = rootView.findViewById(R.id.layout_product);
            onlineLabel = (TextView) rootView.findViewById(R.id.tv_list_online);
            offlineLabel = (TextView) rootView.findViewById(R.id.tv_list_offline);
            trainLabel = (TextView) rootView.findViewById(R.id.tv_list_train);
            expertLabel = (TextView) rootView.findViewById(R.id.tv_list_expert);
            courseLabel = (TextView) rootView.findViewById(R.id.tv_list_course);

            onlineLayout = (LinearLayout) rootView.findViewById(R.id.layout_online);
            offlineLayout = (LinearLayout) rootView.findViewById(R.id.layout_offline);
            trainLayout = (LinearLayout) rootView.findViewById(R.id.layout_train);
            expertLayout = (LinearLayout) rootView.findViewById(R.id.layout_expert);
            courseLayout = (LinearLayout) rootView.findViewById(R.id.layout_course);

            // Runs last because it uses every view found above.
            bindListeners();
        }

        // A reused rootView can still be attached to the container of the previous view. A view
        // can have only one parent, so it is detached here before being returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 初始化广告栏尺寸大小
     */
    private void initAdLayout() {
        int w = (int) DensityUtil.getScreenWidth(getActivity());
        // The banner height is 15/32 of the screen width. For a screen 1080 pixels wide, 1080 * 15
        // / 32 = 506 after integer division.
        int h = w * 15 / 32;
        // Width matches the parent and height is fixed, so the ratio stays the same on any screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        adContainer.setLayoutParams(params);
        Log.e(TAG, "width:" + w + "height:" + h);

    }

    /**
     * One listener serves every shortcut and label view; MainClickListener tells them apart by
     * view id.
     */
    View.OnClickListener clickListener = new MainClickListener(this);




    private void bindListeners() {
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        // Retry shows the loading state and reloads both requests immediately, without the delay
        // used by refresh.
        loadingLayout.setOnRetryClickListener(new MainRetryListener(this));

        //首页列表
        trailerView.setOnClickListener(clickListener);
        institutionView.setOnClickListener(clickListener);
        expertView.setOnClickListener(clickListener);
        courseView.setOnClickListener(clickListener);
        trainView.setOnClickListener(clickListener);

        // The section labels are clickable too and open the full list for their section.
        onlineLabel.setOnClickListener(clickListener);
        offlineLabel.setOnClickListener(clickListener);
        trainLabel.setOnClickListener(clickListener);
        expertLabel.setOnClickListener(clickListener);
        courseLabel.setOnClickListener(clickListener);

        // Schedules the first load once listeners exist, so building the view also starts the
        // initial data requests.
        refreshDelayed();
    }

    /**
     * 加载Banner
     */
    void loadBanner() {
        String url = "/api/GetBanner";

        // The result or failure goes to BannerCallback, which calls showBanner or shows the error
        // state.
        OnlineStudyApi.getBanners(getActivity(), url, CacheType.NETWORK_ELSE_CACHED,
                new BannerCallback(this));
    }

    /**
     * 加载首页列表
     */
    void loadHomeList() {
        String url = "/api/GetHomeList";

        // HomeListCallback stops the spinner, then calls showProductList on success or hides the
        // product section on failure.
        OnlineStudyApi.getMainProducts(getActivity(), url, CacheType.NETWORK_ELSE_CACHED,
                new HomeListCallback(this));
    }

    /**
     * 展示首页列表数据
     */
    void showProductList(JsonMainProductList json) {
        // A null response hides the whole product section and shows no message.
        if (json == null) {
            productLayout.setVisibility(View.GONE);
            return;
        }

        MainProductList data = json.getData();
        // A non-zero code or missing data also hides the section and shows the server message as a
        // toast; 0 is the only code accepted as success.
        if (json.getCode() != 0 || json.getData() == null) {
            productLayout.setVisibility(View.GONE);
            ToastUtil.showToast(json.getMessage());
            return;
        }

        productLayout.setVisibility(View.VISIBLE);

        List<Product> videoMeets = data.getOnlineMeeting();
        List<Product> meets = data.getOfflineMeeting();
        List<Product> trains = data.getTraining();
        List<Expert> experts = data.getExpert();
        List<Product> courses = data.getCourse();

        // Each fill clears its container first, so a repeated refresh replaces the cards instead
        // of adding to them; a null or empty list leaves that section empty.
        fillProducts(onlineLayout, videoMeets);
        fillProducts(offlineLayout, meets);
        fillProducts(trainLayout, trains);

        fillProducts(courseLayout, courses);
        fillExperts(expertLayout, experts);

        //设置头部显示
        if (videoMeets != null && videoMeets.size() > 0) {
            // Each section header is visible only when its list has at least one item, so an empty
            // section shows neither a header nor cards.
            onlineLabel.setVisibility(View.VISIBLE);
        } else {
            onlineLabel.setVisibility(View.GONE);
        }

        if (meets != null && meets.size() > 0) {
            offlineLabel.setVisibility(View.VISIBLE);
        } else {
            offlineLabel.setVisibility(View.GONE);
        }

        if (trains != null && trains.size() > 0) {
            trainLabel.setVisibility(View.VISIBLE);
        } else {
            trainLabel.setVisibility(View.GONE);
        }

        if (courses != null && courses.size() > 0) {
            courseLabel.setVisibility(View.VISIBLE);
        } else {
            courseLabel.setVisibility(View.GONE);
        }

        if (experts != null && experts.size() > 0) {
            expertLabel.setVisibility(View.VISIBLE);
        } else {
            expertLabel.setVisibility(View.GONE);
        }

    }

    /**
     * 添加一行
     */
    private LinearLayout addRow(LinearLayout root) {
        // Product rows get 10dp side margins; these margins and the gap between cards account for
        // the 30dp subtracted in fillProducts.
        LinearLayout rowLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.leftMargin = DensityUtil.dp2px(getActivity(), 10f);
        rowParams.rightMargin = DensityUtil.dp2px(getActivity(), 10f);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setLayoutParams(rowParams);

        root.addView(rowLayout);

        return rowLayout;
    }

    /**
     * Expert rows have no side margins, because each card carries its own left margin; rows are
     * spaced by a 10dp bottom margin.
     */
    private LinearLayout addExpertRow(LinearLayout root) {
        LinearLayout rowLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowParams.setMargins(0, 0, 0, DensityUtil.dp2px(getActivity(), 10f));
        rowLayout.setLayoutParams(rowParams);

        root.addView(rowLayout);

        return rowLayout;
    }

    /**
     * 展示首页 视频会议 会议会议 名训 名课
     */
    private void fillProducts(LinearLayout root, List<Product> products) {
        // Clears the container before the empty check, so an empty list still removes the cards
        // from an earlier load.
        root.removeAllViews();

        // Card width is half of the screen width minus 30dp, and the shift by one does the
        // halving. If 30dp converts to 90 pixels on a 1080-pixel screen, (1080 - 90) >> 1 = 495.
        int w = (int) (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 30f)) >> 1;
        // Height is 80 percent of the width; in the example above, 495 * 0.8 gives 396.
        int h = (int) (w * 0.8);
        // Every card in this call shares this one params object, so a margin set on it applies to
        // all the cards that use it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        if (products == null || products.size() <= 0) {
            return;
        }

        int index = 0;
        LinearLayout rowLayout = null;
        for (Product product : products) {
            // Every even index starts a new row, giving two cards per row; an odd count leaves one
            // card alone in the last row.
            if (index % 2 == 0) {
                rowLayout = addRow(root);
                params.rightMargin = DensityUtil.dp2px(getActivity(), 10f);
            }

            // Inflated without a parent, so the params set below decide the card's size in its
            // row.
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_meeting, null);
            SixteenToNineImageView meetingImageView = (SixteenToNineImageView) rootView.findViewById(R.id.item_meeting_img);
            ImageView saleLabel = (ImageView) rootView.findViewById(R.id.item_sales_label);
            TextView meetName = (TextView) rootView.findViewById(R.id.tv_name);
            TextView address = (TextView) rootView.findViewById(R.id.tv_label_first);
            TextView time = (TextView) rootView.findViewById(R.id.tv_time);
            TextView mStatus = (TextView) rootView.findViewById(R.id.tv_status);
            TextView viewCount = (TextView) rootView.findViewById(R.id.tv_label_second);

            rootView.setLayoutParams(params);
            // Glide loads the cover into the image view, shows a placeholder until the image
            // arrives, and caches the transformed result on disk.
            Glide.with(getActivity()).load(product.getMeetPhonePic()).centerCrop().placeholder(R.drawable.loading_video).diskCacheStrategy(DiskCacheStrategy.RESULT).into(meetingImageView);
            meetName.setText(product.getMeetName());
            // The sale badge is shown when any of the two fee flags or the offline flag equals 1.
            if (product.getIsLiveFee() == 1 || product.getIsViewFee() == 1 || product.getIsOffLine() == 1) {
                //是否收费会议；0：否；1：是
                saleLabel.setVisibility(View.VISIBLE);
            } else {
                saleLabel.setVisibility(View.GONE);
            }
            // The date range is set for every type; the training case sets it again to the same
            // value.
            time.setText(DateUtil.formatDateRange(product.getStartTime(), product.getEndTime()));

            int meetType =  product.getMeetType();                                  //meetType  会议类型;1：线上会议；2：会议会议; 3: 名训
            int meetStyle = product.getMeetStyle();                                  //会议样式
            int meetStatus = product.getMeetStatus();                              //会议状态;1：进行中；2：已结束；3：未开始
            int makingStatus = product.getMakingStatus();                           //是否在制作回放;1：正在制作

            // Types 1 and 2 share one branch that chooses the status by meeting style. Type 3
            // fills only the view count. Any other type leaves the status and first label as
            // inflated.
            switch (meetType) {
                case 1:   //视频会议
                case 2:
                    // Online and mixed styles show a status of live, upcoming, replay being made,
                    // or replay, plus the play count. Offline style shows in progress, upcoming or
                    // ended, plus the organisation name. A style that matches neither sets no
                    // status and no first label.
                    if (meetStyle == MeetStyle.Online.style() || meetStyle == MeetStyle.OnlineAndOffline.style()) {

                        if (meetStatus == 1) {  //视频已经开始
                            mStatus.setText(getString(R.string.living));
                            mStatus.setBackgroundResource(R.drawable.cornors_orange);
                        } else if (meetStatus == 3) {   //视频会议没开始
                            mStatus.setText(getString(R.string.trailer));
                            // A resource id of 0 removes the background, so only the live and
                            // replay-being-made states keep the orange badge.
                            mStatus.setBackgroundResource(0);
                        } else if (meetStatus == 2) {   //视频会议已结束
                            if (makingStatus == 1) {    //正在制作回放
                                mStatus.setText(getString(R.string.making));
                                mStatus.setBackgroundResource(R.drawable.cornors_orange);
                            } else {
                                mStatus.setText(getString(R.string.replay));
                                mStatus.setBackgroundResource(0);
                            }
                        }

                        address.setText(String.format(getString(R.string.play_count), product.getViewCount()));
                    } else if (meetStyle == MeetStyle.Offline.style()) {  //会议
                        if (meetStatus == 1) {  //会议已经开始
                            mStatus.setText(getString(R.string.ing));
                            mStatus.setBackgroundResource(R.drawable.cornors_orange);
                        } else if (meetStatus == 3) { //会议没开始
                            mStatus.setText(getString(R.string.trailer));
                            mStatus.setBackgroundResource(0);
                        } else if (meetStatus == 2) {  //会议已结束
                            mStatus.setText(getString(R.string.end));
                            mStatus.setBackgroundResource(0);
                        }

                        address.setText(product.getOrgName());
                    }
                    break;
                case 3://名训
                    time.setText(DateUtil.formatDateRange(product.getStartTime(), product.getEndTime()));
                    address.setText(String.format(getString(R.string.play_count), product.getViewCount()));
                    break;

            }

            // Only the cover image is clickable; it opens playback for this product.
            rootView.findViewById(R.id.item_meeting_img).setOnClickListener(new MeetingClickListener(this, product));



            // rowLayout is never null here, because index 0 always creates a row first.
            rowLayout.addView(rootView);
            index++;
        }
    }

    /**
     * 展示专家列表，每行三个
     */
    private void fillExperts(LinearLayout root, List<Expert> experts) {
        root.removeAllViews();

        // Three experts per row: the screen width minus 40dp, divided by 3. With 1080 pixels and
        // 40dp as 120 pixels, each card is (1080 - 120) / 3 = 320.
        int w = (int) (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 40f)) / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (experts == null || experts.size() <= 0) {
            return;
        }

        int index = 0;
        LinearLayout rowLayout = null;
        for (Expert expert : experts) {
            // Every third index starts a new row. The 10dp left margin is set on the shared
            // params, so every expert card gets it.
            if (index % 3 == 0) {
                rowLayout = addExpertRow(root);
                params.leftMargin = DensityUtil.dp2px(getActivity(), 10f);
            }

            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_main_expert, null);
            ImageView expertImage = (ImageView) rootView.findViewById(R.id.item_expert_img);
            TextView name = (TextView) rootView.findViewById(R.id.tv_name);
            TextView course = (TextView) rootView.findViewById(R.id.tv_label_first);
            TextView follw = (TextView) rootView.findViewById(R.id.tv_label_second);

            rootView.setLayoutParams(params);
            Glide.with(getActivity()).load(expert.getExpertHead()).centerCrop().placeholder(R.drawable.loading_expert).diskCacheStrategy(DiskCacheStrategy.RESULT).into(expertImage);
            name.setText(expert.getExpertName());
            course.setText(String.format(getString(R.string.expert_count), expert.getCourseCount()));
            follw.setText(String.format(getString(R.string.follw_count), expert.getFollowCount()));

            // Only the avatar opens the expert detail screen.
            expertImage.setOnClickListener(new ExpertClickListener(this, expert));

            rowLayout.addView(rootView);
            index++;
        }
    }

    /**
     * 展示banner
     */
    void showBanner(JsonBanner json) {
        // Null, missing or empty banner data returns early and leaves the pager and the loading
        // state unchanged.
        if (json == null || json.getData() == null || json.getData().isEmpty()) {
            return;
        }
        // HomeListCallback also shows the content state, so either successful load can clear the
        // loading state.
        loadingLayout.showContent();
        List banners = json.getData();

        // Runs on every successful load, so a refresh passes the new banner list to the same
        // controller.
        bannerManager.setup(getActivity(), bannerPager, banners, bannerIndicator,
                refreshLayout, R.drawable.selector_main_marquee_indicator);
    }

    private void refreshDelayed() {
        // The loads start 600 ms after this call, posted through the refresh layout;
        // RefreshRunnable shows the spinner and starts both requests.
        refreshLayout.postDelayed(new RefreshRunnable(this) , 600);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same delayed path as the first load.
        refreshDelayed();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the banner auto scroll so that it no longer runs after the fragment is destroyed.
        bannerManager.stopAutoScroll();

        handler = null;
    }

}
