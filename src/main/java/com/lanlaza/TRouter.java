/*
 * Routes screen navigation by short string keys and hands each screen its arguments through one
 * static map instead of through intent extras. A caller passes go a key and an optional map; go
 * stores the map in the shared slot and starts the matching activity from the current activity.
 * bind, given the shown activity, stores the slot's map on that activity's intent on its first
 * bind, or restores the map from there when the activity is recreated. It then copies known keys
 * into that activity's public fields, matched by simple class name. There is only one slot, so
 * after each go the target must bind before another go replaces the map.
 */
package com.lanlaza;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galrotro.yikao.App;
import com.galrotro.yikao.MainActivity;
import com.galrotro.yikao.StartPageActivity;
import com.galrotro.yikao.bean.ExamListBean;
import com.galrotro.yikao.bean.SpecialtyBean;
import com.galrotro.yikao.bean.SpecialtyDetailBean;
import com.galrotro.yikao.bean.VideoListBean;
import com.galrotro.yikao.enroll.AdmissionTicketActivity;
import com.galrotro.yikao.enroll.ChooseTicketActivity;
import com.galrotro.yikao.enroll.EnrollActivity;
import com.galrotro.yikao.enroll.EnrollDetailActivity;
import com.galrotro.yikao.enroll.EnrollMsgActivity;
import com.galrotro.yikao.enroll.EnrollOriginActivity;
import com.galrotro.yikao.enroll.EnrollSmsActivity;
import com.galrotro.yikao.enroll.IdentificationActivity;
import com.galrotro.yikao.enroll.IdentificationChooseActivity;
import com.galrotro.yikao.enroll.IdentificationPicActivity;
import com.galrotro.yikao.enroll.ManualAuditActivity;
import com.galrotro.yikao.enroll.PayTypeActivity;
import com.galrotro.yikao.enroll.RecorderActivity;
import com.galrotro.yikao.enroll.SexChooseActivity;
import com.galrotro.yikao.enroll.UploadImgActivity;
import com.galrotro.yikao.enroll.UploadMsgActivity;
import com.galrotro.yikao.enroll.my_instrument.InstrumentTypeActivity;
import com.galrotro.yikao.enroll.my_instrument.MusicalInstrumentsActivity;
import com.galrotro.yikao.enroll.my_test_info.FillInfoActivity;
import com.galrotro.yikao.login.FindPasswordActivity;
import com.galrotro.yikao.login.LoginActivity;
import com.galrotro.yikao.login.RegisterActivity;
import com.galrotro.yikao.login.SafeCheckActivity;
import com.galrotro.yikao.login.SafeCheckPwdActivity;
import com.galrotro.yikao.login.SetPasswordActivity;
import com.galrotro.yikao.my.AboutApplicationActivity;
import com.galrotro.yikao.my.ChangeAvatarActivity;
import com.galrotro.yikao.my.MessageCenterActivity;
import com.galrotro.yikao.my.PersonalProfileActivity;
import com.galrotro.yikao.my.PersonalSettingActivity;
import com.galrotro.yikao.my.VertifyActivity;
import com.galrotro.yikao.test.EnrollRecordActivity;
import com.galrotro.yikao.test.MyReportActivity;
import com.galrotro.yikao.test.MyScoreCauseActivity;
import com.galrotro.yikao.test.TestActivity;
import com.galrotro.yikao.test.TestRecordActivity;
import com.galrotro.yikao.test.TestRecordCopyActivity;
import com.galrotro.yikao.test.TestVideoListActivity;
import com.galrotro.yikao.test.TipActivity;
import com.galrotro.yikao.test.VideoActivity;
import com.galrotro.yikao.test.VideoPlayActivity;
import com.galrotro.yikao.test.WantTestActivity;
import com.galrotro.yikao.web.WebActivity;

import java.util.HashMap;

/**
 * 路由分发器
 */
public final class TRouter {
    /**
     * One slot shared by every screen. go writes it every time, and the overloads without a map
     * write null. bind writes it when it restores a recreated screen's map. Any bind that finds no
     * stored map on its intent copies whatever is here at that moment.
     */
    public static HashMap<String, Object> mCurActivityExtra;

    /**
     * 跳转
     *
     * @param path  路由路径
     * @param extra 参数
     * @param v     传递view(需要获取View时)
     */
    public static void go(String path, HashMap extra, View v) {

        // Stored before the screen starts because the target reads it only later, in bind; the
        // intents below carry no extras. If a second go runs before that bind, it replaces the
        // map, and the earlier target then binds the newer arguments.
        mCurActivityExtra = extra;
        // The new screen is started from whatever activity App reports as current, not from the
        // passed view.
        Activity mContext = App.getInstance().getCurActivity();

        // Keys must match exactly as spelled, including "intrument_type" and "about_applocation".
        // Several keys differ from the class they open, for example "origin" opens
        // EnrollOriginActivity and "living_body_check" opens RecorderActivity. A key with no case
        // starts nothing, but the slot has already been replaced. A null path throws
        // NullPointerException from the string switch.
        switch (path) {
            case "admission_ticket":
                mContext.startActivity(new Intent(mContext, AdmissionTicketActivity.class));
                break;
            case "choose_ticket":
                mContext.startActivity(new Intent(mContext, ChooseTicketActivity.class));
                break;
            case "enroll":
                mContext.startActivity(new Intent(mContext, EnrollActivity.class));
                break;
            case "enroll_detail":
                mContext.startActivity(new Intent(mContext, EnrollDetailActivity.class));
                break;
            case "enroll_msg":
                mContext.startActivity(new Intent(mContext, EnrollMsgActivity.class));
                break;
            case "origin":
                mContext.startActivity(new Intent(mContext, EnrollOriginActivity.class));
                break;
            case "enroll_sms":
                mContext.startActivity(new Intent(mContext, EnrollSmsActivity.class));
                break;
            case "identification":
                mContext.startActivity(new Intent(mContext, IdentificationActivity.class));
                break;
            case "identification_choose":
                mContext.startActivity(new Intent(mContext, IdentificationChooseActivity.class));
                break;
            case "identification_pic":
                mContext.startActivity(new Intent(mContext, IdentificationPicActivity.class));
                break;
            case "manual_audit":
                mContext.startActivity(new Intent(mContext, ManualAuditActivity.class));
                break;
            case "intrument_type":
                mContext.startActivity(new Intent(mContext, InstrumentTypeActivity.class));
                break;
            case "my_intrument":
                mContext.startActivity(new Intent(mContext, MusicalInstrumentsActivity.class));
                break;
            case "fill_info":
                mContext.startActivity(new Intent(mContext, FillInfoActivity.class));
                break;
            // Example: go("pay_type", map with "id" -> 42) leaves the map in the slot and starts
            // PayTypeActivity. Its bind stores the map on its intent and sets orderId to 42.
            // Passing "42" as a String here would throw ClassCastException in bind, while
            // "my_score" expects "id" as a String.
            case "pay_type":
                mContext.startActivity(new Intent(mContext, PayTypeActivity.class));
                break;
            case "living_body_check":
                mContext.startActivity(new Intent(mContext, RecorderActivity.class));
                break;
            case "sex_choose":
                mContext.startActivity(new Intent(mContext, SexChooseActivity.class));
                break;
            case "upload_img":
                mContext.startActivity(new Intent(mContext, UploadImgActivity.class));
                break;
            case "upload_msg":
                mContext.startActivity(new Intent(mContext, UploadMsgActivity.class));
                break;
            case "find_password":
                mContext.startActivity(new Intent(mContext, FindPasswordActivity.class));
                break;
            case "login":
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case "register":
                mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case "safe_check":
                mContext.startActivity(new Intent(mContext, SafeCheckActivity.class));
                break;
            case "safe_check_pwd":
                mContext.startActivity(new Intent(mContext, SafeCheckPwdActivity.class));
                break;
            case "set_password":
                mContext.startActivity(new Intent(mContext, SetPasswordActivity.class));
                break;
            case "main":
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                break;
            case "about_applocation":
                mContext.startActivity(new Intent(mContext, AboutApplicationActivity.class));
                break;
            case "setting_icon":
                mContext.startActivity(new Intent(mContext, ChangeAvatarActivity.class));
                break;
            case "message_center":
                mContext.startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;
            case "profile":
                mContext.startActivity(new Intent(mContext, PersonalProfileActivity.class));
                break;
            case "personal_setting":
                mContext.startActivity(new Intent(mContext, PersonalSettingActivity.class));
                break;
            case "vertify_message":
                mContext.startActivity(new Intent(mContext, VertifyActivity.class));
                break;
            case "start_page":
                mContext.startActivity(new Intent(mContext, StartPageActivity.class));
                break;
            case "enroll_record":
                mContext.startActivity(new Intent(mContext, EnrollRecordActivity.class));
                break;
            case "my_report":
                mContext.startActivity(new Intent(mContext, MyReportActivity.class));
                break;
            case "my_score":
                mContext.startActivity(new Intent(mContext, MyScoreCauseActivity.class));
                break;
            case "test":
                mContext.startActivity(new Intent(mContext, TestActivity.class));
                break;
            case "test_record":
                mContext.startActivity(new Intent(mContext, TestRecordActivity.class));
                break;
            case "test_record_copy":
                mContext.startActivity(new Intent(mContext, TestRecordCopyActivity.class));
                break;
            case "test_video_list":
                mContext.startActivity(new Intent(mContext, TestVideoListActivity.class));
                break;
            case "tip":
                mContext.startActivity(new Intent(mContext, TipActivity.class));
                break;
            case "video":
                mContext.startActivity(new Intent(mContext, VideoActivity.class));
                break;
            case "video_play":
                mContext.startActivity(new Intent(mContext, VideoPlayActivity.class));
                break;
            case "want_test":
                mContext.startActivity(new Intent(mContext, WantTestActivity.class));
                break;
            case "web":
                mContext.startActivity(new Intent(mContext, WebActivity.class));
                break;
        }
    }

    /**
     * 绑定
     *
     * @param mContext activity
     */
    @SuppressWarnings("unchecked")
    public static void bind(Activity mContext) {
        // The first bind keeps the slot on the screen's own intent. A recreated screen reads that
        // again, not the extras a later route has put in the slot.
        Intent intent = mContext.getIntent();
        // The branch depends on whether the key is present, not on its value. The else branch also
        // stores a null slot, so that screen, when recreated, restores null and returns below
        // without filling any fields.
        if (intent.hasExtra("route_extra")) {
            // Restoring also overwrites the shared slot. A screen bound afterwards that has no map
            // of its own stored therefore receives this screen's arguments. The cast is unchecked;
            // each entry is cast again below when it is copied to a field.
            mCurActivityExtra = (HashMap<String, Object>) intent.getSerializableExtra("route_extra");
        } else {
            // HashMap is Serializable, so the map goes in under the key; this is written even when
            // the slot is null.
            intent.putExtra("route_extra", mCurActivityExtra);
        }
        // With no arguments, every field keeps the value the activity gave it. Screens not listed
        // in the switch below also get nothing copied, but they still have the map stored on their
        // intent.
        if (mCurActivityExtra == null) return;
        // Matching uses the simple class name as a string literal, so renaming an activity class
        // silently stops its fields from being filled. The slot is not cleared after reading, so
        // a later bind of a screen opened without go sees the same map until the next go.
        switch (mContext.getClass().getSimpleName()) {
            // The same key holds different types on different screens. "flag" is a String here but
            // an Integer for the Identification screens. "data" is a bean, Integer, String,
            // Boolean or HashMap depending on the case. A value of the wrong type throws
            // ClassCastException. A missing key makes get return null, and the cast passes null
            // through.
            case "ChooseTicketActivity":
                ((ChooseTicketActivity) mContext).path = (String) mCurActivityExtra.get("flag");
                break;
            case "EnrollDetailActivity":
                ((EnrollDetailActivity) mContext).specialtyBean = (SpecialtyBean) mCurActivityExtra.get("data");
                ((EnrollDetailActivity) mContext).code = (String) mCurActivityExtra.get("code");
                break;
            // This screen takes a SpecialtyBean under "batch", while TestRecordActivity reads
            // "batch" as a String.
            case "EnrollOriginActivity":
                ((EnrollOriginActivity) mContext).bean = (SpecialtyDetailBean) mCurActivityExtra.get("data");
                ((EnrollOriginActivity) mContext).code = (String) mCurActivityExtra.get("code");
                ((EnrollOriginActivity) mContext).specialtyBean = (SpecialtyBean) mCurActivityExtra.get("batch");
                break;
            case "IdentificationActivity":
                ((IdentificationActivity) mContext).isProcess = (Boolean) mCurActivityExtra.get("isProcess");
                break;
            case "IdentificationChooseActivity":
                ((IdentificationChooseActivity) mContext).filepath = (String) mCurActivityExtra.get("data");
                ((IdentificationChooseActivity) mContext).flag = (Integer) mCurActivityExtra.get("flag");
                break;
            case "IdentificationPicActivity":
                ((IdentificationPicActivity) mContext).flag = (Integer) mCurActivityExtra.get("flag");
                break;
            // This screen reads "u_code", not the "code" key the enroll screens use, so a map
            // built for EnrollDetailActivity leaves upCode null here.
            case "InstrumentTypeActivity":
                ((InstrumentTypeActivity) mContext).upCode = (String) mCurActivityExtra.get("u_code");
                ((InstrumentTypeActivity) mContext).specialtyBean = (SpecialtyBean) mCurActivityExtra.get("data");
                break;
            case "MusicalInstrumentsActivity":
                ((MusicalInstrumentsActivity) mContext).specialtyBean = (SpecialtyBean) mCurActivityExtra.get("data");
                break;
            case "PayTypeActivity":
                ((PayTypeActivity) mContext).orderId = (Integer) mCurActivityExtra.get("id");
                break;
            case "RecorderActivity":
                ((RecorderActivity) mContext).isProcess = (Boolean) mCurActivityExtra.get("isProcess");
                break;
            case "UploadImgActivity":
                ((UploadImgActivity) mContext).map = (HashMap) mCurActivityExtra.get("data");
                break;
            case "LoginActivity":
                ((LoginActivity) mContext).tag = (Boolean) mCurActivityExtra.get("tag");
                break;
            // SafeCheckActivity, SafeCheckPwdActivity and SetPasswordActivity all read "data" as
            // an Integer and "phone" as a String, so one map fits each of them;
            // SetPasswordActivity also reads "code".
            case "SafeCheckActivity":
                ((SafeCheckActivity) mContext).type = (Integer) mCurActivityExtra.get("data");
                ((SafeCheckActivity) mContext).mobile = (String) mCurActivityExtra.get("phone");
                break;
            case "SafeCheckPwdActivity":
                ((SafeCheckPwdActivity) mContext).type = (Integer) mCurActivityExtra.get("data");
                ((SafeCheckPwdActivity) mContext).mobile = (String) mCurActivityExtra.get("phone");
                break;
            case "SetPasswordActivity":
                ((SetPasswordActivity) mContext).type = (Integer) mCurActivityExtra.get("data");
                ((SetPasswordActivity) mContext).phone = (String) mCurActivityExtra.get("phone");
                ((SetPasswordActivity) mContext).code = (String) mCurActivityExtra.get("code");
                break;
            case "MyScoreCauseActivity":
                ((MyScoreCauseActivity) mContext).orderId = (String) mCurActivityExtra.get("id");
                break;
            // Five entries are read for this screen. Any key absent from the map gives null to
            // that field's cast rather than leaving the field's earlier value.
            case "TestRecordActivity":
                ((TestRecordActivity) mContext).isSend = (Boolean) mCurActivityExtra.get("data");
                ((TestRecordActivity) mContext).bean = (ExamListBean.CoursesBean) mCurActivityExtra.get("bean");
                ((TestRecordActivity) mContext).specialtyId = (String) mCurActivityExtra.get("id");
                ((TestRecordActivity) mContext).specialtyName = (String) mCurActivityExtra.get("name");
                ((TestRecordActivity) mContext).batch = (String) mCurActivityExtra.get("batch");
                break;
            case "VideoPlayActivity":
                ((VideoPlayActivity) mContext).bean = (VideoListBean) mCurActivityExtra.get("data");
                break;
            // "data" becomes node as a raw, unchecked HashMap, and "url" is read on its own, so
            // each must be put in the map separately.
            case "WebActivity":
                ((WebActivity) mContext).node = (HashMap) mCurActivityExtra.get("data");
                ((WebActivity) mContext).url = (String) mCurActivityExtra.get("url");
                break;
        }
    }

    /**
     * Same as the three-argument form, with no view.
     */
    public static void go(String path, HashMap extra) {
        go(path, extra, null);
    }

    /**
     * Passes a null map, which clears the slot. The target's first bind then stores null on its
     * intent and copies nothing, even if an earlier go left arguments in the slot.
     */
    public static void go(String path) {
        go(path, null, null);
    }
}
