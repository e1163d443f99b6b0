/*
 * Routes the launch either to the welcome guide or to a four-tab home screen, then asks the server
 * for the latest version and may offer an update dialog. The tabs share one list of fragments plus
 * currentIndex and currentFragment: a radio click sets nextIndex, switchFragment hides the old
 * fragment and either shows the one already in the FragmentManager or adds a new instance tagged
 * with the tab index, and updateRadioState marks the matching button. A toolbar QR view leads to
 * scanning, and camera permission results reach methods marked with request code 101. Leaving by
 * Back needs two presses within three seconds.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.JsonVersionNo;
import com.example.onlinestudy.model.VersionNo;
import com.example.onlinestudy.ui.expert.CircleFragment;
import com.example.onlinestudy.ui.expert.MainFragment;
import com.example.onlinestudy.ui.expert.TypeFragment;
import com.example.onlinestudy.ui.expert.UserFragment;
import com.example.onlinestudy.util.SharedPrefHelper;
import com.example.onlinestudy.util.SystemUtil;

import com.permission.core.RationaleListener;
import com.permission.request.PermissionDenied;
import com.permission.request.PermissionGranted;
import com.permission.request.PermissionRequest;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseToolBarActivity implements View.OnClickListener {

    FrameLayout fragmentContainer;
    RadioButton radioMain;
    RadioButton radioType;
    RadioButton radioCircle;
    RadioButton radioUser;
    private FragmentManager fragmentManager;
    /**
     * Slots follow the TAB_MAIN to TAB_USER order (0 to 3); switchFragment replaces a slot with
     * the instance it actually adds, so later switches hide and show that instance.
     */
    private List<Fragment> fragments;
    /**
     * Index of the tab last shown; it starts at 0, so the first switch uses slot 0 as both source
     * and target.
     */
    private int currentIndex;
    private int nextIndex;
    /**
     * Null until the first switch; it is compared with the target so that clicking the tab already
     * shown does nothing.
     */
    private Fragment currentFragment;
    Toolbar toolbar;
    View toolbarQrCodeView;

    public static final int TAB_MAIN = 0;
    public static final int TAB_TYPE = 1;
    public static final int TAB_CIRCLE =2;
    public static final int TAB_USER =3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key defaults to true, so a fresh install counts as a first open.
        boolean isFirstOpen = SharedPrefHelper.getBoolean3(this, "first_open", true);
        // 判断程序与第几次运行，如果是第一次运行则跳转到引导界面，否则跳转到主界面
        long oldversion = SharedPrefHelper.getLong3(this, "version", Long.MAX_VALUE);

        // With Long.MAX_VALUE as the default, no version code can exceed it, so when no version is
        // stored only first_open decides; e.g. stored 5 and current code 6 sends the user to the
        // guide.
        boolean isNewVersion = SystemUtil.getVersionCode() > oldversion;

        if (isFirstOpen || isNewVersion) {
            startActivity(new Intent(this, WelcomeGuideActivity.class));
            // Finishing keeps MainActivity off the back stack, and none of the tab setup below
            // runs.
            finish();
        } else {
            setContentView(R.layout.activity_main);
            toolbar = (Toolbar) findViewById(R.id.super_toolbar);
            setSupportActionBar(toolbar);

            setTitle(R.string.app_name);
            // Inflated without a parent and added to the toolbar as an extra child; onClick
            // toggles its visibility per tab.
            toolbarQrCodeView = getLayoutInflater().inflate(R.layout.layout_toolbar_qrcode, null);
            this.toolbar.addView(toolbarQrCodeView);
            initViews();
            setupQrCodeClick();
            // Runs only on the home path, after the views are set up; the reply is handled by
            // VersionCheckCallback.
            cancelMatchingRequests();

        }



    }


    LayoutInflater inflater;

    private void initViews() {
        this.inflater = LayoutInflater.from(this);
        this.fragmentContainer = (FrameLayout) this.findViewById(R.id.fragment_container);
        this.radioMain = (RadioButton) this.findViewById(R.id.radio_main);
        this.radioType = (RadioButton) this.findViewById(R.id.radio_type);
        this.radioCircle = (RadioButton) findViewById(R.id.radio_circle);
        this.radioUser = (RadioButton) findViewById(R.id.radio_user);

        this.radioMain.setOnClickListener(this);
        this.radioType.setOnClickListener(this);
        this.radioCircle.setOnClickListener(this);
        this.radioUser.setOnClickListener(this);

        fragments = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();

        // The list must be filled before the first click, because onClick reads
        // fragments.get(currentIndex) and fragments.get(nextIndex).
        initFragments();

        // The simulated click runs onClick for the main tab, which adds the first fragment, sets
        // the title and selects the main button.
        radioMain.performClick();
    }

    private void setupQrCodeClick() {
        toolbarQrCodeView.setOnClickListener(new CameraScanClickListener(this));
    }

    private void initFragments() {
        fragments.add(MainFragment.newInstance());
        fragments.add(TypeFragment.newInstance());
        fragments.add(CircleFragment.newInstance());
        fragments.add(UserFragment.newInstance());

    }



    /**
     * Looks up a fragment by the tag String.valueOf(index), e.g. "2" for TAB_CIRCLE. If none is
     * attached, a fresh instance from createFragment is added to fragment_container in place of
     * toFragment and the list slot is replaced with it. If one is attached, fromFragment is hidden
     * and toFragment shown, so fragments keep their views and state between tab switches.
     * commitAllowingStateLoss lets the transaction commit even after the activity state has been
     * saved.
     */
    public void switchFragment(Fragment fromFragment, Fragment toFragment, int index) {
        if (currentFragment != toFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragmentManager.findFragmentByTag(String.valueOf(index)) == null) {
                Fragment newFragment = createFragment(index);

                transaction.hide(fromFragment).
                        add(R.id.fragment_container, newFragment,
                                String.valueOf(index)).commitAllowingStateLoss();

                // Remove then add at the same index keeps the other slots in place, so each index
                // still matches its tab constant.
                fragments.remove(index);
                fragments.add(index, newFragment);
            } else {
                transaction.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
            }
            currentFragment = toFragment;
        }

    }

    /**
     * Time of the previous Back press in ms; it starts at 0, so the first press always shows the
     * hint.
     */
    long mSystemCurrentMillisecond = 0;

    @Override
    public void onBackPressed() {
        long currentMillisecond = System.currentTimeMillis();
        // Example: presses at 10,000 and 11,500 ms differ by 1,500, which is under 3,000, so the
        // second one exits; presses at 10,000 and 14,000 only show the hint again.
        if (currentMillisecond - mSystemCurrentMillisecond < 3000) {
            super.onBackPressed(); //退出
        } else {
            Toast.makeText(this, R.string.msg_press_back_to_exit, Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each hint restarts the three-second window.
        mSystemCurrentMillisecond = currentMillisecond;
    }



    /**
     * Maps a tab constant to a new fragment instance; any other position returns null.
     */
    public Fragment createFragment(int position) {
        // 新建Fragment
        Fragment frag = null;
        switch (position) {
            case TAB_MAIN:
                frag = MainFragment.newInstance();
                break;
            case TAB_TYPE:
                frag = TypeFragment.newInstance();
                break;
            case TAB_CIRCLE:
                frag = CircleFragment.newInstance();
                break;
            case TAB_USER:
                frag = UserFragment.newInstance();
                break;
            default:
                break;
        }
        return frag;
    }





    RationaleListener rationaleListener = new CameraPermissionRationaleCallback(this);




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system's permission results to PermissionRequest; openQrCode and
        // onCameraPermissionDenied are the methods marked with request code 101.
        PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Opens the QR scanner screen when request 101 is granted.
     */
    @PermissionGranted(101)
    private void openQrCode() {

        QrCodeActivity.start2(this);
    }


    @PermissionDenied(101)
    private void onCameraPermissionDenied() {

        Toast.makeText(this, getString(R.string.camera_permission_fail),
                Toast.LENGTH_SHORT).show();
    }
    /**
     * Sends the version query to /api/GetVersionNo with no parameters; VersionCheckCallback gets
     * this activity for the reply.
     */
    void cancelMatchingRequests() {
        OnlineStudyApi.getVersionNo(this, "/api/GetVersionNo", null,
                new VersionCheckCallback(this));

    }
    /**
     * Shows the dialog only when the server version is above the local version code and either the
     * update is enforced or more than 24 hours (86,400,000 ms) have passed since the stored time.
     * Example: server 12, local 10, not enforced, last stored 30 hours ago gives a dialog and
     * stores the current time; 10 hours ago gives none. A null response or null data does nothing.
     */
    void checkVersion(JsonVersionNo jsonVersionNo) {
        boolean showUpdate = false;
        long lastTime = ConfigProvider.getLocalSettings().getLastCheckTime();
        long interval = 24 * 60 * 60 * 1000;
        long currenttime = System.currentTimeMillis();
        if(jsonVersionNo!=null && jsonVersionNo.getData()!=null){
            VersionNo version = jsonVersionNo.getData();
            // The version string must parse as a decimal long; Long.valueOf throws
            // NumberFormatException otherwise.
            long latesVerion = Long.valueOf(version.getVersion());
            long localVerion = SystemUtil.getVersionCode();
           if(latesVerion>localVerion){
               if(version.isIsEnforceUpdate()){
                   showUpdate = true;
               }else if(currenttime - lastTime >interval){
                   showUpdate=true;
               }
           }
            if(showUpdate){
                // The time is stored only when a dialog is shown, so the 24-hour window counts
                // from the last dialog, not from the last check.
                ConfigProvider.getLocalSettings().setLastCheckTime(System.currentTimeMillis());
                showUpdateDialog(version);
            }
        }
    }

    /**
     * Each button gets its own listener holding this activity and the version.
     */
    private void showUpdateDialog(VersionNo version) {
        new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("发现新版本")
                .setMessage(version.getVersionDesc())
                .setNegativeButton("取消", new VersionUpdateCancelListener(this, version))
                .setPositiveButton("确定", new VersionUpdateConfirmListener(this, version))
                .show();

    }







    @Override
    public void onClick(View v) {


        // Every branch runs the same order: title, switch from currentIndex to nextIndex, then
        // store the new index before updateRadioState reads it. The QR view is visible only on the
        // main tab.
        switch (v.getId()) {
            case R.id.radio_main:
                setTitle(R.string.app_name);
                nextIndex = TAB_MAIN;
                switchFragment(fragments.get(currentIndex), fragments.get(nextIndex), nextIndex);
                currentIndex = nextIndex;
                toolbarQrCodeView.setVisibility(View.VISIBLE);
                updateRadioState(currentIndex);
                break;
            case R.id.radio_type:

                setTitle(R.string.type);
                nextIndex = TAB_TYPE;
                switchFragment(fragments.get(currentIndex), fragments.get(nextIndex), nextIndex);
                currentIndex = nextIndex;
                toolbarQrCodeView.setVisibility(View.GONE);
                updateRadioState(currentIndex);
                break;
            case R.id.radio_circle:

                setTitle(R.string.circle);
                nextIndex = TAB_CIRCLE;
                switchFragment(fragments.get(currentIndex), fragments.get(nextIndex), nextIndex);
                currentIndex = nextIndex;
                toolbarQrCodeView.setVisibility(View.GONE);
                updateRadioState(currentIndex);
                break;

            case R.id.radio_user:

                setTitle(R.string.user);
                nextIndex = TAB_USER;
                switchFragment(fragments.get(currentIndex), fragments.get(nextIndex), nextIndex);
                currentIndex = nextIndex;
                toolbarQrCodeView.setVisibility(View.GONE);
                updateRadioState(currentIndex);
                break;
        }

    }

    /**
     * For indexes 0 to 3 exactly one of the four buttons ends up selected.
     */
    private void updateRadioState(int index) {
        switch (index) {
            case TAB_MAIN:
                this.radioMain.setSelected(true);
                this.radioType.setSelected(false);
                this.radioCircle.setSelected(false);
                this.radioUser.setSelected(false);
                break;

            case TAB_TYPE:
                this.radioMain.setSelected(false);
                this.radioType.setSelected(true);
                this.radioCircle.setSelected(false);
                this.radioUser.setSelected(false);
                break;
            case TAB_CIRCLE:
                this.radioMain.setSelected(false);
                this.radioType.setSelected(false);
                this.radioCircle.setSelected(true);
                this.radioUser.setSelected(false);
                break;
            case TAB_USER:
                this.radioMain.setSelected(false);
                this.radioType.setSelected(false);
                this.radioCircle.setSelected(false);
                this.radioUser.setSelected(true);
                break;

            default:
                this.radioMain.setSelected(true);
                this.radioType.setSelected(false);
                this.radioCircle.setSelected(false);
                this.radioUser.setSelected(true);
                break;
        }
    }

}
