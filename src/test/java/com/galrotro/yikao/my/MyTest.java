/*
 * Robolectric tests of the "my" tab and the screens reached from it: profile editing, avatar
 * upload, the message centre, settings switches with the connectivity receiver, push-opened
 * notifications and the about screen. Most tests log MOBILE in through ServerRule before building
 * screens. They then act on views and check the result both on screen and on the server. me()
 * reads the user back through system/userInfo with the stored userId and access token. Server
 * replies are awaited with waitFor, and broadcasts are delivered by idling the main Looper.
 */
package com.galrotro.yikao.my;

import static com.galrotro.yikao.ServerRule.body;
import static com.galrotro.yikao.ServerRule.next;
import static com.galrotro.yikao.ServerRule.tap;
import static com.galrotro.yikao.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.MainActivity;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ServerRule;
import com.galrotro.yikao.bean.MessageBean;
import com.galrotro.yikao.login.LoginActivity;
import com.galrotro.yikao.ui.ZoomActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MyTest {

    private static final String MOBILE = "13800138002";

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Builds a fresh MainActivity each time, so a call after loggedIn shows the logged-in tab
     * instead of reusing the earlier one.
     */
    private static MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_my);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject me() {
        return server.post("system/userInfo", body("userId", SPUtils.getUserId(RuntimeEnvironment.getApplication()),
                "accessToken", SPUtils.getAccessToken(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void myTabLoggedOutSendsToLoginAndLoggedInShowsTheUser() {
        MainActivity main = myTab();
        assertEquals("登录/注册", text(main, R.id.tv_regist_login));
        // Logged out, the tab shows the login/register prompt, and tv_vertify_back is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_vertify_back).getVisibility());
        tap(main, R.id.ll_per_message);
        next(LoginActivity.class);
        tap(main, R.id.tv_regist_login);
        next(LoginActivity.class);

        server.loggedIn(MOBILE, "abc12345");
        main = myTab();
        final MainActivity shown = main;
        // The copy in shown is needed because a lambda can only capture an effectively final
        // variable. The unread badge becoming visible is taken as the sign that the logged-in data
        // has arrived.
        waitFor(() -> shown.findViewById(R.id.iv_message_yes).getVisibility() == View.VISIBLE);
        assertEquals("未认证", text(main, R.id.tv_regist_login));
        tap(main, R.id.iv_per_round);
        next(PersonalProfileActivity.class);
    }

    @Test
    public void profileShowsAndSavesHeightAndExamNumber() {
        server.loggedIn(MOBILE, "abc12345");
        // Cached user_info is cleared before the profile is built, and the test then waits for the
        // mobile to appear in tv_per_stu_tel.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_info", null);
        PersonalProfileActivity profile = Robolectric.buildActivity(PersonalProfileActivity.class).setup().get();
        waitFor(() -> MOBILE.equals(text(profile, R.id.tv_per_stu_tel)));
        ((EditText) profile.findViewById(R.id.tv_height)).setText("172");
        ((EditText) profile.findViewById(R.id.tv_number)).setText("1234567890");
        tap(profile, R.id.tv_save);
        // With a height but a ten-digit exam number, the number is refused.
        assertEquals("请输入正确的考号", ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.tv_height)).setText("");
        tap(profile, R.id.tv_save);
        // With the height empty and the bad number kept, the height toast comes instead, so height
        // is checked before the number. The fourteen-digit 27440106123456 is accepted below.
        assertEquals("请填写身高", ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.tv_height)).setText("172");
        ((EditText) profile.findViewById(R.id.tv_number)).setText("27440106123456");
        tap(profile, R.id.tv_save);
        waitFor(profile::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A second, fresh profile screen reads the saved height and exam number back.
        PersonalProfileActivity again = Robolectric.buildActivity(PersonalProfileActivity.class).setup().get();
        waitFor(() -> "27440106123456".equals(text(again, R.id.tv_number)));
        assertEquals("172", text(again, R.id.tv_height));
    }

    @Test
    public void changedAvatarIsUploadedAndKept() throws Exception {
        server.loggedIn(MOBILE, "abc12345");
        PersonalProfileActivity profile = Robolectric.buildActivity(PersonalProfileActivity.class).setup().get();
        tap(profile, R.id.iv_per_pro_head);
        ChangeAvatarActivity avatar = next(ChangeAvatarActivity.class);
        tap(avatar, R.id.tv_first);
        // After tv_first is chosen, a picture is handed to the avatar screen, and ZoomActivity
        // opens to confirm it.
        ServerRule.pickPicture(avatar);
        ZoomActivity zoom = next(ZoomActivity.class);
        tap(zoom, R.id.tv_first);
        // The stored head_path must equal the server's headImage for this user and lie under the
        // server's files/ path.
        waitFor(() -> !"".equals(SPUtils.get(avatar, "head_path", "")));
        String headPath = (String) SPUtils.get(avatar, "head_path", "");
        assertEquals(headPath, me().get("headImage").getAsString());
        assertTrue(headPath.startsWith(ServerRule.serverUrl + "files/"));
    }

    @Test
    public void messageCentrePagesMarksReadRefreshesAndDeletes() throws Exception {
        server.loggedIn(MOBILE, "abc12345");
        MainActivity main = myTab();
        tap(main, R.id.ll_per_message);
        MessageCenterActivity centre = next(MessageCenterActivity.class);
        RecyclerView list = centre.findViewById(R.id.rv_message_center);
        // The first page shows three messages. tv_msg_more_data loads the fourth, after which
        // ll_no_more shows and the more button is hidden.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_msg_more_data).getVisibility());
        tap(centre, R.id.tv_msg_more_data);
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_no_more).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_msg_more_data).getVisibility());
        // The server must list all four messages with no row still holding read value 2 once the
        // screen has shown them.
        waitFor(() -> {
            JsonArray rows = server.post("system/message", body("userId", SPUtils.getUserId(centre), "accessToken",
                    SPUtils.getAccessToken(centre), "pageSize", 10, "currentPage", 1)).getAsJsonArray("rows");
            return rows.size() == 4 && rows.toString().indexOf("\"read\":2") < 0;
        });

        // The fourth row shows the tv_msg_center link. Reversing the data moves it to row 0,
        // checking that a rebound row shows or hides the link by its new item rather than keeping
        // the old state.
        View link = list.getChildAt(3).findViewById(R.id.tv_msg_center);
        assertEquals(View.VISIBLE, link.getVisibility());
        MessageCenterRcvAdapter rows = (MessageCenterRcvAdapter) list.getAdapter();
        java.util.List<MessageBean> reversed = new java.util.ArrayList<>(rows.getData());
        java.util.Collections.reverse(reversed);
        rows.setNewData(reversed);
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("a recycled row shows the link again", View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_msg_center).getVisibility());
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.tv_msg_center).getVisibility());
        link = list.getChildAt(0).findViewById(R.id.tv_msg_center);
        link.performClick();
        VertifyActivity vertify = next(VertifyActivity.class);
        // The link opens VertifyActivity, whose text arrives asynchronously, hence the wait before
        // comparing it.
        waitFor(() -> text(vertify, R.id.tv_content).length() > 0);
        assertEquals("未认证，请完成实名认证", text(vertify, R.id.tv_content));

        // SwipeRefreshLayout's listener is held in its private mListener field, so it is read by
        // reflection and onRefresh is called directly; a refresh returns to the first page of
        // three.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(centre.findViewById(R.id.srl))).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 3);


        // Delete-all asks through a popup. Confirming with tv_sure empties the list, shows
        // ll_message_no and leaves the server with zero rows.
        tap(centre, R.id.iv_msg_del);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定要删除全部信息?", ((TextView) pop.getContentView().findViewById(R.id.tv)).getText().toString());
        pop.getContentView().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_message_no).getVisibility());
        assertEquals(0, server.post("system/message", body("userId", SPUtils.getUserId(centre), "accessToken",
                SPUtils.getAccessToken(centre), "pageSize", 10, "currentPage", 1)).getAsJsonArray("rows").size());
    }

    @Test
    public void settingsKeepTheSwitchesAndTheReceiverRecordsWifi() {
        server.loggedIn(MOBILE, "abc12345");
        // The active network is set to mobile before MainActivity is built. The
        // CONNECTIVITY_ACTION broadcast then records isWifi as false once the main looper runs.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = myTab();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse((Boolean) SPUtils.get(main, "isWifi", true));

        tap(main, R.id.ll_per_setting);
        // The setting screen opened by the tap is finished, and a separate controller is built so
        // pause and resume can be driven on it.
        next(PersonalSettingActivity.class).finish();
        ActivityController<PersonalSettingActivity> screen = Robolectric.buildActivity(PersonalSettingActivity.class).setup();
        PersonalSettingActivity setting = screen.get();
        ToggleButton wifi = setting.findViewById(R.id.togglebutton_wifi);
        // Switching wifi off and then on fires the listener on the way on, giving the toast and
        // isWifiNotify true.
        wifi.setChecked(false);
        wifi.setChecked(true);
        assertEquals("处于非Wifi环境状态提醒", ShadowToast.getTextOfLatestToast());
        assertTrue((Boolean) SPUtils.get(setting, "isWifiNotify", false));
        ToggleButton push = setting.findViewById(R.id.togglebutton_push);
        // Push is flipped from whatever state it starts in. The default passed to SPUtils.get is
        // the opposite value, so the check fails if nothing was stored.
        push.setChecked(!push.isChecked());
        assertEquals(push.isChecked(), SPUtils.get(setting, "isPush", !push.isChecked()));
        boolean chosen = push.isChecked();
        wifi.setChecked(false);
        // After pause and resume, both switches keep their states, and the stored isPush is
        // unchanged.
        screen.pause().resume();
        assertEquals("choices hold when the screen comes back", chosen, push.isChecked());
        assertFalse(wifi.isChecked());
        assertEquals(chosen, SPUtils.get(setting, "isPush", !chosen));

        // Switching to wifi and broadcasting again turns isWifi true, so the receiver reads the
        // current network on each broadcast.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue((Boolean) SPUtils.get(main, "isWifi", false));
    }

    @Test
    public void openedPushNotificationOpensMain() {
        // A notification-opened broadcast addressed to the app package, with an alert text, should
        // start MainActivity.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.galrotro.yikao").setPackage("com.galrotro.yikao").putExtra("cn.jpush.android.ALERT", "考试提醒"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersionChecksForUpdatesAndDials() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AboutApplicationActivity about = Robolectric.buildActivity(AboutApplicationActivity.class).setup().get();
        assertEquals("v1.0.0版本", text(about, R.id.tv_version_code));
        tap(about, R.id.rl_version_update);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // With CALL_PHONE denied, tapping the phone row requests that permission instead of
        // dialing. The grant is then replayed through onRequestPermissionsResult with the same
        // request code. After that, an ACTION_CALL intent carries tel: plus the number shown in
        // tv_tel.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CALL_PHONE);
        tap(about, R.id.rl_phone);
        assertEquals(android.Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        about.onRequestPermissionsResult(shadowOf(about).getLastRequestedPermission().requestCode,
                new String[]{android.Manifest.permission.CALL_PHONE}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + text(about, R.id.tv_tel), call.getData().toString());
    }
}
