/*
 * Shows a full-screen countdown and, when it ends, closes itself and opens the test_record route.
 * Callers set the course, send flag, seconds, batch and specialty fields before showPopupWindow,
 * since onTimeFinish packs them into the route data. handleLogic starts the countdown on a Handler
 * bound to the calling thread's looper. The dismiss listener removes the pending runnable, so
 * closing the window early stops the countdown and no navigation happens.
 */
package com.galrotro.yikao.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlaza.TRouter;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.ExamListBean;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.HashMap;

public class TestTimeNotesPop {
    private Context context;
    private CustomPopWindow popupWindow;
    /**
     * Starting value in seconds, copied into countTime each time the countdown starts.
     */
    private int time;
    private TextView tv_time;
    private Handler handler;
    private Runnable mRunnable;
    private int countTime;       //剩余秒钟
    private boolean isSend;
    private ExamListBean.CoursesBean bean;
    private String batch;
    private String specialtyName;
    private String specialtyId;

    public TestTimeNotesPop(Context context) {
        this.context = context;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    public void setBean(ExamListBean.CoursesBean bean) {
        this.bean = bean;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    /**
     * 显示Popup
     */
    public void showPopupWindow(View anchor) {
        View contentView = LayoutInflater.from(context).
                inflate(R.layout.pop_test_time_notes, null);
        handleLogic(contentView);
        popupWindow = new CustomPopWindow.PopupWindowBuilder(context).
                setView(contentView).
                size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .setOutsideTouchable(false)
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        try {
                            if (handler != null)
                                handler.removeCallbacks(mRunnable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).create().showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * 处理弹出显示内容并开始倒计时
     *
     * @param contentView 布局view
     */
    private void handleLogic(View contentView) {
        tv_time = contentView.findViewById(R.id.tv_time);
        tv_time.setText(String.valueOf(time));
        countdownTime();
    }

    /**
     * 倒计时
     */
    private void countdownTime() {
        // Trace with time 5: the first run shows 05 at once, later runs show 04 down to 00 one
        // second apart, and the run after 00 sees -1 and finishes, about six seconds after the
        // start.
        countTime = time;
        // Handler() binds to the looper of the thread calling showPopupWindow, so the runnable
        // runs on that thread and can update tv_time.
        handler = new Handler();
        try {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (countTime <= -1) {
                            handler.removeCallbacks(this);
                            onTimeFinish();
                        } else {
                            tv_time.setText(countTime < 10 ? ("0" + countTime) : ("" + countTime));
                            countTime -= 1;
                            handler.postDelayed(this, 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // post queues the first tick to run after showPopupWindow returns, by which time
            // popupWindow has been assigned, which onTimeFinish needs.
            handler.post(mRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 倒计时结束后跳进考试页面
     */
    private void onTimeFinish() {
        // Dismissing fires the dismiss listener, which removes mRunnable; nothing is queued at
        // this point because the final tick did not repost.
        popupWindow.dissmiss();
        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
        // Keys read by the test_record page: data is the send flag, bean the course, id and name
        // the specialty, and batch the batch.
        dataExtra.add("data", isSend);
        dataExtra.add("bean", bean);
        dataExtra.add("id", specialtyId);
        dataExtra.add("name", specialtyName);
        dataExtra.add("batch", batch);
        Log.e("onTimeFinish", "onTimeFinish: " + isSend);
        TRouter.go("test_record", dataExtra.build());
    }
}
