package com.galrotro.yikao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.PaidOrders;
import server.StandInServer;

/**
 * Runs the stand-in server on the port that the app's server_url setting names, and helps tests follow
 * the app: the main looper runs until a condition holds, and the screen the app started is opened.
 */
public class ServerRule extends ExternalResource {

    public StandInServer server;
    /** The server's address, from the app's server_url setting. */
    public static String serverUrl;

    @Override
    protected void before() throws Throwable {
        serverUrl = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        server = new StandInServer(new File("stubs/server/seed.json")).start(new URL(serverUrl).getPort());
        // Robolectric keeps static state from test to test: screens of earlier tests, never destroyed, would
        // still hear the event bus (a pay result would reach an old pay screen too).
        java.lang.reflect.Field listeners = com.base.event.OkBus.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((Map<?, ?>) listeners.get(com.base.event.OkBus.getInstance())).clear();
        // Android's player answers a call in the wrong state with an error, as a device does.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 60_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Opens the next screen that the app asks to start, once it has asked, after checking which one it is;
     * system requests are passed over.
     */
    public static <T extends Activity> T next(Class<T> screen) {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> {
            while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
                app.getNextStartedActivity();
            }
            return app.peekNextStartedActivity() != null;
        });
        Intent intent = app.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view once the looper has run, as a user's taps come one after another. */
    public static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list, once it holds and shows this many rows. */
    public static android.support.v7.widget.RecyclerView listOf(Activity activity, int id, int rows) {
        android.support.v7.widget.RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** Makes the logged-in user verified on the server and in the stored user, as the face check does. */
    public void verify() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Map<String, Object> auth = body("userId", SPUtils.getUserId(app), "accessToken", SPUtils.getAccessToken(app));
        Map<String, Object> card = new HashMap<>(auth);
        card.putAll(body("flag", 0, "suffix", "jpg", "base64", "AAAA"));
        post("system/uploadIDcardImage", card);
        post("test/report", auth);
        SPUtils.putBean(app, "user_info", new Gson().fromJson(post("system/userInfo", auth), UserInfo.class));
    }

    /** Enrols the logged-in, verified user in a specialty and marks the order paid. */
    public void paidFor(String specialtyId) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        post("test/registerExam", body("userId", SPUtils.getUserId(app), "accessToken", SPUtils.getAccessToken(app),
                "specialtyId", specialtyId, "batch", "2027", "code", "1019"));
        PaidOrders.markPaid(server, SPUtils.getUserId(app), specialtyId);
    }

    /** Picks a picture in the gallery for the screen that opened the picture dialog. */
    public static void pickPicture(Activity host) {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.ly_picture).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File file = picture(new File(host.getCacheDir(), "pick" + System.nanoTime() + ".jpg"));
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Arrays.asList(file.getPath()))));
    }

    /** A picture file, as the camera or the gallery would leave it. */
    public static File picture(File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public JsonObject post(String path, Map<String, Object> body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(serverUrl + path + "/").openConnection();
            c.setDoOutput(true);
            OutputStream out = c.getOutputStream();
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            out.close();
            InputStream in = c.getInputStream();
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            in.close();
            return new Gson().fromJson(reply, JsonObject.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Makes an account the way the register screens do: a code sent, verified, then the account. */
    public void newUser(String mobile, String password) {
        post("user/sendValidateCode", body("mobile", mobile, "validateType", 10));
        post("user/verifyValidateCode", body("mobile", mobile, "validateCode", server.lastCode(mobile)));
        JsonObject reply = post("user/register", body("volidateCode", server.lastCode(mobile), "password", password, "account", mobile));
        assertEquals(0, reply.get("status").getAsInt());
    }

    public boolean canLogIn(String mobile, String password) {
        return post("user/login", body("mobile", mobile, "password", password)).get("status").getAsInt() == 0;
    }

    /** A new account, logged in and stored the way LoginActivity stores it. */
    public UserInfo loggedIn(String mobile, String password) {
        newUser(mobile, password);
        JsonObject login = post("user/login", body("mobile", mobile, "password", password, "mobileToken", "t"));
        String userId = login.get("userId").getAsString();
        String token = login.get("accessToken").getAsString();
        UserInfo info = new Gson().fromJson(post("system/userInfo", body("userId", userId, "accessToken", token)), UserInfo.class);
        android.content.Context app = RuntimeEnvironment.getApplication();
        SPUtils.setIsLogin(app, true);
        SPUtils.setMobile(app, mobile);
        SPUtils.setUserId(app, userId);
        SPUtils.setAccessToken(app, token);
        SPUtils.putBean(app, "user_info", info);
        return info;
    }
}
