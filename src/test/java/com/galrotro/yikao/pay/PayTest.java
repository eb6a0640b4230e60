/*
 * Robolectric tests of paying for an exam enrolment. Before each test, a verified user is logged
 * in and an unpaid order is made on the server through test/registerExam. Its id is kept in
 * orderId, and MainActivity is built before TRouter routes to the pay screen. Payment outcomes
 * come from the static WXAPIFactory.payAnswer and CcbNetPay.paid. Tests set these, and unpaidAgain
 * resets them after each test so every case starts unpaid. Each result is read from the page
 * WebActivity loads next.
 */
package com.galrotro.yikao.pay;

import static com.galrotro.yikao.ServerRule.body;
import static com.galrotro.yikao.ServerRule.next;
import static com.galrotro.yikao.ServerRule.tap;
import static com.galrotro.yikao.ServerRule.waitFor;
import static com.galrotro.yikao.ServerRule.listOf;
import static com.galrotro.yikao.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ccb.ccbnetpay.CcbNetPay;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.MainActivity;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ServerRule;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.data.YiKaoInterface;
import com.galrotro.yikao.enroll.EnrollTest;
import com.galrotro.yikao.enroll.PayTypeActivity;
import com.galrotro.yikao.enroll.ResultActivity;
import com.galrotro.yikao.test.EnrollRecordActivity;
import com.galrotro.yikao.web.WebActivity;
import com.galrotro.yikao.wxapi.WXPayEntryActivity;
import com.lanlaza.TRouter;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Id of the order made in unpaidOrder; payWaitsForAnOrderThatDidNotCome adds 1000 to it to get
     * an id with no order.
     */
    private int orderId;

    @Before
    public void unpaidOrder() {
        server.loggedIn(EnrollTest.MOBILE, "abc12345");
        server.verify();
        android.content.Context app = RuntimeEnvironment.getApplication();
        orderId = server.post("test/registerExam", body("userId", SPUtils.getUserId(app), "accessToken", SPUtils.getAccessToken(app),
                "specialtyId", "102", "batch", "2027", "code", "1019")).get("orderId").getAsInt();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void unpaidAgain() {
        // These fields are static and outlive a test, so they are put back to the unpaid values -1
        // and false.
        WXAPIFactory.payAnswer = -1;
        CcbNetPay.paid = false;
    }

    private PayTypeActivity payScreen() {
        // Routes to pay_type with the order id as the id extra.
        TRouter.go("pay_type", new DataExtra(new HashMap<String, Object>()).add("id", orderId).build());
        PayTypeActivity pay = next(PayTypeActivity.class);
        // Waits both for the pay label with the price, 180.0 for specialty 102, and for busInfo,
        // since tapping pay before busInfo arrives has no effect.
        waitFor(() -> "报名缴费¥180.0".equals(text(pay, R.id.tv_post)) && ccbConfigLoaded(pay));
        return pay;
    }

    /** The pay button does nothing until the CCB config has come. */
    private static boolean ccbConfigLoaded(PayTypeActivity pay) {
        // busInfo is private, so it is read by reflection; a reflection failure becomes an
        // AssertionError, so the test fails instead of waiting on a condition that can never hold.
        try {
            java.lang.reflect.Field busInfo = PayTypeActivity.class.getDeclaredField("busInfo");
            busInfo.setAccessible(true);
            return busInfo.get(pay) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String page(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static int image(PayTypeActivity pay, int id) {
        // Resolves the resource id the ImageView's drawable was created from, so the chosen and
        // unchosen states can be compared by resource.
        return shadowOf(((ImageView) pay.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void payScreenShowsTheOrderAndMarksTheChoice() {
        PayTypeActivity pay = payScreen();
        assertEquals("表演", text(pay, R.id.tv_major));
        assertEquals("180.0元", text(pay, R.id.tv_price));
        tap(pay, R.id.ll_ali);
        // The chosen row shows icon_type_choose and the other row button_bg_choose; ll_ali drives
        // iv2 and ll_wechat drives iv1.
        assertEquals(R.drawable.icon_type_choose, image(pay, R.id.iv2));
        assertEquals(R.drawable.button_bg_choose, image(pay, R.id.iv1));
        tap(pay, R.id.ll_wechat);
        assertEquals(R.drawable.icon_type_choose, image(pay, R.id.iv1));
        assertEquals(R.drawable.button_bg_choose, image(pay, R.id.iv2));
    }

    @Test
    public void wechatUnpaidOpensTheErrorPageAndPaidTheSuccessPage() {
        PayTypeActivity pay = payScreen();
        tap(pay, R.id.ll_wechat);
        tap(pay, R.id.tv_post);
        WXPayEntryActivity entry = next(WXPayEntryActivity.class);
        // With payAnswer at its reset value -1, WXPayEntryActivity closes at once and the error
        // page opens while the pay screen stays for another try. With payAnswer 0, the success
        // page opens and the pay screen finishes.
        assertTrue(entry.isFinishing());
        assertEquals(ServerRule.serverUrl + "web/signUpError.html", page(next(WebActivity.class)));
        assertFalse(pay.isFinishing());

        WXAPIFactory.payAnswer = 0;
        tap(pay, R.id.tv_post);
        next(WXPayEntryActivity.class);
        assertEquals(ServerRule.serverUrl + "web/signUpSuccess.html", page(next(WebActivity.class)));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void ccbUnpaidOpensTheErrorPageAndPaidTheSuccessPage() {
        PayTypeActivity pay = payScreen();
        tap(pay, R.id.ll_ali);
        tap(pay, R.id.tv_post);
        ResultActivity result = next(ResultActivity.class);
        assertTrue(result.isFinishing());
        assertEquals(ServerRule.serverUrl + "web/signUpError.html", page(next(WebActivity.class)));

        // A cancel broadcast with a remind text also leads to the error page, once the main looper
        // delivers it.
        pay.sendBroadcast(new Intent("sdk_cancel_finish_action").putExtra("sdkremind", "用户取消"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ServerRule.serverUrl + "web/signUpError.html", page(next(WebActivity.class)));

        CcbNetPay.paid = true;
        tap(pay, R.id.tv_post);
        next(ResultActivity.class);
        assertEquals(ServerRule.serverUrl + "web/signUpSuccess.html", page(next(WebActivity.class)));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payWaitsForAnOrderThatDidNotCome() {
        // With no order behind orderId + 1000, the pay screen gets no price, and tapping pay
        // leaves tv_post clickable.
        TRouter.go("pay_type", new DataExtra(new HashMap<String, Object>()).add("id", orderId + 1000).build());
        PayTypeActivity pay = next(PayTypeActivity.class);
        waitFor(() -> ccbConfigLoaded(pay));
        tap(pay, R.id.tv_post);
        assertTrue(pay.findViewById(R.id.tv_post).isClickable());
    }

    @Test
    public void backOpensTheErrorPageWhosePayAgainReturnsToPay() {
        PayTypeActivity pay = payScreen();
        // Back on the pay screen opens the error page. Calling payNextFun on its "android"
        // JavaScript interface closes that page and leaves the pay screen open.
        pay.onBackPressed();
        WebActivity error = next(WebActivity.class);
        assertEquals(ServerRule.serverUrl + "web/signUpError.html", page(error));
        ((YiKaoInterface) shadowOf((WebView) error.findViewById(R.id.web_view)).getJavascriptInterface("android")).payNextFun("");
        assertTrue(error.isFinishing());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void unpaidEnrolRecordOpensItsPayScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_test);
        tap(main, R.id.ll_enroll_record);
        EnrollRecordActivity records = next(EnrollRecordActivity.class);
        android.support.v7.widget.RecyclerView rows = listOf(records, R.id.rv, 1);
        // The first enrolment record row shows the unpaid status, and its tv_to_pay opens
        // PayTypeActivity for the same orderId.
        assertEquals("未支付", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_statue)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.tv_to_pay).performClick();
        assertEquals(orderId, next(PayTypeActivity.class).orderId);
    }
}
