/*
 * Covers identity checking. ID card photos go through the camera screen, or the details are typed
 * in by hand with gallery pictures. The face check runs on the recorder screen, manual audit takes
 * a hand-held photo, and the permission-denied paths must not crash. Before each test the user is
 * logged in against the server from ServerRule, camera, audio and storage are granted, and a main
 * screen is built. Results are read back from the server through me(). Native graphics gives the
 * whole class real bitmaps, so the JPEGs written by ServerRule.picture can be decoded and
 * uploaded.
 */
package com.galrotro.yikao.enroll;

import static com.galrotro.yikao.ServerRule.body;
import static com.galrotro.yikao.ServerRule.next;
import static com.galrotro.yikao.ServerRule.tap;
import static com.galrotro.yikao.ServerRule.waitFor;
import static com.galrotro.yikao.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.app.DatePickerDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.MainActivity;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ServerRule;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.RegisterExamPostBean;
import com.galrotro.yikao.ui.weight.CameraSurfaceView;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void loggedInWithPermissions() {
        server.loggedIn(EnrollTest.MOBILE, "abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static IdentificationActivity identification() {
        // isProcess set to true opens the screen as one step of enrolment, which is how EnrollTest
        // reaches it too.
        TRouter.go("identification", new DataExtra(new HashMap<String, Object>()).add("isProcess", true).build());
        return next(IdentificationActivity.class);
    }

    /**
     * Asks the server for the current user each time, so each check sees the server's state rather
     * than the stored copy.
     */
    private JsonObject me() {
        return server.post("system/userInfo", body("userId", SPUtils.getUserId(RuntimeEnvironment.getApplication()),
                "accessToken", SPUtils.getAccessToken(RuntimeEnvironment.getApplication())));
    }

    /** One side of the card: the camera screen, its shot, then the upload of that photo. */
    private static void photograph(IdentificationActivity identification, int side) {
        // side is the tapped view id, ll_positive or ll_back, and the camera screen serves either
        // side.
        tap(identification, side);
        IdentificationPicActivity pic = next(IdentificationPicActivity.class);
        CameraSurfaceView camera = pic.findViewById(R.id.sv);
        // surfaceCreated is called by hand so the camera view runs its surface setup before the
        // shutter is tapped.
        camera.surfaceCreated(camera.getHolder());
        tap(pic, R.id.iv_tack_photo);
        // Writes a real JPEG at the path the camera view reports, standing in place of the picture
        // a device camera would leave there.
        ServerRule.picture(new File(camera.getPath()));
        waitFor(pic::isFinishing);
        IdentificationChooseActivity choose = next(IdentificationChooseActivity.class);
        // The preview loads asynchronously, and posting before it has loaded would test an empty
        // choice.
        waitFor(() -> ((ImageView) choose.findViewById(R.id.iv_photo)).getDrawable() != null);
        tap(choose, R.id.tv_post);
        waitFor(choose::isFinishing);
        // The upload succeeded once this toast appears after the choose screen finishes.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idCardPhotosAreReadAndUnlockTheFaceCheck() {
        IdentificationActivity identification = identification();
        // Posting with no photos opens nothing, and the front side's check mark stays gone.
        tap(identification, R.id.tv_post);
        assertEquals(View.GONE, identification.findViewById(R.id.iv_id_positive).getVisibility());

        photograph(identification, R.id.ll_positive);
        waitFor(() -> text(identification, R.id.tv_name).length() > 0);
        // The name and the 18-character number are what the server returned after reading the
        // uploaded front photo.
        assertEquals("考生8003", text(identification, R.id.tv_name));
        assertEquals(18, text(identification, R.id.tv_card_num).length());
        String token = SPUtils.getAccessToken(identification);
        // Scans every captured log line. None may contain the card number shown on screen or the
        // user's access token.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse("ID data in the log: " + item.msg, item.msg.contains(text(identification, R.id.tv_card_num)) || item.msg.contains(token));
        }
        assertEquals(View.GONE, identification.findViewById(R.id.iv_id_back).getVisibility());
        photograph(identification, R.id.ll_back);
        assertEquals(View.VISIBLE, identification.findViewById(R.id.iv_id_back).getVisibility());

        // With both sides done, post opens the face check. The name and sex read from the card
        // have also been saved into the enroll_bean form.
        tap(identification, R.id.tv_post);
        next(RecorderActivity.class);
        RegisterExamPostBean form = (RegisterExamPostBean) SPUtils.getBean(identification, "enroll_bean");
        assertEquals("考生8003", form.getName());
        assertEquals("男", form.getSex());
    }

    @Test
    public void idByHandFillsTheIdentificationScreen() {
        IdentificationActivity identification = identification();
        tap(identification, R.id.tv_upload);
        UploadMsgActivity form = next(UploadMsgActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_address)).setText("广东省广州市");
        ((EditText) form.findViewById(R.id.et_card_num)).setText("44010620080101001");
        tap(form, R.id.ll_sex);
        SexChooseActivity sex = next(SexChooseActivity.class);
        tap(sex, R.id.tv_second);
        assertEquals("男", text(form, R.id.tv_sex));
        // Post is not clickable before a birth date is chosen, even though name, address, number
        // and sex are all filled.
        assertFalse("no birth date yet", form.findViewById(R.id.tv_post).isClickable());
        tap(form, R.id.rl_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 0 is January and the label reads 2008-01-01.
        picker.updateDate(2008, 0, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2008-01-01", text(form, R.id.tv_date));
        tap(form, R.id.tv_post);
        // The 17-character number is refused. The 18-character one ending in X is accepted.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_card_num)).setText("44010620080101001X");
        tap(form, R.id.tv_post);

        UploadImgActivity photos = next(UploadImgActivity.class);
        // The upload screen's post becomes clickable only after both pictures have been picked.
        assertFalse(photos.findViewById(R.id.tv_post).isClickable());
        tap(photos, R.id.ll1);
        ServerRule.pickPicture(photos);
        tap(photos, R.id.ll2);
        ServerRule.pickPicture(photos);
        waitFor(() -> photos.findViewById(R.id.tv_post).isClickable());
        tap(photos, R.id.tv_post);
        waitFor(photos::isFinishing);
        // A successful upload finishes both the photo screen and the typed form. The
        // identification screen underneath shows the typed name, and the server stores the number
        // as the certificate.
        assertTrue(form.isFinishing());
        assertEquals("张三", text(identification, R.id.tv_name));
        assertEquals(View.VISIBLE, identification.findViewById(R.id.iv_id_back).getVisibility());
        assertEquals("44010620080101001X", me().get("certificate").getAsString());
    }

    @Test
    public void faceCheckVerifiesTheUserAndOpensTheSuccessPage() {
        // Sends a card image straight to the server and saves a form with name and number. The
        // face check then has the data it expects without the photo steps.
        server.post("system/uploadIDcardImage", body("userId", SPUtils.getUserId(RuntimeEnvironment.getApplication()),
                "accessToken", SPUtils.getAccessToken(RuntimeEnvironment.getApplication()), "flag", 0, "suffix", "jpg", "base64", "AAAA"));
        RegisterExamPostBean form = new RegisterExamPostBean();
        form.setName("考生8003");
        form.setNumber("440106200801010016");
        SPUtils.putBean(RuntimeEnvironment.getApplication(), "enroll_bean", form);
        IdentificationActivity identification = identification();
        TRouter.go("living_body_check", new DataExtra(new HashMap<String, Object>()).add("isProcess", true).build());
        RecorderActivity recorder = next(RecorderActivity.class);
        waitFor(() -> text(recorder, R.id.tv).startsWith("请清晰的念出下列数字("));
        // The prompt must hold exactly four digits in parentheses.
        assertTrue(text(recorder, R.id.tv).matches("请清晰的念出下列数字\\(\\d{4}\\)"));
        // No tap is needed: the recorder finishes on its own and also finishes the identification
        // screen beneath it. It then opens the success web page served from the server's web path.
        waitFor(recorder::isFinishing);
        assertTrue(identification.isFinishing());
        WebActivity page = next(WebActivity.class);
        assertEquals(ServerRule.serverUrl + "web/identificationSuccess.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(40, me().get("authentication").getAsInt());
    }

    @Test
    public void faceCheckOpensAndClosesWithoutItsPermissions() {
        // Both permissions are denied. The recorder is built from the routed intent and taken
        // through to destroy, and the test passes as long as nothing throws.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        TRouter.go("living_body_check", new DataExtra(new HashMap<String, Object>()).add("isProcess", true).build());
        Robolectric.buildActivity(RecorderActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().pause().stop().destroy();
    }

    @Test
    public void photoDialogsWaitForTheCameraAndSurviveARecreatedScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ManualAuditActivity audit = Robolectric.buildActivity(ManualAuditActivity.class).setup().get();
        tap(audit, R.id.ll_positive);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Request code 1 comes back with storage granted but camera denied. The screen must show
        // the denial toast and open no photo dialog, so the shown-dialog count stays the same.
        audit.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("拍照权限或查看相册权限被拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals("no photo dialog without the camera", dialogs, ShadowDialog.getShownDialogs().size());

        UploadImgActivity photos = Robolectric.buildActivity(UploadImgActivity.class).setup().get();
        // A freshly built screen receives a result with no extras, as after the screen was
        // recreated. Passing means only that nothing throws.
        photos.onActivityResult(1, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void manualAuditSendsAHandHeldPhoto() {
        TRouter.go("living_body_check", new DataExtra(new HashMap<String, Object>()).add("isProcess", true).build());
        RecorderActivity recorder = next(RecorderActivity.class);
        tap(recorder, R.id.tv_judge);
        ManualAuditActivity audit = next(ManualAuditActivity.class);
        tap(audit, R.id.ll_positive);
        ServerRule.pickPicture(audit);
        // Both conditions are required because the post button and the check mark are updated
        // separately once the picked picture is processed.
        waitFor(() -> audit.findViewById(R.id.tv_post).isClickable() && audit.findViewById(R.id.iv_id_positive).getVisibility() == View.VISIBLE);
        tap(audit, R.id.tv_post);
        // The screen sends the photo, shows the waiting-for-review toast and then returns to main.
        waitFor(() -> "请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        next(MainActivity.class);
        assertEquals(30, me().get("authentication").getAsInt());
    }
}
