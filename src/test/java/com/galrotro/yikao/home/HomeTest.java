/*
 * Robolectric tests of the home screen against the server that ServerRule provides. Each test
 * builds MainActivity through home(), which waits until the notice, brief and specialty lists each
 * show three rows, then checks row texts or taps entries and checks which screen opens next.
 * Logged out, the entries that need an account lead to LoginActivity. When server.loggedIn runs
 * before the activity is built, the same taps route to the wanting-test and enrolment screens
 * instead.
 */
package com.galrotro.yikao.home;

import static com.galrotro.yikao.ServerRule.next;
import static com.galrotro.yikao.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.galrotro.yikao.MainActivity;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ServerRule;
import com.galrotro.yikao.enroll.EnrollActivity;
import com.galrotro.yikao.enroll.EnrollDetailActivity;
import com.galrotro.yikao.enroll.my_instrument.InstrumentTypeActivity;
import com.galrotro.yikao.login.LoginActivity;
import com.galrotro.yikao.test.WantTestActivity;
import com.galrotro.yikao.web.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView notices = main.findViewById(R.id.rv);
        final RecyclerView briefs = main.findViewById(R.id.rv_latest_brief);
        final RecyclerView majors = main.findViewById(R.id.rv_major);
        // All three lists fill from server responses, so assertions on child rows only make sense
        // once each RecyclerView has laid out exactly three children.
        ServerRule.waitFor(() -> notices.getChildCount() == 3 && briefs.getChildCount() == 3 && majors.getChildCount() == 3);
        return main;
    }

    private static String loaded(WebActivity web) {
        // Reads the URL the shadowed WebView last loaded, so a test can check which page a
        // WebActivity opened without rendering it.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void homeShowsTheServersNoticesBriefsAndSpecialties() {
        MainActivity main = home();
        RecyclerView notices = main.findViewById(R.id.rv);
        RecyclerView briefs = main.findViewById(R.id.rv_latest_brief);
        RecyclerView majors = main.findViewById(R.id.rv_major);
        assertEquals("2027年艺术类专业考试报名公告", ((TextView) notices.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("模拟考试已开放", ((TextView) briefs.getChildAt(0).findViewById(R.id.tv_brief_content)).getText().toString());
        assertEquals("播音与主持", ((TextView) majors.getChildAt(0).findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void entriesOpenTheirScreensLoggedOut() {
        MainActivity main = home();
        // Each tap is paired with next(...) on the activity class it should start; ll3 and ll4
        // open the same bulletin page and differ only by listType 1 and 2.
        tap(main, R.id.ll1);
        next(EnrollActivity.class);
        tap(main, R.id.ll2);
        next(LoginActivity.class);
        tap(main, R.id.ll3);
        assertEquals(ServerRule.serverUrl + "web/examinationBulletin.html?listType=1", loaded(next(WebActivity.class)));
        tap(main, R.id.ll4);
        assertEquals(ServerRule.serverUrl + "web/examinationBulletin.html?listType=2", loaded(next(WebActivity.class)));
        ((RecyclerView) main.findViewById(R.id.rv)).getChildAt(1).findViewById(R.id.item).performClick();
        assertEquals(ServerRule.serverUrl + "web/listDetail.html?informationId=2", loaded(next(WebActivity.class)));
        ((RecyclerView) main.findViewById(R.id.rv_major)).getChildAt(0).findViewById(R.id.item).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void entriesOpenTheirScreensLoggedIn() {
        // The user is logged in before home() builds MainActivity, so the screen starts with a
        // stored user.
        server.loggedIn("13800138001", "abc12345");
        MainActivity main = home();
        tap(main, R.id.ll2);
        next(WantTestActivity.class);
        RecyclerView majors = main.findViewById(R.id.rv_major);
        majors.getChildAt(0).findViewById(R.id.item).performClick();
        EnrollDetailActivity detail = next(EnrollDetailActivity.class);
        assertEquals("101", detail.specialtyBean.getSpecialtyId());
        // The third specialty row, code QY, opens InstrumentTypeActivity, while row 0, id 101,
        // opens EnrollDetailActivity.
        majors.getChildAt(2).findViewById(R.id.item).performClick();
        assertEquals("QY", next(InstrumentTypeActivity.class).specialtyBean.getCode());
    }
}
