/*
 * Drives the account screens end to end under Robolectric against the server the base class
 * provides. Each test builds a screen, types into its fields, clicks, then waits for the screen to
 * finish or for a toast. It then checks the outcome in the local user preferences and also by
 * calling the server directly. Private helpers wrap typing, clicking followed by a short idle,
 * finding the input inside a dialog, and fetching the SMS code the server recorded. Tests that
 * need a signed-in user call the inherited signIn first.
 */
package com.example.onlinestudy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.ServerTestBase;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.ui.activity.AboutUsActivity;
import com.example.onlinestudy.ui.activity.BindMobileActivity;
import com.example.onlinestudy.ui.activity.FindPasswordActivity;
import com.example.onlinestudy.ui.activity.GetPhoneActivity;
import com.example.onlinestudy.ui.activity.IntroductionActivity;
import com.example.onlinestudy.ui.activity.LoginActivity;
import com.example.onlinestudy.ui.activity.MainActivity;
import com.example.onlinestudy.ui.activity.ModifyPasswordActivity;
import com.example.onlinestudy.ui.activity.RegisterActivity;
import com.example.onlinestudy.ui.activity.SettingActivity;
import com.example.onlinestudy.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs (J12-J19), each driven through its own screen against the stub server. */
public class AccountJobsTest extends ServerTestBase {

    /**
     * The id must name an EditText on this screen, or the cast throws. Setting the text directly
     * skips any keyboard input.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The idle(100) after the click lets work the click posted run before the caller asserts on
     * toasts or fields.
     */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(100);
    }

    /**
     * Calls Login on the server directly, bypassing any screen. A reply whose raw text contains
     * "Code":0 counts as success, which lets a test prove which password the server now holds.
     */
    private boolean canLogin(String mobile, String password) {
        return server.call("Login", "mobile", mobile, "password", password).contains("\"Code\":0");
    }

    /** The class name of the screen the activity started last. */
    private static String nextStarted(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each started screen is reported
        // once, and null means none is waiting.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, the view itself
     * included, or null when the tree has none.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        // The instanceof test in the loop condition ends the loop at once for a leaf that is not
        // an EditText.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = findEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** Asks for the SMS code with the screen's button and types the one the server's outbox holds. */
    private void smsCode(Activity a, String mobile) {
        // The code request reaches the server asynchronously, so the code is read only after
        // waitUntil sees one stored for this mobile. The idle lets the screen handle its own reply
        // before the field is typed.
        click(a, R.id.btn_get_code);
        waitUntil(() -> server.smsCode(mobile) != null);
        idle(100);
        type(a, R.id.et_code, server.smsCode(mobile));
    }

    @Test
    public void j12_loginSavesUserAndSetsPushAlias() {
        // The login screen finishing marks the end of the login round trip; only then are the
        // saved user id and logged-in flag checked.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.editText_name, "13800000001");
        type(a, R.id.editText_password, "123456");
        click(a, R.id.login_bt);
        waitUntil(a::isFinishing);
        assertEquals("U1", ConfigProvider.getUserPrefs().getUserId());
        assertTrue(ConfigProvider.getUserPrefs().isLoggedIn());
        // The alias is read from the "jpush_standin" preferences only after a further idle
        // following the screen's finish.
        idle(100);
        assertEquals("U1", a.getSharedPreferences("jpush_standin", 0).getString("alias", null));
    }

    @Test
    public void j13_thirdPartyUnavailableThenBindMobile() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping the iv_qq button fails authentication here: the auth_fail toast shows, the
        // screen stays open, and no user is logged in.
        click(a, R.id.iv_qq);
        assertEquals(a.getString(R.string.auth_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(ConfigProvider.getUserPrefs().isLoggedIn());
        // The bind screen ThirdPartyLoginCallback opens when ThirdLogin answers the account is unbound.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra(ExtraKeys.thirdName, "QQ用户").putExtra(ExtraKeys.openId, "QQOPEN1")
                .putExtra(ExtraKeys.thirdHead, server.baseUrl() + "/img/qq.png").putExtra(ExtraKeys.thirdType, 1);
        // Before binding, the server answers ThirdLogin for this open id with Code 1. The same
        // call after binding must answer Code 0, which is what proves the bind took effect.
        assertTrue(server.call("ThirdLogin", "Thr_account", "QQOPEN1", "thr_type", "1").contains("\"Code\":1"));
        BindMobileActivity b = Robolectric.buildActivity(BindMobileActivity.class, bind).setup().get();
        type(b, R.id.et_phone, "13900000009");
        smsCode(b, "13900000009");
        // After the SMS code step for this new mobile, the password field must be visible so the
        // new account's password can be typed.
        assertEquals(View.VISIBLE, b.findViewById(R.id.et_password).getVisibility());
        type(b, R.id.et_password, "654321");
        click(b, R.id.btn_find);
        waitUntil(b::isFinishing);
        // A successful bind finishes the screen and starts MainActivity. Afterwards both the
        // third-party id and the new mobile and password pair must work on the server.
        assertEquals(MainActivity.class.getName(), nextStarted(b));
        assertTrue(ConfigProvider.getUserPrefs().isLoggedIn());
        assertTrue(server.call("ThirdLogin", "Thr_account", "QQOPEN1", "thr_type", "1").contains("\"Code\":0"));
        assertTrue(canLogin("13900000009", "654321"));
    }

    @Test
    public void j14_registerWithSmsCode() {
        // Registration needs the SMS code the server sent. Success is proven three ways:
        // MainActivity is started, the local prefs are logged in, and the server accepts the new
        // pair.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_phone, "13900000011");
        smsCode(a, "13900000011");
        type(a, R.id.et_password, "abc123");
        click(a, R.id.btn_register);
        waitUntil(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertTrue(ConfigProvider.getUserPrefs().isLoggedIn());
        assertTrue(canLogin("13900000011", "abc123"));
    }

    @Test
    public void j15_findPasswordByAccount() {
        // Account "100001" is looked up and belongs to mobile 13800000001. The intent this screen
        // started is reused to build FindPasswordActivity, so that screen gets exactly the extras
        // it was handed.
        GetPhoneActivity a = Robolectric.buildActivity(GetPhoneActivity.class).setup().get();
        type(a, R.id.et_account, "100001");
        click(a, R.id.btn_next);
        waitUntil(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), next.getComponent().getClassName());
        FindPasswordActivity f = Robolectric.buildActivity(FindPasswordActivity.class, next).setup().get();
        assertEquals("13800000001", ((TextView) f.findViewById(R.id.tv_phone)).getText().toString());
        smsCode(f, "13800000001");
        type(f, R.id.et_password, "newpass1");
        click(f, R.id.btn_find);
        waitUntil(f::isFinishing);
        // The new password must work and the old one must be refused, which shows the reset
        // replaced the stored password.
        assertTrue(canLogin("13800000001", "newpass1"));
        assertFalse(canLogin("13800000001", "123456"));
    }

    @Test
    public void j16_changePassword() {
        // signIn from the base class supplies the logged-in user whose original password is typed
        // below.
        signIn("13800000002", "123456");
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(a, R.id.et_original_password, "123456");
        type(a, R.id.et_new_password, "abcdef");
        type(a, R.id.et_repeat_password, "abcdef");
        click(a, R.id.btn_commit);
        waitUntil(a::isFinishing);
        assertTrue(canLogin("13800000002", "abcdef"));
    }

    @Test
    public void j17_settingsPushCacheAboutServerChoiceLogout() {
        signIn("13800000001", "123456");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The server row is expected to show the label of the current server choice.
        assertEquals("本机服务器", ((TextView) a.findViewById(R.id.tv_develop_condition)).getText().toString());
        SwitchCompat push = a.findViewById(R.id.sc_push);
        assertTrue(push.isChecked());
        // One click on the switch must both clear the push preference and write "paused" true into
        // the "jpush_standin" preferences.
        push.performClick();
        assertFalse(ConfigProvider.getUserPrefs().isPushEnabled());
        assertTrue(a.getSharedPreferences("jpush_standin", 0).getBoolean("paused", false));
        click(a, R.id.tv_del_cache);
        assertEquals("清除完成，一点痕迹都没有留下", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_about_us);
        assertEquals(AboutUsActivity.class.getName(), nextStarted(a));
        // A debuggable build shows the server choice; it lists fixed servers, so none is chosen here.
        assertEquals(View.GONE, a.findViewById(R.id.layout_dev_cdt).getVisibility());
        // The first screen was built without FLAG_DEBUGGABLE and keeps layout_dev_cdt gone. The
        // flag is set before a second SettingActivity is built, so that screen shows the row.
        a.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        SettingActivity debug = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, debug.findViewById(R.id.layout_dev_cdt).getVisibility());
        click(debug, R.id.layout_dev_cdt);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The choice dialog lists three entries. It is dismissed without picking one, so the base
        // URL must still be the test server's.
        assertEquals(3, choice.getListView().getAdapter().getCount());
        choice.dismiss();
        assertEquals(server.baseUrl(), ConfigProvider.getServerConfig().getBaseUrl());
        // Logout is done on the first settings screen, which is still open. It finishes that
        // screen and clears the logged-in flag.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_logout).getVisibility());
        click(a, R.id.tv_logout);
        assertTrue(a.isFinishing());
        assertFalse(ConfigProvider.getUserPrefs().isLoggedIn());
    }

    @Test
    public void j18_aboutShowsVersionChecksUpdateOpensIntro() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("当前版本1.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        click(a, R.id.ll_check_for_update);
        // The update check answers asynchronously. The wait is for the latest dialog to be a
        // showing AlertDialog, so an earlier dialog of another kind cannot end it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(android.R.id.message)).getText().toString().contains("倍速"));
        // The negative button must close the update dialog without starting anything.
        update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(update.isShowing());
        click(a, R.id.ll_intro);
        assertEquals(IntroductionActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void j19_editProfileNickNameAndAvatar() {
        signIn("13800000001", "123456");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView nick = a.findViewById(R.id.tv_nick_name);
        // The profile arrives from the server, so the test waits until the nickname text matches
        // before reading the sex field.
        waitUntil(() -> "李医生".equals(nick.getText().toString()));
        assertEquals("男", ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());
        click(a, R.id.ll_nick_name);
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        // The nickname dialog's input is found by walking the dialog's decor view, because the
        // test has no id for it.
        EditText edit = findEdit(input.getWindow().getDecorView());
        edit.setText("李大夫");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("李大夫", nick.getText().toString());
        // The crop screen hands the cropped picture to the picker's listeners: the avatar is uploaded.
        Bitmap cropped = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        com.pizidea.imagepicker.a_2.a().a(cropped, 1, a);
        // Each poll clicks the avatar again and reads the preview intent it started. The loop ends
        // once the first image path in that intent contains "/upload/".
        waitUntil(() -> {
            click(a, R.id.iv_avatar);
            Intent preview = shadowOf(a).getNextStartedActivity();
            return preview != null && preview.getStringArrayListExtra("images").get(0).contains("/upload/");
        });
        // Saving finishes the screen. The server profile for U1 must then hold the new nickname,
        // an "/upload/" path and "Sex":0.
        click(a, R.id.tv_approve_now);
        waitUntil(a::isFinishing);
        String info = server.call("MyInfo", "userid", "U1");
        assertTrue(info, info.contains("李大夫"));
        assertTrue(info, info.contains("/upload/") && info.contains("\"Sex\":0"));
    }

    @Test
    public void errors_wrongPasswordAndWrongSmsCodeRefused() {
        // A wrong password must leave the screen open and the user logged out. The login button
        // must be enabled again so the user can retry.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.editText_name, "13800000001");
        type(a, R.id.editText_password, "654321");
        click(a, R.id.login_bt);
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(ConfigProvider.getUserPrefs().isLoggedIn());
        assertTrue(a.findViewById(R.id.login_bt).isEnabled());

        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.et_phone, "13900000012");
        smsCode(r, "13900000012");
        // Builds a code that differs from the one sent. For example, "123456" becomes "123457",
        // and "999999" wraps through 1000000 % 1000000 to "000000". parseInt requires the stored
        // code to be numeric.
        String wrong = String.format("%06d", (Integer.parseInt(server.smsCode("13900000012")) + 1) % 1000000);
        type(r, R.id.et_code, wrong);
        type(r, R.id.et_password, "abc123");
        click(r, R.id.btn_register);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(r.isFinishing());
        // The server must not have created the account, so the typed pair cannot log in.
        assertFalse(canLogin("13900000012", "abc123"));
    }
}
