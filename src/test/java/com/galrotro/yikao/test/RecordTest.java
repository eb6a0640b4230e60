/*
 * Robolectric tests of the recording screen, opened directly through the route with the same
 * extras the countdown popup sends. Camera, audio and storage permissions are granted and the
 * network is marked as Wi-Fi before MainActivity is set up. A practice recording is kept on the
 * device under test_record. A formal one is uploaded with its cover and counted on the server.
 * Backing out before the non-Wi-Fi prompt must leave no prompt behind.
 */
package com.galrotro.yikao.test;

import static com.galrotro.yikao.ServerRule.body;
import static com.galrotro.yikao.ServerRule.next;
import static com.galrotro.yikao.ServerRule.text;
import static com.galrotro.yikao.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.MainActivity;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ServerRule;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.ExamListBean;
import com.galrotro.yikao.bean.VideoListBean;
import com.galrotro.yikao.web.WebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlaza.TRouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void loggedInOnWifi() {
        // Wi-Fi is marked on here, so the non-Wi-Fi prompt stays out of the way unless a test
        // turns it back off.
        server.loggedIn("13800138005", "abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SPUtils.put(RuntimeEnvironment.getApplication(), "isWifi", true);
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Returns the stored userId and accessToken as a JSON object.
     */
    private JsonObject auth() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return new Gson().toJsonTree(body("userId", SPUtils.getUserId(app), "accessToken", SPUtils.getAccessToken(app))).getAsJsonObject();
    }

    /** Opens the recording screen as TestTimeNotesPop does at the end of its countdown. */
    private TestRecordActivity record(boolean formal, String specialtyId, String courseId) {
        // Sets the app-wide formal flag. It then passes the mode, a course built from JSON with
        // only an id and name, the specialty id and name, and the batch.
        App.getInstance().isFormal = formal;
        ExamListBean.CoursesBean course = new Gson().fromJson("{\"courseId\":\"" + courseId + "\",\"courseName\":\"台词\"}", ExamListBean.CoursesBean.class);
        TRouter.go("test_record", new DataExtra(new HashMap<String, Object>()).add("data", formal).add("bean", course)
                .add("id", specialtyId).add("name", "表演").add("batch", "2027").build());
        return next(TestRecordActivity.class);
    }

    private static String page(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void practiceRecordingIsKeptOnThisDevice() {
        TestRecordActivity record = record(false, "101", "1011");
        // Practice flow: the instruction text appears, then the simulation-end page opens, and the
        // recording is saved locally as exactly one entry whose file is not empty.
        waitFor(() -> text(record, R.id.tv_content).length() > 0);
        assertEquals("请面向镜头，先报考生号，再开始作答。", text(record, R.id.tv_content));
        assertEquals(ServerRule.serverUrl + "web/examinationSimulate.html", page(next(WebActivity.class)));
        ArrayList<VideoListBean> kept = (ArrayList<VideoListBean>) SPUtils.getBean(record, "test_record");
        assertEquals(1, kept.size());
        assertEquals("台词", kept.get(0).getCourseName());
        assertTrue(new File(kept.get(0).getUrl()).length() > 0);
    }

    @Test
    public void backBeforeTheNonWifiPromptLeavesWithoutIt() {
        // With no Wi-Fi and the reminder on, a prompt would follow. Pressing back first finishes
        // the screen, and after 3 s no popup has appeared.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isWifi", false);
        SPUtils.put(RuntimeEnvironment.getApplication(), "isWifiNotify", true);
        TestRecordActivity record = record(true, "102", "1021");
        record.onBackPressed();
        assertTrue(record.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void formalRecordingIsUploadedAndCounted() throws InterruptedException {
        // A formal recording needs a verified user with a paid 102 order.
        server.verify();
        server.paidFor("102");
        TestRecordActivity record = record(true, "102", "1021");
        assertEquals(ServerRule.serverUrl + "web/examinationEnd.html", page(next(WebActivity.class)));
        // Forty rounds advance the main looper by 2 s in all while about 1 s of real time passes,
        // so the upload work can finish and its callbacks run.
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
        }
        // Exactly two stored objects means the video and its cover were each uploaded once, with
        // no repeat.
        assertEquals("the video and its cover, each once", 2, server.server.objectsStored());
        JsonObject records = server.post("test/examRecord", body("userId", SPUtils.getUserId(record), "accessToken", SPUtils.getAccessToken(record)));
        assertEquals(1, records.getAsJsonArray("rows").size());
        JsonObject row = records.getAsJsonArray("rows").get(0).getAsJsonObject();
        // The cover must be a server files URL named pic_<n>_<n>.jpg, and the formal list must now
        // count one attempt for the course.
        assertTrue(row.get("firstImage").getAsString().matches(java.util.regex.Pattern.quote(ServerRule.serverUrl) + "files/pic_\\d+_\\d+\\.jpg"));
        assertEquals(1, server.post("test/examList", body("userId", SPUtils.getUserId(record), "accessToken", SPUtils.getAccessToken(record),
                "type", 2)).getAsJsonArray("rows").get(0).getAsJsonObject().getAsJsonArray("courses").get(0).getAsJsonObject().get("examTimes").getAsInt());
    }
}
