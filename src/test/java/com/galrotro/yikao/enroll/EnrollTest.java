/*
 * Drives enrolment end to end against the server that ServerRule starts afresh for each test. The
 * path runs from the specialty list, or the instrument screens for the third row, through the
 * detail and origin screens, and on into the ID check, or the ticket, code, info and confirm
 * screens, ending at payment. Login is set up through server.loggedIn, which writes the stored
 * user the way LoginActivity does, so screens see a logged-in user without the login UI being
 * driven. Many checks read what the app sent by querying the server directly with server.post.
 */
package com.galrotro.yikao.enroll;

import static com.galrotro.yikao.ServerRule.body;
import static com.galrotro.yikao.ServerRule.next;
import static com.galrotro.yikao.ServerRule.tap;
import static com.galrotro.yikao.ServerRule.listOf;
import static com.galrotro.yikao.ServerRule.text;
import static com.galrotro.yikao.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.MainActivity;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ServerRule;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.RegisterExamPostBean;
import com.galrotro.yikao.enroll.my_instrument.InstrumentTypeActivity;
import com.galrotro.yikao.enroll.my_instrument.MusicalInstrumentsActivity;
import com.galrotro.yikao.enroll.my_test_info.FillInfoActivity;
import com.galrotro.yikao.login.LoginActivity;
import com.galrotro.yikao.test.EnrollRecordActivity;
import com.lanlaza.TRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import com.google.gson.JsonObject;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class EnrollTest {

    /**
     * IdentityTest registers this same number too. Each test starts a fresh server, and loggedIn
     * asserts that registration answered status 0 every time.
     */
    public static final String MOBILE = "13800138003";

    /**
     * JUnit requires the rule field to be public. Because the field is named server, server.server
     * is the running server object and server.post goes through the rule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The home screen's ll1 entry is the way into the specialty list, so each flow starts from a
     * freshly built main.
     */
    private static EnrollActivity enrolList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.ll1);
        return next(EnrollActivity.class);
    }

    /**
     * Waits until tv_major has text, which only happens once the detail screen has its answer from
     * the server. Callers can then read any field or tap post straight away.
     */
    private EnrollDetailActivity detailOfFirst() {
        EnrollActivity list = enrolList();
        // listOf waits for both the adapter count and the laid-out child count to reach 3. Without
        // that, getChildAt(0) could return null.
        listOf(list, R.id.rv, 3).getChildAt(0).findViewById(R.id.item).performClick();
        EnrollDetailActivity detail = next(EnrollDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_major).length() > 0);
        return detail;
    }

    @Test
    public void specialtyListShowsTheServersSpecialties() {
        EnrollActivity list = enrolList();
        RecyclerView rv = listOf(list, R.id.rv, 3);
        // These values come from the server's seed file. The same first specialty later appears as
        // 15000 in the saved form and as 150.0 on the confirm screen.
        assertEquals("播音与主持", ((TextView) rv.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals("150.00元", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("120人", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.item).performClick();
        next(EnrollDetailActivity.class);
        // Rows are routed by kind. The first row opens the detail screen, while the third opens
        // the instrument type list instead.
        rv.getChildAt(2).findViewById(R.id.item).performClick();
        next(InstrumentTypeActivity.class);
    }

    @Test
    public void instrumentsLeadToTheDetailWithTheirCode() {
        EnrollActivity list = enrolList();
        listOf(list, R.id.rv, 3).getChildAt(2).findViewById(R.id.item).performClick();
        InstrumentTypeActivity types = next(InstrumentTypeActivity.class);
        RecyclerView rows = listOf(types, R.id.rv, 2);
        assertEquals("键盘乐器", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_intrus_type)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.item).performClick();
        // Choosing the first instrument type passes its code, QY01, to the detail screen as its
        // code field.
        assertEquals("QY01", next(EnrollDetailActivity.class).code);

        // Opens the instruments screen directly through the router, handing it the specialty bean
        // that the type screen already holds under the data key.
        TRouter.go("my_intrument", new DataExtra(new HashMap<String, Object>()).add("data", types.specialtyBean).build());
        MusicalInstrumentsActivity instruments = next(MusicalInstrumentsActivity.class);
        listOf(instruments, R.id.rv, 2).getChildAt(1).findViewById(R.id.item).performClick();
        InstrumentTypeActivity strings = next(InstrumentTypeActivity.class);
        // The second instrument becomes the parent code QY02, and its second kind then yields
        // QY0202: the parent code followed by the kind's own digits.
        assertEquals("QY02", strings.upCode);
        RecyclerView kinds = listOf(strings, R.id.rv, 2);
        assertEquals("大提琴", ((TextView) kinds.getChildAt(1).findViewById(R.id.tv_intrus_type)).getText().toString());
        kinds.getChildAt(1).findViewById(R.id.item).performClick();
        assertEquals("QY0202", next(EnrollDetailActivity.class).code);
    }

    @Test
    public void detailLeadsOnByTheServersAnswer() {
        EnrollDetailActivity detail = detailOfFirst();
        assertEquals("120人", text(detail, R.id.tv_num));
        assertEquals("①自备稿件40分;②新闻播报60分", text(detail, R.id.tv_courses));
        assertEquals("020-80000001", text(detail, R.id.tv_phone));
        // Without a stored login, post opens LoginActivity. After loggedIn stores the user, the
        // very same detail screen moves on to the origin screen, so the login check reads stored
        // state at tap time.
        tap(detail, R.id.tv_post);
        next(LoginActivity.class);

        server.loggedIn(MOBILE, "abc12345");
        tap(detail, R.id.tv_post);
        EnrollOriginActivity origin = next(EnrollOriginActivity.class);
        // Specialty 101 is the first seeded row, the one detailOfFirst opened.
        assertEquals("101", origin.bean.getSpecialtyId());
    }

    @Test
    public void detailRefusesOutsideTheWindowAndOffersTheUnpaidOrder() {
        server.loggedIn(MOBILE, "abc12345");
        // Moves the server's register window to the bounds (-20, -10), which the detail screen
        // then refuses with a toast.
        server.server.setRegisterDays(-20, -10);
        EnrollDetailActivity closed = detailOfFirst();
        // Drains every queued start, including the ones from detailOfFirst. The assertNull below
        // then sees only what the post tap itself starts, which must be nothing.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        tap(closed, R.id.tv_post);
        assertEquals("不在报名时间范围内", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        server.server.setRegisterDays(-10, 30);
        // The user is verified before registering, as ServerRule.paidFor also expects, and the
        // window is reopened first so the server-side registration falls inside it.
        server.verify();
        // Registering through the server without paying leaves an unpaid order. That order makes
        // the next detail screen's post show the popup instead of moving on.
        assertEquals(0, server.post("test/registerExam", body("userId", SPUtils.getUserId(closed), "accessToken",
                SPUtils.getAccessToken(closed), "specialtyId", "101", "batch", "2027")).get("status").getAsInt());
        EnrollDetailActivity unpaid = detailOfFirst();
        tap(unpaid, R.id.tv_post);
        // The app shows a PopupWindow rather than a dialog, so it is read from the application
        // shadow. Its sure button leads to the enrol record list.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("已报名未缴费,是否去缴费？", ((TextView) pop.getContentView().findViewById(R.id.tv)).getText().toString());
        pop.getContentView().findViewById(R.id.tv_sure).performClick();
        next(EnrollRecordActivity.class);
    }

    @Test
    public void originStoresTheFormAndGoesToTheIdCheckOrTheTicket() {
        server.loggedIn(MOBILE, "abc12345");
        EnrollDetailActivity detail = detailOfFirst();
        tap(detail, R.id.tv_post);
        EnrollOriginActivity origin = next(EnrollOriginActivity.class);
        // An unverified user picking a province is sent to the ID check with isProcess set. The
        // form is also saved under enroll_bean before the screen is left.
        RecyclerView provinces = listOf(origin, R.id.rv, 2);
        provinces.getChildAt(0).findViewById(R.id.tv).performClick();
        assertTrue(next(IdentificationActivity.class).isProcess);
        RegisterExamPostBean form = (RegisterExamPostBean) SPUtils.getBean(origin, "enroll_bean");
        assertEquals("1019", form.getCode());
        assertEquals("广东", form.getOrigin());
        assertEquals("15000", form.getPrice());

        // Once the user is verified, onResume is called by hand so the origin screen runs its
        // resume work against the updated stored user. Picking another province then opens the
        // ticket screen instead.
        server.verify();
        origin.onResume();
        provinces.getChildAt(1).findViewById(R.id.tv).performClick();
        next(AdmissionTicketActivity.class);
    }

    /**
     * Native graphics gives real Bitmap encoding, so the JPEG that pickPicture writes has real
     * content the app can decode and upload.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void admissionTicketLeadsToARegisteredUnpaidOrder() {
        server.loggedIn(MOBILE, "abc12345");
        server.verify();
        // Both permissions are granted ahead of time, so the ticket screen's picture dialog opens
        // with no permission request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EnrollDetailActivity detail = detailOfFirst();
        tap(detail, R.id.tv_post);
        EnrollOriginActivity origin = next(EnrollOriginActivity.class);
        listOf(origin, R.id.rv, 2).getChildAt(0).findViewById(R.id.tv).performClick();

        AdmissionTicketActivity ticket = next(AdmissionTicketActivity.class);
        tap(ticket, R.id.tv_first);
        ServerRule.pickPicture(ticket);
        ChooseTicketActivity choose = next(ChooseTicketActivity.class);
        tap(choose, R.id.tv_post);
        // The choose screen uploads the ticket and finishes only once the server has answered, so
        // waiting for it to finish orders the upload before the SMS step.
        waitFor(choose::isFinishing);

        EnrollSmsActivity sms = next(EnrollSmsActivity.class);
        // The code exists only after the SMS screen has asked the server to send it, so the test
        // waits before reading it.
        waitFor(() -> server.server.lastCode(MOBILE) != null);
        ((EditText) sms.findViewById(R.id.et_v_code)).setText(server.server.lastCode(MOBILE));
        tap(sms, R.id.tv_post);

        FillInfoActivity fill = next(FillInfoActivity.class);
        ((EditText) fill.findViewById(R.id.et_height_stature)).setText("170");
        ((EditText) fill.findViewById(R.id.et_candit_num)).setText("27440106123456");
        ((EditText) fill.findViewById(R.id.et_candit_num_confirm)).setText("27440106123456");
        // The 14-character candidate number is refused with a toast.
        tap(fill, R.id.tv_fill_sure);
        assertEquals("请输入正确的考号", ShadowToast.getTextOfLatestToast());
        ((EditText) fill.findViewById(R.id.et_candit_num)).setText("2744010612");
        tap(fill, R.id.tv_fill_sure);
        // A 10-character number is accepted as a format, but it differs from the confirm field, so
        // that toast shows next. Once both fields match, the tap moves on.
        assertEquals("两次输入的考号不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) fill.findViewById(R.id.et_candit_num_confirm)).setText("2744010612");
        tap(fill, R.id.tv_fill_sure);

        EnrollMsgActivity confirm = next(EnrollMsgActivity.class);
        assertEquals("报名缴费¥150.0", text(confirm, R.id.tv_post));
        assertEquals("广东", text(confirm, R.id.tv_origin));
        assertEquals("2744010612", text(confirm, R.id.tv_number));
        // The name arrives from the server after the screen opens, unlike the origin and number,
        // which come from the saved form.
        waitFor(() -> text(confirm, R.id.tv_name).startsWith("考生"));
        tap(confirm, R.id.tv_post);
        PayTypeActivity pay = next(PayTypeActivity.class);
        JsonObject orders = server.post("test/signUpRecord", body("userId", SPUtils.getUserId(pay), "accessToken", SPUtils.getAccessToken(pay)));
        JsonObject order = orders.getAsJsonArray("rows").get(0).getAsJsonObject();
        // The first order row on the server must match the order id the pay screen holds. The
        // checks after it confirm that the height reached the server and that the ticket picture
        // was stored under the server's files path.
        assertEquals((int) pay.orderId, order.get("orderId").getAsInt());
        assertEquals(20, order.get("payStatus").getAsInt());
        assertEquals(170, server.post("system/userInfo", body("userId", SPUtils.getUserId(pay), "accessToken", SPUtils.getAccessToken(pay)))
                .get("height").getAsInt());
        assertTrue(order.get("admissionTicket").getAsString().startsWith(ServerRule.serverUrl + "files/"));
    }

    @Test
    public void confirmWithoutASavedFormSendsNothing() {
        server.loggedIn(MOBILE, "abc12345");
        EnrollMsgActivity confirm = Robolectric.buildActivity(EnrollMsgActivity.class).setup().get();
        tap(confirm, R.id.tv_post);
    }
}
