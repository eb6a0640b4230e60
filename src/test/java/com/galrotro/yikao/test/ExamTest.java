/*
 * Robolectric tests of the exam tab and the screens it opens: the exam list with its practice and
 * formal tabs, recordings, reports, enrolment records and video playback. Each test starts from a
 * logged-in, verified user with a paid order for specialty 102, and MainActivity is only built
 * after that setup. Tests add more server state through server.post, mostly via attempt. They then
 * drive the views with tap, wait on them with waitFor and pick up each started activity with next.
 * Course buttons on the exam list are always pressed through tapCourse so that every tap is spaced
 * out in real time.
 */
package com.galrotro.yikao.test;

import static com.galrotro.yikao.ServerRule.body;
import static com.galrotro.yikao.ServerRule.listOf;
import static com.galrotro.yikao.ServerRule.next;
import static com.galrotro.yikao.ServerRule.tap;
import static com.galrotro.yikao.ServerRule.text;
import static com.galrotro.yikao.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.MainActivity;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ServerRule;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.VideoListBean;
import com.galrotro.yikao.login.LoginActivity;
import com.galrotro.yikao.web.WebActivity;
import com.google.gson.JsonObject;
import com.lanlaza.TRouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * Holds the server state that every request in the test reaches. Tests reach it directly
     * through post, and its server field through endExam.
     */
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Built in verifiedUser after the server setup; a test that switches user rebuilds it so the
     * new session is the one read.
     */
    private MainActivity main;

    @Before
    public void verifiedUser() {
        // Order matters: login, verification and the paid 102 order are all set first, and only
        // then is MainActivity set up, so its first loads already see them.
        server.loggedIn("13800138006", "abc12345");
        server.verify();
        server.paidFor("102");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Starts from the stored userId and accessToken and merges the extra pairs after them, so an
     * extra key with the same name replaces the stored one.
     */
    private Map<String, Object> auth(Object... more) {
        Map<String, Object> map = body("userId", SPUtils.getUserId(main), "accessToken", SPUtils.getAccessToken(main));
        map.putAll(body(more));
        return map;
    }

    /** One formal attempt at a course, as TestRecordActivity reports it. */
    private void attempt(String courseId) {
        // Sends the fields the record screen reports after a formal recording, always for
        // specialty 102, so each call adds one attempt at courseId on the server.
        server.post("test/examAdd", auth("specialtyId", "102", "courseId", courseId, "fileName", "video_1_1.MP4", "firstImage", "pic_1_1.jpg", "duration", 8));
    }

    /**
     * Reads the URL last loaded into the web view, which is how the tests check which page a
     * button or bridge call opened.
     */
    private static String page(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * Walks from the main screen through the exam tab to the exam list and returns the list
     * activity that was started.
     */
    private WantTestActivity examList() {
        tap(main, R.id.tab_test);
        tap(main, R.id.ll_want_test);
        return next(WantTestActivity.class);
    }

    /** A course row of the first specialty of a tab's list, with its courses shown. */
    private static View course(WantTestActivity list, int rvId, int index) {
        // Waits for the single specialty row, then waits until its nested course list shows two
        // rows (1021 and 1022 in these tests), so index 0 or 1 is always laid out.
        RecyclerView rows = listOf(list, rvId, 1);
        RecyclerView courses = rows.getChildAt(0).findViewById(R.id.rv);
        waitFor(() -> courses.getChildCount() == 2);
        return courses.getChildAt(index);
    }

    /** Taps a course's button more than a second after the last tap (the list takes no faster taps). */
    private static void tapCourse(WantTestActivity list, int rvId, int index, int button) {
        try {
            // 1100 ms of real time clears the one-second guard; the main looper is then idled so
            // pending UI work runs before the row is looked up and clicked.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than letting a tap arrive inside the guard
            // window.
            throw new AssertionError(e);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        course(list, rvId, index).findViewById(button).performClick();
    }

    @Test
    public void testTabShowsTheUserAndTheUnreadNoticeAndOpensItsScreens() {
        tap(main, R.id.tab_test);
        // The name and the notice dot are filled by separate requests, so the wait needs both
        // before the name is checked.
        waitFor(() -> text(main, R.id.tv_name).length() > 0 && main.findViewById(R.id.notice).getVisibility() == View.VISIBLE);
        assertEquals("考生8006", text(main, R.id.tv_name));
        tap(main, R.id.ll_enroll_record);
        next(EnrollRecordActivity.class);
        tap(main, R.id.ll_my_test);
        next(TestVideoListActivity.class);
        tap(main, R.id.ll_my_report);
        next(MyReportActivity.class);
        tap(main, R.id.ll_my_notice);
        // Opening the notice page must change the state behind the dot on the server, so the
        // notice list is polled until that change shows.
        assertEquals(ServerRule.serverUrl + "web/reexaminationNotice.html?userId=" + SPUtils.getUserId(main), page(next(WebActivity.class)));
        waitFor(() -> !server.post("system/notice", auth()).toString().contains("\"read\":2"));

        // Clearing the login flag and resuming the tab's fragment, found by its tag, replays its
        // login check: LoginActivity opens and MainActivity finishes.
        SPUtils.setIsLogin(main, false);
        main.getSupportFragmentManager().findFragmentByTag("test_fragment").onResume();
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void examListShowsBothTabsAndStartsACourseAfterItsCountdown() {
        WantTestActivity list = examList();
        // The practice tab (rv) is shown first; its first course row carries the course name and
        // an attempt count of zero.
        View first = course(list, R.id.rv, 0);
        assertEquals("台词", ((TextView) first.findViewById(R.id.tv)).getText().toString());
        assertEquals("(已考0次)", ((TextView) first.findViewById(R.id.tv_finish)).getText().toString());
        assertEquals("模拟考试不限次数，录像保存在本机。", text(list, R.id.tv_content));
        // tv_org switches to the formal tab. Its list rv2 has its own notice text and shows a
        // countdown area on the specialty row.
        tap(list, R.id.tv_org);
        course(list, R.id.rv2, 0);
        assertEquals("正式考试每门最多考两次，请先完成台词再考形体。", text(list, R.id.tv_content2));
        RecyclerView formalRows = list.findViewById(R.id.rv2);
        assertEquals(View.VISIBLE, formalRows.getChildAt(0).findViewById(R.id.rl_count_down).getVisibility());

        // Starting a formal course first shows a countdown popup. Only once that popup closes does
        // the recording screen open, marked to send and carrying course 1021.
        tapCourse(list, R.id.rv2, 0, R.id.tv_start);
        PopupWindow countdown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(countdown.isShowing());
        waitFor(() -> !countdown.isShowing());
        TestRecordActivity record = next(TestRecordActivity.class);
        assertTrue(record.isSend);
        assertEquals("1021", record.bean.getCourseId());
    }

    @Test
    public void anUnpaidOrderGivesNoExamAndSendsTheUserToEnrol() {
        // Replaces the setup user with a fresh verified account that registers for 102 but never
        // pays, then rebuilds MainActivity for that session.
        server.loggedIn("13800138016", "abc12345");
        server.verify();
        server.post("test/registerExam", auth("specialtyId", "102", "batch", "2027", "code", "1019"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WantTestActivity list = examList();
        // Without a paid order, the list hides its content and shows the empty view. A direct
        // examAdd for this user gets status 1.
        waitFor(() -> list.findViewById(R.id.ll).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
        assertEquals(1, server.post("test/examAdd", auth("specialtyId", "102", "courseId", "1021", "fileName", "v.MP4")).get("status").getAsInt());
        // The empty view's button leads to enrolment.
        tap(list, R.id.tv_post);
        next(com.galrotro.yikao.enroll.EnrollActivity.class);
    }

    @Test
    public void examListAppliesTheAttemptRules() {
        // Attempting 1022 before 1021 makes the list refuse 1022 with a toast that asks to finish
        // the 台词 course first.
        attempt("1022");
        WantTestActivity list = examList();
        tap(list, R.id.tv_org);
        tapCourse(list, R.id.rv2, 1, R.id.tv_start);
        assertEquals("请先考完科目台词", ShadowToast.getTextOfLatestToast());
        // Two attempts at 1021 reach the limit. onResume reloads the list so the count reads 2,
        // and a further start of 1021 is refused with a limit toast.
        attempt("1021");
        attempt("1021");
        list.onResume();
        waitFor(() -> "(已考2次)".equals(((TextView) course(list, R.id.rv2, 0).findViewById(R.id.tv_finish)).getText().toString()));
        tapCourse(list, R.id.rv2, 0, R.id.tv_start);
        assertEquals("考试次数限制", ShadowToast.getTextOfLatestToast());
        // With 1022 attempted once, a second start of 1022 is allowed but first asks, in a popup,
        // because the retake replaces the first attempt.
        tapCourse(list, R.id.rv2, 1, R.id.tv_start);
        PopupWindow retake = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("第二次考试将覆盖第一次，如果第一次考试没有重大失误，请慎重选择重考",
                ((TextView) retake.getContentView().findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void pastEndExamIsReportedOnceAndThenCancelled() {
        attempt("1021");
        // After one attempt, the exam of specialty 102 is ended for this user on the server, so
        // opening the formal tab has a cancellation to report.
        server.server.endExam(SPUtils.getUserId(main), 2, "102");
        WantTestActivity list = examList();
        tap(list, R.id.tv_org);
        // Opening the formal tab reports the ended exam, and the server's type 2 list is polled
        // until that report shows.
        waitFor(() -> server.post("test/examList", auth("type", 2)).toString().contains("\"cancelExamFlag\":1"));
        waitFor(() -> "(已考1次)".equals(((TextView) course(list, R.id.rv2, 1).findViewById(R.id.tv_finish)).getText().toString()));
        // Any start in the cancelled specialty is refused with a toast that its exam eligibility
        // was withdrawn.
        tapCourse(list, R.id.rv2, 0, R.id.tv_start);
        assertEquals("该专业被取消考试资格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void demoVideoPlaysAndACourseWithoutOneSaysSo() {
        WantTestActivity list = examList();
        // The second practice course has no demo video and only toasts. The first opens the player
        // with the demo file's full server URL and a title of specialty, mode and course.
        tapCourse(list, R.id.rv, 1, R.id.tv_show);
        assertEquals("暂无播放地址", ShadowToast.getTextOfLatestToast());
        tapCourse(list, R.id.rv, 0, R.id.tv_show);
        VideoPlayActivity play = next(VideoPlayActivity.class);
        assertEquals(ServerRule.serverUrl + "files/demo.mp4", play.bean.getUrl());
        assertEquals("表演(模拟)台词", text(play, R.id.tv));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myRecordingsListLocalAndServerRecordsAndDeleteLocalOnes() {
        // Twelve locally kept recordings are stored under test_record with exam times rising by
        // index, so entry 11 is the newest and is expected on top.
        ArrayList<VideoListBean> kept = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            VideoListBean bean = new VideoListBean();
            bean.setCourseName("自备稿件" + i);
            bean.setSpecialtyName("播音与主持");
            bean.setExamTime(String.valueOf(1797000000000L + i));
            bean.setUrl("/sdcard/recorder/video_" + i + ".MP4");
            kept.add(bean);
        }
        SPUtils.putBean(main, "test_record", kept);
        attempt("1021");
        tap(main, R.id.tab_test);
        tap(main, R.id.ll_my_test);
        TestVideoListActivity videos = next(TestVideoListActivity.class);
        // The local list first shows 10 rows. tv_more loads all 12 and then shows the no-more
        // footer.
        RecyclerView local = listOf(videos, R.id.rv1, 10);
        assertEquals("自备稿件11", ((TextView) local.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        tap(videos, R.id.tv_more);
        listOf(videos, R.id.rv1, 12);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.ll_no_more).getVisibility());

        // Deleting the top row asks for confirmation. After confirming, the stored list drops to
        // 11 and the view goes back to 10 rows.
        local.getChildAt(0).findViewById(R.id.del).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_sure).performClick();
        listOf(videos, R.id.rv1, 10);
        assertEquals(11, ((ArrayList<VideoListBean>) SPUtils.getBean(main, "test_record")).size());

        // The server tab lists the one formal attempt as under review. Its detail link opens the
        // audit advice page, and tapping the row plays it by exam id.
        tap(videos, R.id.tv_org);
        RecyclerView remote = listOf(videos, R.id.rv2, 1);
        assertEquals("审核中", ((TextView) remote.getChildAt(0).findViewById(R.id.tv_statue)).getText().toString());
        remote.getChildAt(0).findViewById(R.id.tv_go_to_detail).performClick();
        assertEquals(ServerRule.serverUrl + "web/aduitAdvice.html", page(next(WebActivity.class)));
        remote.getChildAt(0).findViewById(R.id.item).performClick();
        assertTrue(next(VideoPlayActivity.class).bean.getExamId() != null);
    }

    @Test
    public void playbackOfAServerRecordAsksOffWifiPlaysPausesAndEnds() {
        attempt("1021");
        // Only the examId of the server record is passed to the player, so the title and URL
        // checked below must come from the player's own request.
        JsonObject record = server.post("test/examRecord", auth()).getAsJsonArray("rows").get(0).getAsJsonObject();
        VideoListBean bean = new VideoListBean();
        bean.setExamId(record.get("examId").getAsString());
        // With the Wi-Fi reminder on and no Wi-Fi, the player asks before playing; confirming lets
        // it load the record's title and URL.
        SPUtils.put(main, "isWifiNotify", true);
        SPUtils.put(main, "isWifi", false);
        TRouter.go("video_play", new DataExtra(new HashMap<String, Object>()).add("data", bean).build());
        VideoPlayActivity play = next(VideoPlayActivity.class);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("当前为非WiFi环境，是否继续播放？", ((TextView) ask.getContentView().findViewById(R.id.tv)).getText().toString());
        ask.getContentView().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> text(play, R.id.tv).length() > 0);
        assertEquals("表演(正式) 台词", text(play, R.id.tv));
        android.widget.VideoView video = play.findViewById(R.id.videoView);
        assertEquals(record.get("url").getAsString(), shadowOf(video).getVideoURIString());
        // The play button toggles between start and pause, and the completion callback finishes
        // the screen.
        tap(play, R.id.iv);
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        tap(play, R.id.iv);
        assertEquals(org.robolectric.shadows.ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(play.isFinishing());
    }

    @Test
    public void playbackLeftEarlyTakesNoLateAnswerOrPrompt() throws InterruptedException {
        attempt("1021");
        VideoListBean bean = new VideoListBean();
        bean.setExamId(server.post("test/examRecord", auth()).getAsJsonArray("rows").get(0).getAsJsonObject().get("examId").getAsString());
        TRouter.go("video_play", new DataExtra(new HashMap<String, Object>()).add("data", bean).build());
        // First run: the player is built from the started intent and taken straight through pause,
        // stop and destroy. The sleep and idle then let a late reply to its request arrive after
        // the screen is gone.
        Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().pause().stop().destroy();
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Second run: the non-Wi-Fi prompt is due, but leaving with back and then advancing 3 s
        // must show no popup at all.
        SPUtils.put(main, "isWifiNotify", true);
        SPUtils.put(main, "isWifi", false);
        TRouter.go("video_play", new DataExtra(new HashMap<String, Object>()).add("data", bean).build());
        VideoPlayActivity play = next(VideoPlayActivity.class);
        tap(play, R.id.back);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void enrolRecordsShowTheOrders() {
        // Registering for 101 adds a second order to setup's paid 102, so the list waits for two
        // rows. The first row is checked for its name, fee, exam-time label and visible pay
        // button.
        server.post("test/registerExam", auth("specialtyId", "101", "batch", "2027", "code", "1018"));
        tap(main, R.id.tab_test);
        tap(main, R.id.ll_enroll_record);
        EnrollRecordActivity records = next(EnrollRecordActivity.class);
        View row = listOf(records, R.id.rv, 2).getChildAt(0);
        assertEquals("播音与主持", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥150.0元", ((TextView) row.findViewById(R.id.tv_fee)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_time2)).getText().toString().startsWith("考试时间："));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_to_pay).getVisibility());
    }

    @Test
    public void reportsShowTheMarksTheirTotalAndTheCourseVideoFromTheServer() {
        // An attempt at 1022 alone gives no score record. Once 1021 is attempted, a report with 86
        // marks appears.
        attempt("1022");
        assertEquals(0, server.post("test/scoreRecord", auth()).getAsJsonArray("rows").size());
        attempt("1021");
        tap(main, R.id.tab_test);
        tap(main, R.id.ll_my_report);
        MyReportActivity reports = next(MyReportActivity.class);
        View row = listOf(reports, R.id.rv, 1).getChildAt(0);
        assertEquals("表演(正式)", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("86分", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        row.findViewById(R.id.item).performClick();
        MyScoreCauseActivity score = next(MyScoreCauseActivity.class);
        // The score screen lists both courses: one without a score reads 暂无 and the scored one
        // shows its marks. That row's tv_more plays the uploaded video from its server URL.
        RecyclerView courses = listOf(score, R.id.rv, 2);
        assertEquals("形体：暂无", ((TextView) courses.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        View course = courses.getChildAt(1);
        assertEquals("台词：86分", ((TextView) course.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("86分", text(score, R.id.tv_score));
        course.findViewById(R.id.tv_more).performClick();
        assertEquals(ServerRule.serverUrl + "files/video_1_1.MP4", next(VideoPlayActivity.class).bean.getUrl());
    }
}
