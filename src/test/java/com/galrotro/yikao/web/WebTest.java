/*
 * Robolectric tests of WebActivity and the JavaScript object its web view registers under the name
 * android. One test opens the agreement page from the about screen, fetches its URL over HTTP to
 * check the served text, then uses the bridge to hide the title and go back. The other calls each
 * navigation method on the bridge and checks which activity it starts, then checks that payNextFun
 * and close finish their page.
 */
package com.galrotro.yikao.web;

import static com.galrotro.yikao.ServerRule.next;
import static com.galrotro.yikao.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.galrotro.yikao.MainActivity;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ServerRule;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.data.YiKaoInterface;
import com.galrotro.yikao.enroll.AdmissionTicketActivity;
import com.galrotro.yikao.my.AboutApplicationActivity;
import com.galrotro.yikao.test.TestVideoListActivity;
import com.galrotro.yikao.test.WantTestActivity;
import com.lanlaza.TRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Reads the whole response at the URL and decodes it as UTF-8.
     */
    private static String fetch(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        in.close();
        return page;
    }

    /**
     * Follows the web route with a page name and an empty data map, then returns the started
     * WebActivity.
     */
    private static WebActivity open(String page) {
        TRouter.go("web", new DataExtra(new HashMap<String, Object>()).add("url", page).add("data", new HashMap<String, Object>()).build());
        return next(WebActivity.class);
    }

    /**
     * Looks up the object registered on the web view under the name android and casts it to the
     * bridge type.
     */
    private static YiKaoInterface bridge(WebActivity web) {
        return (YiKaoInterface) shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("android");
    }

    @Test
    public void agreementPageLoadsFromTheServerWithTheBridgeJoined() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AboutApplicationActivity about = Robolectric.buildActivity(AboutApplicationActivity.class).setup().get();
        tap(about, R.id.rl_soft_agreen);
        WebActivity web = next(WebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(ServerRule.serverUrl + "web/contentDetail.html?contnetType=3", url);
        assertTrue(fetch(url).contains("软件许可协议"));

        YiKaoInterface bridge = bridge(web);
        bridge.isShowTitle(false);
        // The looper is idled after each bridge call so any work it hands to the main thread has
        // run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, web.findViewById(R.id.ll_title).getVisibility());
        bridge.back();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void bridgeFunctionsReachTheirRoutes() {
        Robolectric.buildActivity(MainActivity.class).setup();
        WebActivity web = open("examinationEnd.html");
        YiKaoInterface bridge = bridge(web);
        // Each call must start its activity. The three exam-end calls return to the exam list,
        // history goes to recordings, identification to the admission ticket, and the account,
        // cancel and art calls go to the main screen.
        bridge.examinationEndFun("");
        next(WantTestActivity.class);
        bridge.examSimylateEndFun("");
        next(WantTestActivity.class);
        bridge.backReExamination("");
        next(WantTestActivity.class);
        bridge.backExaminaHistory("");
        next(TestVideoListActivity.class);
        bridge.identificationFun("");
        next(AdmissionTicketActivity.class);
        bridge.backMyAccountFun("");
        next(MainActivity.class);
        bridge.signUpCancelFun("");
        next(MainActivity.class);
        bridge.backArtFun("");
        next(MainActivity.class);

        WebActivity error = open("signUpError.html");
        // payNextFun and close each finish the page they are called on.
        bridge(error).payNextFun("");
        assertTrue(error.isFinishing());
        bridge(web).close();
        assertTrue(web.isFinishing());
    }
}
