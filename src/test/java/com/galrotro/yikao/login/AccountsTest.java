/*
 * Robolectric tests of the account flows (register, login, forgotten password, change password and
 * logout), driven through the real screens against ServerRule's server. Register and find-password
 * both pass through SafeCheckActivity. passCheck completes that screen by sliding the verify
 * thumb, typing the code the server recorded for MOBILE and confirming, then returns the
 * SetPasswordActivity that opens. Tests seed state with server.newUser or server.loggedIn before
 * building any activity. They check results on screen, through toasts and clickability, and on the
 * server, through canLogIn and post.
 */
package com.galrotro.yikao.login;

import static com.galrotro.yikao.ServerRule.next;
import static com.galrotro.yikao.ServerRule.tap;
import static com.galrotro.yikao.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.MainActivity;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ServerRule;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.my.PersonalSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * An eleven-digit number, which the register screen accepts where the ten-digit one typed
     * first is refused.
     */
    private static final String MOBILE = "13800138000";

    @Rule
    public ServerRule server = new ServerRule();

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Drags the slide-to-verify thumb from the start to the end. */
    private static void slide(View view) {
        // Down at x 0, then move and up at the view's full width, all share one downTime so they
        // form a single gesture; y stays at 10, so the drag is purely horizontal. For a view 300
        // pixels wide, x goes from 0 to 300 over 200 ms.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, view.getWidth(), 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, view.getWidth(), 10, 0));
    }

    private static LoginActivity loginFromTestTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the test tab while logged out opens login, where these flows start.
        tap(main, R.id.tab_test);
        return next(LoginActivity.class);
    }

    /** From the check screen on: slide, type the code the server sent, confirm; the set-password screen opens. */
    private SetPasswordActivity passCheck(SafeCheckActivity check) {
        slide(check.findViewById(R.id.view_scroll_check));
        // Waits both for the server to record a code and for the countdown button to read 60S, so
        // the code is typed only after the send has come back to the screen.
        waitFor(() -> server.server.lastCode(MOBILE) != null && "60S".contentEquals(((TextView) check.findViewById(R.id.btn_get_vcode)).getText()));
        type(check, R.id.et_v_code, server.server.lastCode(MOBILE));
        tap(check, R.id.tv_post);
        // Confirming closes the check screen before the set-password screen is taken from the
        // started activities.
        waitFor(check::isFinishing);
        return next(SetPasswordActivity.class);
    }

    @Test
    public void registerMakesTheAccountAndOpensLogin() {
        LoginActivity login = loginFromTestTab();
        tap(login, R.id.tv_register);
        RegisterActivity register = next(RegisterActivity.class);
        // The agreement icon iv toggles on each tap, and tv_post is clickable only with a valid
        // number and the agreement on. Here the first tap turns it on, but the ten-digit number
        // keeps the button disabled.
        type(register, R.id.et_phone, "1380013800");
        tap(register, R.id.iv);
        assertFalse(register.findViewById(R.id.tv_post).isClickable());
        type(register, R.id.et_phone, MOBILE);
        tap(register, R.id.iv);
        // The second tap turns the agreement off again, so a third tap with the valid number is
        // needed before tv_post becomes clickable.
        assertFalse("no agreement dot", register.findViewById(R.id.tv_post).isClickable());
        tap(register, R.id.iv);
        assertTrue(register.findViewById(R.id.tv_post).isClickable());
        tap(register, R.id.tv_post);

        SetPasswordActivity set = passCheck(next(SafeCheckActivity.class));
        type(set, R.id.et_password, "abc12345");
        type(set, R.id.et_password_copy, "abc12346");
        tap(set, R.id.tv_post);
        // Different passwords in the two fields are refused on the screen with the mismatch toast.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password, "12345678");
        type(set, R.id.et_password_copy, "12345678");
        tap(set, R.id.tv_post);
        // An all-digit eight-character password is refused with the str_password_set toast, and
        // canLogIn shows the server never took it.
        assertEquals(set.getString(R.string.str_password_set), ShadowToast.getTextOfLatestToast());
        assertFalse(server.canLogIn(MOBILE, "12345678"));

        type(set, R.id.et_password, "abc12345");
        type(set, R.id.et_password_copy, "abc12345");
        tap(set, R.id.tv_post);
        // Only a password with letters, abc12345, closes the screen and returns to login with a
        // working account.
        waitFor(set::isFinishing);
        next(LoginActivity.class);
        assertTrue(server.canLogIn(MOBILE, "abc12345"));
    }

    @Test
    public void loginStoresTheUserAndAWrongPasswordDoesNot() {
        server.newUser(MOBILE, "abc12345");
        LoginActivity login = loginFromTestTab();
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_password, "wrong123");
        tap(login, R.id.tv_post);
        // After the wrong password, the login screen stays open. The test waits for a non-empty
        // pushToken to be stored, then for the error toast, and the user must still not count as
        // logged in.
        waitFor(() -> !login.isFinishing() && SPUtils.get(login, "pushToken", "").toString().length() > 0);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.isLogin(login));

        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.tv_post);
        waitFor(login::isFinishing);
        assertTrue(SPUtils.isLogin(login));
        // A successful login stores the user and the login flag but not the password; of the
        // stored UserInfo, only the mobile is checked.
        assertNull("the password is not kept", SPUtils.getPassword(login));
        UserInfo info = (UserInfo) SPUtils.getBean(login, "user_info");
        assertEquals(MOBILE, info.getMobile());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        server.newUser(MOBILE, "abc12345");
        LoginActivity login = loginFromTestTab();
        tap(login, R.id.tv_find_password);
        FindPasswordActivity find = next(FindPasswordActivity.class);
        type(find, R.id.et_phone, MOBILE);
        tap(find, R.id.tv_post);
        SetPasswordActivity set = passCheck(next(SafeCheckActivity.class));
        // The same SetPasswordActivity, reached from find-password, shows the find-password title.
        assertEquals("找回密码", ((TextView) set.findViewById(R.id.tv_title)).getText().toString());
        type(set, R.id.et_password, "new#pass1");
        type(set, R.id.et_password_copy, "new#pass1");
        tap(set, R.id.tv_post);
        waitFor(set::isFinishing);
        next(LoginActivity.class);
        assertTrue(server.canLogIn(MOBILE, "new#pass1"));
        // After the replacement only the new password works on the server; the old one is
        // rejected.
        assertFalse(server.canLogIn(MOBILE, "abc12345"));
    }

    @Test
    public void changePasswordWhileLoggedIn() {
        server.loggedIn(MOBILE, "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_my);
        tap(main, R.id.ll_per_lock);
        SafeCheckPwdActivity check = next(SafeCheckPwdActivity.class);
        tap(check, R.id.btn_get_vcode);
        // Here the code is sent by the button rather than by sliding. The popup confirms it with
        // the last four digits, 8000 of 13800138000.
        waitFor(() -> server.server.lastCode(MOBILE) != null && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("验证码已发送至尾号为8000的手机", ((TextView) pop.getContentView().findViewById(R.id.tv)).getText().toString());
        type(check, R.id.et_v_code, server.server.lastCode(MOBILE));
        tap(check, R.id.tv_post);
        waitFor(check::isFinishing);
        SetPasswordActivity set = next(SetPasswordActivity.class);
        type(set, R.id.et_password, "abc_67890");
        type(set, R.id.et_password_copy, "abc_67890");
        tap(set, R.id.tv_post);
        waitFor(set::isFinishing);
        assertTrue(server.canLogIn(MOBILE, "abc_67890"));
    }

    @Test
    public void logoutClearsTheUserAndClosingLoginShowsHome() {
        server.loggedIn(MOBILE, "abc12345");
        // The token is captured before logout so the server can be asked afterwards how it answers
        // for that session.
        String token = SPUtils.getAccessToken(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_my);
        tap(main, R.id.ll_per_setting);
        PersonalSettingActivity setting = next(PersonalSettingActivity.class);
        tap(setting, R.id.btn_setting_exist);
        waitFor(setting::isFinishing);
        assertFalse(SPUtils.isLogin(setting));
        assertNull(((UserInfo) SPUtils.getBean(setting, "user_info")).getMobile());
        // Posting system/userInfo with the pre-logout token is expected to answer status 1.
        assertEquals(1, server.post("system/userInfo", ServerRule.body("userId", SPUtils.getUserId(setting), "accessToken", token)).get("status").getAsInt());
        LoginActivity first = next(LoginActivity.class);
        tap(first, R.id.tv_register);
        next(RegisterActivity.class);
        // Rebuilds LoginActivity from the first screen's intent, checking that a recreated screen
        // still reads its tag from that intent's extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, first.getIntent()).setup().get();
        assertTrue("recreated, it keeps its own route's extras", login.tag);
        // Closing login finishes it, and the home tab then shows home_fragment.
        tap(login, R.id.close_btn);
        assertTrue(login.isFinishing());
        tap(main, R.id.tab_home);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home_fragment").isVisible());
    }

    @Test
    public void loggingInAgainAfterLogoutClosesLoginAndOpensMain() {
        server.loggedIn(MOBILE, "abc12345");
        // Logging in from the login screen that logout opened starts MainActivity and closes
        // login.
        PersonalSettingActivity setting = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        tap(setting, R.id.btn_setting_exist);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.tv_post);
        next(MainActivity.class);
        waitFor(login::isFinishing);
    }
}
