/*
 * Shows a full-screen notice for one exam course and routes the user onward from it. setBean fixes
 * the course, the formal flag and two time-window flags, and the batch and specialty setters fill
 * in routing data. showPopupWindow then inflates the layout, lets handleLogic style and wire the
 * buttons, and shows the window. Only one of the two start buttons is visible, chosen by the
 * formal flag. A tap on it hands the same course and routing data to a TestTimeNotesPop countdown,
 * with send true for the formal button and false for the other, while a third button opens a video
 * page instead.
 */
package com.galrotro.yikao.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaza.TRouter;
import com.galrotro.template.ui.toast.ToastUtil;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.ExamListBean;
import com.galrotro.yikao.bean.VideoListBean;
import com.galrotro.yikao.utils.ViewUtil;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.Date;
import java.util.HashMap;

public class TestNotesPop {
    private Context context;
    private CustomPopWindow popupWindow;
    private ExamListBean.CoursesBean bean;
    /**
     * Created once in the constructor and reused, so each tap reconfigures the same countdown
     * dialog through all its setters before showing it.
     */
    private TestTimeNotesPop testTimeNotesPop;
    private boolean inExamTime;
    private boolean beforeExamEnd;
    private String batch;
    private String specialtyId;
    private String specialtyName;
    /**
     * Copy of App's isFormal taken in setBean; the button styles and the click checks read this
     * copy.
     */
    private boolean formal;
    private String info;
    private String dict;

    public TestNotesPop(Context context) {
        this.context = context;
        testTimeNotesPop = new TestTimeNotesPop(context);
    }

    /**
     * Call this before showPopupWindow, since handleLogic reads bean, info, formal and both time
     * flags.
     */
    public void setBean(ExamListBean.CoursesBean bean) {
        this.bean = bean;
        formal = App.getInstance().isFormal;
        info = bean.getInfo();

        Date currentTime = new Date();
        // Both bounds are passed to Date(long), so they are read as epoch milliseconds.
        Date examTimeStart = new Date(bean.getExamTimeStart());
        Date examTimeEnd = new Date(bean.getExamTimeEnd());
        // Decided afresh for each course, so an earlier course's window does not carry over.
        inExamTime = false;
        beforeExamEnd = false;

        // Both bounds are inclusive. With start 10:00 and end 11:00, at 09:30 inExamTime is false and
        // beforeExamEnd is true; at 11:00 exactly, both are true.
        if (currentTime.compareTo(examTimeStart) >= 0 && currentTime.compareTo(examTimeEnd) <= 0) {
            inExamTime = true;
        }

        // beforeExamEnd has no lower bound, so it is also true before the exam starts; since it
        // gates the non-formal button, that button works ahead of the window too.
        if (currentTime.compareTo(examTimeEnd) <= 0) {
            beforeExamEnd = true;
        }
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    /**
     * A new content view and window are built on each call; handleLogic runs before the window
     * exists, which works because popupWindow is only read later, inside click listeners.
     */
    public void showPopupWindow(View anchor) {
        View contentView = LayoutInflater.from(context).
                inflate(R.layout.pop_test_notes, null);
        handleLogic(contentView);
        popupWindow = new CustomPopWindow.PopupWindowBuilder(context).
                setView(contentView).
                size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create().showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private void handleLogic(View contentView) {
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        // The text is a fixed prefix plus info; a null info is joined as the text null.
        tv_content.setText("要求:" + info);
        TextView tv2 = contentView.findViewById(R.id.tv2);
        TextView tv1 = contentView.findViewById(R.id.tv1);
        Log.e("handleLogic", "handleLogic: " + formal);
        Log.e("handleLogic", "handleLogic: " + bean.getExamTimes());
        Log.e("handleLogic", "handleLogic: " + inExamTime);
        contentView.findViewById(R.id.tv_remarks).setVisibility(View.VISIBLE);

        // The formal button looks active only when all three hold: formal mode, getExamTimes below
        // 2, and now inside the window. For example, a formal course with getExamTimes of 2 stays
        // gray even during the exam.
        if (formal && bean.getExamTimes() < 2 && inExamTime) {
            ViewUtil.setBg(context, tv2, R.drawable.button_bg_white_red);
            ViewUtil.setTextColor(context, tv2, R.color.color_red_line);
        } else {
            ViewUtil.setBg(context, tv2, R.drawable.button_bg_white_gray);
            ViewUtil.setTextColor(context, tv2, R.color.color_gray_line);
        }

        // Styling does not disable either button; a gray button stays clickable, so each click
        // handler below repeats its own test.
        if (!formal && beforeExamEnd) {
            ViewUtil.setBg(context, tv1, R.drawable.button_bg_white_red);
            ViewUtil.setTextColor(context, tv1, R.color.color_red_line);
        } else {
            ViewUtil.setBg(context, tv1, R.drawable.button_bg_white_gray);
            ViewUtil.setTextColor(context, tv1, R.color.color_gray_line);
        }

        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dissmiss();
            }
        });

        // This reads isFormal again instead of using formal, which was captured in setBean. The
        // two agree only if the flag has not changed in between.
        if (App.getInstance().isFormal) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
        } else {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
        }

        contentView.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same test as the red styling, so a tap on a gray button does nothing; on this
                // path send is false and the countdown is 5 seconds.
                if (!formal && beforeExamEnd) {         //练习
                    // The notice closes before the countdown opens, and the tapped button v is
                    // passed as the countdown's anchor.
                    popupWindow.dissmiss();
                    testTimeNotesPop.setBean(bean);
                    testTimeNotesPop.setSend(false);
                    testTimeNotesPop.setTime(5);
                    testTimeNotesPop.setBatch(batch);
                    testTimeNotesPop.setSpecialtyId(specialtyId);
                    testTimeNotesPop.setSpecialtyName(specialtyName);
                    testTimeNotesPop.showPopupWindow(v);
                }
            }
        });

        contentView.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send is true on this path, and TestTimeNotesPop forwards it under the key data
                // to the test_record route.
                if (formal && bean.getExamTimes() < 2 && inExamTime) {       //提交试卷
                    popupWindow.dissmiss();
                    testTimeNotesPop.setBean(bean);
                    testTimeNotesPop.setSend(true);
                    testTimeNotesPop.setTime(5);
                    testTimeNotesPop.setBatch(batch);
                    testTimeNotesPop.setSpecialtyId(specialtyId);
                    testTimeNotesPop.setSpecialtyName(specialtyName);
                    testTimeNotesPop.showPopupWindow(v);
                }
            }
        });

        contentView.findViewById(R.id.tv_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a video URL only a toast is shown; otherwise a VideoListBean with course
                // name, URL and specialty name goes under the key data to the video_play route,
                // and the notice stays open in both cases.
                if (TextUtils.isEmpty(bean.getShowVideo())) {
                    ToastUtil.showShort(context, "暂无播放地址");
                } else {
                    VideoListBean videoListBean = new VideoListBean();
                    videoListBean.setCourseName(bean.getCourseName());
                    videoListBean.setUrl(bean.getShowVideo());
                    videoListBean.setSpecialtyName(specialtyName);
                    DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                    dataExtra.add("data", videoListBean);
                    TRouter.go("video_play", dataExtra.build());
                }
            }
        });
    }
}
