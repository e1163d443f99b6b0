/*
 * Single click handler for the user page: it switches on the clicked view's ID and opens the
 * matching screen. Most entries first call LoginChecker.checkLogin and do nothing when it returns
 * false. The login text, the 24-hour service link and settings open without that check. Where the
 * destination depends on the account, the handler reads userType and identityStatus from the
 * UserFragment it holds, and bindMyInfo fills those from the latest profile reply.
 */
package com.example.onlinestudy.ui.expert;

import android.content.Intent;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.ui.activity.AgencyManageActivity;
import com.example.onlinestudy.ui.activity.ExpertCertificationActivity;
import com.example.onlinestudy.ui.activity.ExpertManageActivity;
import com.example.onlinestudy.ui.activity.FollowAgencyActivity;
import com.example.onlinestudy.ui.activity.FollowExpertActivity;
import com.example.onlinestudy.ui.activity.LoginActivity;
import com.example.onlinestudy.ui.activity.ModifyExpertInfoActivity;
import com.example.onlinestudy.ui.activity.ModifyOrgInfoActivity;
import com.example.onlinestudy.ui.activity.MyCourseActivity;
import com.example.onlinestudy.ui.activity.MyLiteratureActivity;
import com.example.onlinestudy.ui.activity.MyMeetingActivity;
import com.example.onlinestudy.ui.activity.MyMessageActivity;
import com.example.onlinestudy.ui.activity.MyOrderListActivity;
import com.example.onlinestudy.ui.activity.MyTrainActivity;
import com.example.onlinestudy.ui.activity.OrganizationCertificationActivity;
import com.example.onlinestudy.ui.activity.SettingActivity;
import com.example.onlinestudy.ui.activity.ShopCartActivity;
import com.example.onlinestudy.ui.activity.UserInfoActivity;
import com.example.onlinestudy.ui.activity.ViewHistoryActivity;
import com.example.onlinestudy.ui.activity.WebViewActivity;
import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.util.ToastUtil;

class UserClickListener implements View.OnClickListener {
    final UserFragment userFragment;

    UserClickListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    @Override
    public void onClick(View v) {
        // Views not listed here fall through the switch with no effect, and an ID only reaches
        // this method if UserFragment.bindClickListeners wires that view to this listener.
        switch (v.getId()) {
            case R.id.layout_follow_expert:
                // Every guarded case follows this pattern: when checkLogin returns false, the
                // method leaves before building the Intent. Return and break have the same effect
                // here because nothing follows the switch.
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                Intent intent = new Intent(userFragment.getActivity(), FollowExpertActivity.class);
                userFragment.startActivity(intent);
                break;
            case R.id.layout_follow_agency:
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                Intent iFollowOrg = new Intent(userFragment.getActivity(), FollowAgencyActivity.class);
                userFragment.startActivity(iFollowOrg);
                break;
            // The avatar opens the profile editor for the account's role: organization, expert or
            // plain user. userType stays at its default 0 until bindMyInfo runs, and 0 matches no
            // case, so a tap before then opens nothing.
            case R.id.iv_user_avator:
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    break;
                }
                switch (userFragment.userType) {
                    case UserFragment.ROLE_ORGANIZATION:
                        Intent mOrg = new Intent(userFragment.getActivity(), ModifyOrgInfoActivity.class);
                        userFragment.startActivity(mOrg);
                        break;
                    case UserFragment.ROLE_EXPERT:
                        Intent mExp = new Intent(userFragment.getActivity(), ModifyExpertInfoActivity.class);
                        userFragment.startActivity(mExp);
                        break;
                    case UserFragment.ROLE_USER:
                        Intent info = new Intent(userFragment.getActivity(), UserInfoActivity.class);
                        userFragment.startActivity(info);
                        break;
                }
                break;
            // This goes straight to login with no check, since updateLoginState shows this text
            // only when the user is logged out.
            case R.id.tv_un_login:
                LoginActivity.launch(userFragment.getActivity());
                break;
            case R.id.ll_my_msg:
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                // The badge is hidden as soon as messages are opened and stays hidden until
                // updateNewsBadge next sees a positive count.
                userFragment.messageBadgeText.hiddenBadge();
                Intent msgIntent = new Intent(userFragment.getActivity(), MyMessageActivity.class);
                userFragment.startActivity(msgIntent);
                break;
            case R.id.ll_expert://专家专区
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                // Once logged in, an expert account goes straight to expert management. Other
                // accounts are routed by identityStatus: 10 shows the waiting toast, 20 opens
                // management, and any other value opens certification with that status. For
                // example, a plain user with status 21 lands on ExpertCertificationActivity with
                // 21.
                if (userFragment.userType == UserFragment.ROLE_EXPERT) {
                    Intent intent1 = new Intent(userFragment.getActivity(), ExpertManageActivity.class);
                    userFragment.startActivity(intent1);
                } else {
                    if (userFragment.identityStatus == 10) {
                        ToastUtil.showToast(userFragment.getString(R.string.check_tip_waiting));
                    } else if (userFragment.identityStatus == 20) {
                        Intent intent1 = new Intent(userFragment.getActivity(), ExpertManageActivity.class);
                        userFragment.startActivity(intent1);
                    } else {
                        ExpertCertificationActivity.start(userFragment.getActivity(), userFragment.identityStatus);
                    }
                }
                break;
            case R.id.ll_organization://机构专区
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                // Same routing as the expert section but for organization accounts. identityStatus
                // is one field read by both sections, so the same value decides both routes.
                if (userFragment.userType == UserFragment.ROLE_ORGANIZATION) {
                    Intent intent1 = new Intent(userFragment.getActivity(), AgencyManageActivity.class);
                    userFragment.startActivity(intent1);
                } else {
                    if (userFragment.identityStatus == 10) {
                        ToastUtil.showToast(userFragment.getString(R.string.check_tip_waiting));
                    } else if (userFragment.identityStatus == 20) {
                        Intent intent1 = new Intent(userFragment.getActivity(), AgencyManageActivity.class);
                        userFragment.startActivity(intent1);
                    } else {
                        OrganizationCertificationActivity.start(userFragment.getActivity(), userFragment.identityStatus);
                    }
                }
                break;
            case R.id.tv_meeting_user:
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                Intent iMeeting = new Intent(userFragment.getActivity(), MyMeetingActivity.class);
                userFragment.startActivity(iMeeting);
                break;
            case R.id.tv_course_user:
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                Intent iCourse = new Intent(userFragment.getActivity(), MyCourseActivity.class);
                userFragment.startActivity(iCourse);
                break;
            case R.id.tv_literature_user:
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                Intent iLiter = new Intent(userFragment.getActivity(), MyLiteratureActivity.class);
                userFragment.startActivity(iLiter);
                break;
            case R.id.tv_train_user:
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                Intent iTrain = new Intent(userFragment.getActivity(), MyTrainActivity.class);
                userFragment.startActivity(iTrain);
                break;
            case R.id.tv_playhistory_user:
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                Intent iViewHistory = new Intent(userFragment.getActivity(), ViewHistoryActivity.class);
                userFragment.startActivity(iViewHistory);
                break;
            case R.id.tv_shopcart_user:
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                // The shopping cart opens through its own start helper instead of an Intent built
                // here.
                ShopCartActivity.start(userFragment.getActivity());
                break;
            case R.id.tv_order_user:
                if (!LoginChecker.checkLogin(userFragment.getActivity())) {
                    return;
                }
                Intent iOrder = new Intent(userFragment.getActivity(), MyOrderListActivity.class);
                userFragment.startActivity(iOrder);
                break;
            // Opens the address held in the hmb_service_url string in the in-app web view, with no
            // login check.
            case R.id.ll_24hmb_service:
                WebViewActivity.launch(userFragment.getActivity(), userFragment.getString(R.string.hmb_service_url));
                break;
            case R.id.tv_setting_user:
                Intent iSetting = new Intent(userFragment.getActivity(), SettingActivity.class);
                userFragment.startActivity(iSetting);
                break;
        }
    }
}
