/*
 * Builds and drives the "me" page: a pull-to-zoom scroll view with the avatar, nickname,
 * signature, follow counts, message badge, expert and organization sections and shortcut rows. On
 * each resume it reads the login flag from the user prefs, updates the logged-out views and, when
 * logged in, asks the server for the profile through MyInfoCallback. That callback either binds
 * the fresh profile and then refreshes the badge and identity sections, or falls back to
 * showLocalUserInfo, which reads the cached values. Every view wired in bindClickListeners shares
 * one UserClickListener, which reads userType and identityStatus from here to choose the screen.
 */
package com.example.onlinestudy.ui.expert;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.MyInfo;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.widget.CircleTransformation;
import com.example.onlinestudy.widget.PullToZoomScrollViewEx;
import com.umeng.analytics.MobclickAgent;

public class UserFragment extends Fragment {

    private static final String PAGE_NAME = "UserFragment";
    /**
     * Role codes held in userType and assigned by setUserType; before the first profile arrives
     * userType is 0, which matches none of them.
     */
    public static final int ROLE_USER = 2;
    public static final int ROLE_ORGANIZATION = 3;
    public static final int ROLE_EXPERT = 7;
    View rootView;
    View zoomView;
    View contentView;
    View headerView;
    PullToZoomScrollViewEx scrollView;
    View followExpertLayout;
    View followAgencyLayout;
    ImageView avatarView;
    TextView unLoginText;
    TextView nicknameText;
    TextView signatureText;
    TextView followExpertCountText;
    TextView followAgencyCountText;
    LinearLayout loggedInLayout;
    BGABadgeTextView messageBadgeText;
    LinearLayout myMsgLayout;
    LinearLayout expertLayout;
    LinearLayout organizationLayout;
    TextView meetingText;
    TextView courseText;
    TextView literatureText;
    TextView trainText;
    TextView playHistoryText;
    TextView shopCartText;
    TextView orderText;
    TextView settingText;
    TextView approveExpertText;
    TextView approveOrgText;
    int userType;//身份：机构账户 专家用户 普通用户
    /**
     * Read by updateIdentityViews and UserClickListener; -1, 10, 20 and 21 select the check_none,
     * wait_check, checked and check_fail labels.
     */
    int identityStatus;//认证状态
    /**
     * Used only for plain users: 2 shows the expert section alone, 1 the organization section
     * alone, and -1 both with the divider.
     */
    private int identityType;//身份：专家or机构
    TextView service24hText;
    LinearLayout service24hLayout;
    View dividerView;
    private ApiRequest myInfoRequest;
    /**
     * Static, so it is shared by every instance and outlives the fragment; bindMyInfo sets it from
     * the profile and BadgeDismissListener sets it to zero when the badge is dragged away.
     */
    public static int myNewsCount;

    public UserFragment() {
    }

    public static UserFragment newInstance() {
        UserFragment fragment = new UserFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is built once and kept in rootView, so later calls reuse the same views,
        // fields and listeners instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user, container, false);
            // The header, zoom and content parts are inflated without a parent and handed to the
            // scroll view through its setters below.
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.user_head_view, null, false);
            zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.user_zoom_view, null, false);
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.user_content_view, null, false);
            scrollView = (PullToZoomScrollViewEx) rootView.findViewById(R.id.scroll_view);
            scrollView.setHeaderView(headerView);
            scrollView.setZoomView(zoomView);
            scrollView.setScrollContentView(contentView);
            // This must run after scrollView is found, because it sets the header layout params on
            // it.
            setupHeaderLayout();
            followExpertLayout = scrollView.getRootView().findViewById(R.id.layout_follow_expert);
            followAgencyLayout = scrollView.getRootView().findViewById(R.id.layout_follow_agency);
            service24hLayout = (LinearLayout) scrollView.getRootView().findViewById(R.id.ll_24hmb_service);
            unLoginText = (TextView) scrollView.getRootView().findViewById(R.id.tv_un_login);
            avatarView = (ImageView) scrollView.getRootView().findViewById(R.id.iv_user_avator);
            nicknameText = (TextView) scrollView.getRootView().findViewById(R.id.tv_user_name);
            signatureText = (TextView) scrollView.getRootView().findViewById(R.id.tv_user_signature);
            followExpertCountText = (TextView) scrollView.getRootView().findViewById(R.id.tv_follow_expertnumber);
            followAgencyCountText = (TextView) scrollView.getRootView().findViewById(R.id.tv_follow_agencynumber);
            myMsgLayout = (LinearLayout) scrollView.getRootView().findViewById(R.id.ll_my_msg);
            loggedInLayout = (LinearLayout) scrollView.getRootView().findViewById(R.id.ll_logined);
            expertLayout = (LinearLayout) scrollView.getRootView().findViewById(R.id.ll_expert);
            organizationLayout = (LinearLayout) scrollView.getRootView().findViewById(R.id.ll_organization);
            messageBadgeText = (BGABadgeTextView) scrollView.getRootView().findViewById(R.id.tv_message_user);
            meetingText = (TextView) scrollView.getRootView().findViewById(R.id.tv_meeting_user);
            courseText = (TextView) scrollView.getRootView().findViewById(R.id.tv_course_user);
            literatureText = (TextView) scrollView.getRootView().findViewById(R.id.tv_literature_user);
            trainText = (TextView) scrollView.getRootView().findViewById(R.id.tv_train_user);
            playHistoryText = (TextView) scrollView.getRootView().findViewById(R.id.tv_playhistory_user);
            shopCartText = (TextView) scrollView.getRootView().findViewById(R.id.tv_shopcart_user);
            orderText = (TextView) scrollView.getRootView().findViewById(R.id.tv_order_user);
            settingText = (TextView) scrollView.getRootView().findViewById(R.id.tv_setting_user);
            approveExpertText = (TextView) scrollView.getRootView().findViewById(R.id.tv_approve_expert);
            approveOrgText = (TextView) scrollView.getRootView().findViewById(R.id.tv_approve_org);
            service24hText = (TextView) scrollView.getRootView().findViewById(R.id.tv_24hmb_service);
            dividerView = scrollView.getRootView().findViewById(R.id.view_divider);
            bindClickListeners();
        }
        // A cached rootView may still be attached to an earlier container, and Android will not
        // add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void bindClickListeners() {
        followAgencyLayout.setOnClickListener(clickListener);
        followExpertLayout.setOnClickListener(clickListener);
        avatarView.setOnClickListener(clickListener);
        unLoginText.setOnClickListener(clickListener);
        myMsgLayout.setOnClickListener(clickListener);
        expertLayout.setOnClickListener(clickListener);
        organizationLayout.setOnClickListener(clickListener);
        meetingText.setOnClickListener(clickListener);
        courseText.setOnClickListener(clickListener);
        literatureText.setOnClickListener(clickListener);
        trainText.setOnClickListener(clickListener);
        playHistoryText.setOnClickListener(clickListener);
        shopCartText.setOnClickListener(clickListener);
        orderText.setOnClickListener(clickListener);
        settingText.setOnClickListener(clickListener);
        service24hLayout.setOnClickListener(clickListener);
    }

    /**
     * Does nothing when no profile request has been made, for example while logged out.
     */
    public void cancelRequest() {
        if (myInfoRequest != null) {
            myInfoRequest.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (avatarView != null) {
            // Glide.clear drops any pending image load into the avatar.
            Glide.clear(avatarView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending profile request as the view goes away, because its callback updates
        // this page's views.
        cancelRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        // The login flag is read once and used for both steps, so the request and the visible
        // state agree.
        boolean isLoggedIn = ConfigProvider.getUserPrefs().isLoggedIn();
        requestMyInfo(isLoggedIn);
        updateLoginState(isLoggedIn);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    private void updateLoginState(boolean isLoggedIn) {
        // The badge is hidden on every pass; only updateNewsBadge, after a successful profile
        // reply, shows it again.
        if (messageBadgeText.isShowBadge()) {
            messageBadgeText.hiddenBadge();
        }
        unLoginText.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        loggedInLayout.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        service24hLayout.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        // When logged in, the expert and organization sections are left untouched here, and
        // updateIdentityViews sets them once the profile arrives.
        if (!isLoggedIn) {
            expertLayout.setVisibility(View.GONE);
            organizationLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            // When logged out, the avatar shows the bundled icon_me, cropped to a circle like the
            // profile picture.
            Glide.with(this)
                    .load(Integer.valueOf(R.drawable.icon_me))
                    .transform(new BitmapTransformation[]{new CircleTransformation(getActivity())})
                    .into(avatarView);
        }
    }

    private void requestMyInfo(boolean isLoggedIn) {
        // When logged out, nothing is requested and myInfoRequest keeps its previous value.
        if (isLoggedIn) {
            String accessToken = ConfigProvider.getUserPrefs().getToken();
            // The stored access token goes with the request, and the returned handle is kept so
            // cancelRequest can stop it.
            myInfoRequest = OnlineStudyApi.getMyInfo(getActivity(), "/api/MyInfo",
                    accessToken, new MyInfoCallback(this));
        }
    }

    final void updateIdentityViews() {
        // Organization and expert accounts show only their own section, marked as checked. Plain
        // users are laid out by identityType and labelled by identityStatus, and values outside
        // those lists leave the views as they were. Any other userType, such as the initial 0,
        // hides both sections and the divider.
        switch (userType) {
            case ROLE_ORGANIZATION:
                expertLayout.setVisibility(View.GONE);
                organizationLayout.setVisibility(View.VISIBLE);
                approveOrgText.setText(getString(R.string.checked));
                break;
            case ROLE_EXPERT:
                expertLayout.setVisibility(View.VISIBLE);
                organizationLayout.setVisibility(View.GONE);
                approveExpertText.setText(getString(R.string.checked));
                break;
            case ROLE_USER:
                if (identityType == 2) {
                    expertLayout.setVisibility(View.VISIBLE);
                    organizationLayout.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                } else if (identityType == 1) {
                    expertLayout.setVisibility(View.GONE);
                    organizationLayout.setVisibility(View.VISIBLE);
                    dividerView.setVisibility(View.GONE);
                } else if (identityType == -1) {
                    expertLayout.setVisibility(View.VISIBLE);
                    organizationLayout.setVisibility(View.VISIBLE);
                    dividerView.setVisibility(View.VISIBLE);
                }
                // Both labels get the same text because one identityStatus covers both sections;
                // for example, status 10 puts wait_check on both.
                if (identityStatus == -1) {
                    approveExpertText.setText(getString(R.string.check_none));
                    approveOrgText.setText(getString(R.string.check_none));
                } else if (identityStatus == 10) {
                    approveExpertText.setText(getString(R.string.wait_check));
                    approveOrgText.setText(getString(R.string.wait_check));
                } else if (identityStatus == 21) {
                    approveExpertText.setText(getString(R.string.check_fail));
                    approveOrgText.setText(getString(R.string.check_fail));
                } else if (identityStatus == 20) {
                    approveExpertText.setText(getString(R.string.checked));
                    approveOrgText.setText(getString(R.string.checked));
                }
                break;
            default:
                expertLayout.setVisibility(View.GONE);
                organizationLayout.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
        }
    }

    final void updateNewsBadge() {
        // A count of zero or less hides the badge. A positive count is shown as its number, for
        // example 3 becomes "3", and gets the drag-dismiss listener that sets the count back to
        // zero.
        if (myNewsCount > 0) {
            messageBadgeText.showTextBadge(myNewsCount + "");
            // 设置拖拽消失监听器
            messageBadgeText.setDragDismissDelegage(new BadgeDismissListener(UserFragment.this));
        } else {
            messageBadgeText.hiddenBadge();
        }
    }

    /**
     * 使用本地缓存最后一次的用户信息
     */
    final void showLocalUserInfo() {
        // Reads the nickname, signature and userPic keys from the prefs, each defaulting to an
        // empty string. userType is whatever the last bindMyInfo left, or 0 if none ran, so the
        // signature is hidden only for a known organization account.
        updateLoginState(ConfigProvider.getUserPrefs().isLoggedIn());
        signatureText.setVisibility(userType == ROLE_ORGANIZATION ? View.INVISIBLE : View.VISIBLE);
        nicknameText.setText(ConfigProvider.getUserPrefs().get("nickname", ""));
        String sig = ConfigProvider.getUserPrefs().get("signature", "");
        // The signature string resource formats the saved value; when the value is empty or null,
        // the line is cleared instead.
        if (!StringUtil.isEmptyOrNull(sig)) {
            signatureText.setText(String.format(getString(R.string.signature), sig));
        } else {
            signatureText.setText("");
        }
        // icon_me shows while the picture loads and replaces it if loading fails.
        Glide.with(getActivity())
                .load(ConfigProvider.getUserPrefs().get("userPic", ""))
                .error(R.drawable.icon_me)
                .placeholder(R.drawable.icon_me)
                .transform(new BitmapTransformation[]{new CircleTransformation(getActivity())})
                .into(avatarView);
    }

    void bindMyInfo(MyInfo data) {
        // A null profile leaves every field and view unchanged.
        if (data != null) {
            // setUserType runs before the signature visibility below, because that check reads the
            // new role.
            setUserType(data.getUserType());
            identityType = data.getIdentityType();
            identityStatus = data.getIdentityStatus();
            nicknameText.setText(data.getNickName());
            signatureText.setVisibility(userType == ROLE_ORGANIZATION ? View.INVISIBLE : View.VISIBLE);
            if (!StringUtil.isEmptyOrNull(data.getSignature())) {
                signatureText.setText(String.format(getString(R.string.signature), data.getSignature()));
            } else {
                signatureText.setText("");
            }
            followExpertCountText.setText(String.valueOf(data.getFollowExpertCount()));
            followAgencyCountText.setText(String.valueOf(data.getFollowOrganizationCount()));
            // The count is only stored here; updateNewsBadge, which MyInfoCallback calls after
            // this, turns it into the badge.
            myNewsCount = data.getMyNewsCount();
            Glide.with(getActivity())
                    .load(data.getUserPic())
                    .error(R.drawable.icon_me)
                    .placeholder(R.drawable.icon_me)
                    .transform(new BitmapTransformation[]{new CircleTransformation(getActivity())})
                    .into(avatarView);
        }
    }

    private void setupHeaderLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The header is a quarter of the screen width tall; for example, a 1080 px wide screen
        // gives a 1080 by 270 header.
        int height = (int) (screenWidth * 1.0f / 4);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, height);
        scrollView.setHeaderLayoutParams(lp);
    }

    private void setUserType(int identity) {
        // Maps the server's user type to a role: 7 gives ROLE_EXPERT, 3 or 4 give
        // ROLE_ORGANIZATION (3), and any other value, such as 0 or 5, gives ROLE_USER (2).
        if (identity == 7) {
            userType = ROLE_EXPERT;
        } else if (identity == 4 || identity == 3) {
            userType = ROLE_ORGANIZATION;
        } else {
            userType = ROLE_USER;
        }
    }

    /**
     * Field initialisers run during construction, so this listener exists before onCreateView
     * calls bindClickListeners.
     */
    View.OnClickListener clickListener = new UserClickListener(this);
}
