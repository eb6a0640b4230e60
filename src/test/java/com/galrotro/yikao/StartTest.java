/*
 * Checks how the app starts and how its main screen behaves, with no server running. The launcher
 * screen must hand off to MainActivity and finish. Main opens on the home tab and asks for
 * permissions, named routes open screens that close on back, the tabs swap fragments, and the back
 * key needs two presses to move the task back. Each test builds its own activities with
 * Robolectric and runs the main looper by hand, so that posted work has run before anything is
 * asserted.
 */
package com.galrotro.yikao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Reads the intent the start page fired and asserts that it names MainActivity. Main is then
     * built from that same intent, so any extras the start page put on it reach main as they would
     * on a device.
     */
    private MainActivity launch() {
        Activity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Idles before and after the click so that work queued by earlier steps, and work posted by
     * the click itself, has run before the caller asserts. It does the same thing as
     * ServerRule.tap, but is typed for MainActivity.
     */
    private static void click(MainActivity main, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensMainWithTheHomeTabAndAsksForPermissions() {
        MainActivity main = launch();
        // Fragment transactions commit asynchronously, so the looper must run before isVisible can
        // report the home fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home_fragment").isVisible());
        // getLastRequestedPermission sees only the latest request. containsAll lets that request
        // carry extra permissions in any order, as long as these four are among them.
        List<String> asked = Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE)));
    }

    @Test
    public void routeOnlyScreensOpenPlainAndGoBack() {
        launch();
        // Routes and screens are paired by index, so both lists must keep the same order and
        // length.
        String[] routes = {"test", "tip", "test_record_copy"};
        List<Class<? extends Activity>> screens = Arrays.asList(com.galrotro.yikao.test.TestActivity.class,
                com.galrotro.yikao.test.TipActivity.class, com.galrotro.yikao.test.TestRecordCopyActivity.class);
        for (int i = 0; i < routes.length; i++) {
            com.lanlaza.TRouter.go(routes[i]);
            // This class has no ServerRule. The static next and waitFor helpers only read
            // Robolectric's queue of started activities and run the looper, so they work without a
            // server.
            Activity screen = ServerRule.next(screens.get(i));
            screen.findViewById(R.id.back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void closedMainKeepsNoNetworkReceiver() {
        // Takes main through its whole lifecycle to destroy. The loop then passes as long as no
        // receiver still registered for the connectivity action is a NetworkChangedReceiver.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        for (android.content.BroadcastReceiver receiver : shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))) {
            assertFalse(receiver instanceof com.galrotro.yikao.receiver.NetworkChangedReceiver);
        }
    }

    @Test
    public void tabsSwitchBetweenMyAndHome() {
        MainActivity main = launch();
        click(main, R.id.tab_my);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("my_fragment").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home_fragment").isVisible());
        assertTrue(main.findViewById(R.id.tab_my).isSelected());
        click(main, R.id.tab_home);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home_fragment").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("my_fragment").isVisible());
        assertFalse(main.findViewById(R.id.tab_my).isSelected());
    }

    @Test
    public void secondBackWithinTwoSecondsSendsTheTaskToTheBack() {
        MainActivity main = launch();
        // The first back press only shows the exit-hint toast. The task stays in front.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        // A second press straight after the first moves the task to the back without finishing
        // main.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}
