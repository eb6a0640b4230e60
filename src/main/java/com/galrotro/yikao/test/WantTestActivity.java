/*
 * Shows two lists of exams, one per list type, each in its own RecyclerView, with a pair of tabs
 * switching between them. On each resume the presenter is asked for both types. Each success
 * callback stops the one-second ticker, marks the remembered entry as clicked, turns future end
 * times into remaining milliseconds, hands the rows to the matching adapter and restarts the
 * ticker. Every tick counts each row's remaining time down and checks finished exams whose course
 * times differ. It asks the presenter to report each such exam once, and a report success reloads
 * that type's list.
 */
package com.galrotro.yikao.test;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanlaza.TRouter;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.ExamListBean;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.weight.CustomLinearLayoutManager;
import com.galrotro.yikao.utils.ImageManager;
import com.galrotro.yikao.utils.ViewUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 报名测试页面
 */
public class WantTestActivity extends BaseActivity implements WantTestContact.View {

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.empty)
    LinearLayout empty;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.tv_org)
    TextView tvOrg;
    @Bind(R.id.rv2)
    RecyclerView rv2;
    @Bind(R.id.ll_tip)
    View ll_tip;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.ll_tip2)
    View ll_tip2;
    @Bind(R.id.tv_content2)
    TextView tv_content2;
    private WantTestPresenter mPresenter;
    /**
     * Index 0 is rv's adapter, which receives type 1 lists; index 1 is rv2's, which receives every
     * other type. updateTime and onLoadListSuccess address the adapters by these indexes.
     */
    private ArrayList<WantTestRcvAdapter> adapters = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_want_test;
    }

    @Override
    public void initView() {
        // Reset on every entry. The person tab starts selected (isFormal false), and both list
        // positions pick item 0 as the clicked entry in each list.
        App.getInstance().isFormal = false;
        App.getInstance().mockExamPosition = 0;
        App.getInstance().formalExamPosition = 0;
        ViewUtil.setViewBgColor(this, tvPerson, R.color.white_color);
        ViewUtil.setViewBgColor(this, tvOrg, R.color.app_blue);
        ViewUtil.setTextColor(this, tvPerson, R.color.app_blue);
        ViewUtil.setTextColor(this, tvOrg, R.color.white_color);
        ImageManager.getInstance().loadImage(this, R.drawable.weibaoming, iv);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setLayoutManager(new CustomLinearLayoutManager(this));
        WantTestRcvAdapter adapter = new WantTestRcvAdapter(this);
        rv.setAdapter(adapter);
        adapters.add(adapter);

        ((SimpleItemAnimator) rv2.getItemAnimator()).setSupportsChangeAnimations(false);
        rv2.setLayoutManager(new CustomLinearLayoutManager(this));
        WantTestRcvAdapter adapter2 = new WantTestRcvAdapter(this);
        rv2.setAdapter(adapter2);
        adapters.add(adapter2);
        mPresenter = new WantTestPresenter(this, this);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_content2.setMovementMethod(ScrollingMovementMethod.getInstance());
        // While a finger is down or moving on a tip text, the parent is asked not to intercept, so
        // the text scrolls instead of its container; lifting the finger hands interception back.
        // Returning false leaves the event to the TextView's own scrolling movement method.
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        };
        tv_content.setOnTouchListener(listener);
        tv_content2.setOnTouchListener(listener);
        setRunnable();
    }

    Runnable runnable;
    /** List type, specialty and batch of each exam already reported, so each is reported once. */
    private final Set<String> reported = new HashSet<>();
    /**
     * The handler is created along with the activity on the main thread, so ticks run on the UI
     * thread and can touch the adapters directly.
     */
    Handler handler = new Handler();
    /**
     * Tick period in milliseconds; updateTime subtracts the same 1000 on each tick.
     */
    private int TIME = 1000;

    private void setRunnable() {
        runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    // The runnable is re-posted before the updates, so the ticker keeps going even
                    // if the updates below throw.
                    handler.postDelayed(this, TIME);
                    updateTime(0);
                    updateTime(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        handler.postDelayed(runnable, TIME);
    }

    /**
     * Example: a row with 2500 ms left shows 1500, then 500, then 0, and stays at 0; rows already
     * at zero or below keep their value. Every row is notified on each tick so its bound view
     * redraws the countdown.
     */
    private void updateTime(int pos) {
        try {
            WantTestRcvAdapter adapter = adapters.get(pos);
            List<ExamListBean> list = adapter.getData();
            for (int i = 0; i < adapter.getData().size(); i++) {
                long times = list.get(i).getTimes();
                if (times > 0) {
                    times -= 1000;
                    if (times < 0) {
                        times = 0;
                    }
                }
                list.get(i).setTimes(times);
                adapters.get(pos).notifyItemChanged(i);
            }
            list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                // flag is pos + 1, so rows of adapter 0 are checked as type 1 and rows of adapter
                // 1 as type 2, matching the types loadData requests.
                checkReport(list.get(i), pos + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only once endTime is set (non-zero) and has passed. It reports when any two courses
     * have different exam times. needReport caps this at one report per call. No courses, or equal
     * times, means no report. This runs on every tick, and an exam already reported is skipped.
     */
    private void checkReport(ExamListBean mBean, int flag) {
        boolean needReport = true;
        String key = flag + mBean.getSpecialtyId() + mBean.getBatch();
        if (mBean.getEndTime() != 0 && mBean.getEndTime() < System.currentTimeMillis() && !reported.contains(key)) {
            for (int x = 0; x < mBean.getCourses().size(); x++) {
                int totalTime = mBean.getCourses().get(x).getExamTimes();
                for (int d = 0; d < mBean.getCourses().size(); d++) {
                    // Example: with course exam times 60, 90 and 60, the check fires when x is at
                    // a 60 and d at the 90, and one report is sent; with times 90 and 90 it never
                    // fires.
                    if (totalTime < mBean.getCourses().get(d).getExamTimes() && needReport) {
                        needReport = false;
                        // The key is recorded before the request is made, so this exam is not
                        // checked again during this activity's life, whatever the request's
                        // outcome.
                        reported.add(key);
                        mPresenter.examLimiteReport(flag, mBean.getSpecialtyId(), mBean.getBatch());
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes both lists after returning from another screen, such
        // as the enroll page opened from tv_post.
        loadData();
        Log.e(TAG, "onResume: loadData");
    }

    @Override
    public void onLoadListSuccess(List<ExamListBean> list, int type, String info) {
        Log.e(TAG, "onLoadListSuccess: " + System.currentTimeMillis());
        try {
            // The current ticker is removed here, and setRunnable at the end schedules a new one.
            // Each load therefore restarts the one-second count from the moment the rows are
            // replaced, and only one ticker stays queued.
            handler.removeCallbacks(runnable);
            runnable = null;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (list != null && list.size() > 0) {
                // An out-of-range list position only skips the highlight and tip text. The inner
                // catch lets the rest of the display continue.
                try {
                    if (type == 1) {
                        list.get(App.getInstance().mockExamPosition).setClick(true);
                        tv_content.setText(info);
                    } else {
                        list.get(App.getInstance().formalExamPosition).setClick(true);
                        tv_content2.setText(info);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Both types go through here; the list shows while either of them has rows.
                empty.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                for (int x = 0; x < list.size(); x++) {
                    ExamListBean mExamListBean = list.get(x);
                    // Each row overwrites the stored "batch", so the last row's batch is what
                    // remains; with batches A then B, B is kept.
                    SPUtils.put(WantTestActivity.this, "batch", mExamListBean.getBatch());
                    // Rows whose end time has already passed keep the times value they arrived
                    // with.
                    if (mExamListBean.getEndTime() > System.currentTimeMillis()) {
                        Log.e(TAG, "onLoadListSuccess: time" + (mExamListBean.getEndTime() - System.currentTimeMillis()));
                        // Set only for future end times, in milliseconds.
                        mExamListBean.setTimes(mExamListBean.getEndTime() - System.currentTimeMillis());
                    }
                }
            } else if (adapters.get(type == 1 ? 1 : 0).getData().isEmpty()) {
                empty.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
            }

            // Type 1 rows go to rv's adapter and all other types to rv2's. This runs whatever the
            // list held, including null or empty.
            if (type == 1) {
                adapters.get(0).setNewData(list);
            } else {
                adapters.get(1).setNewData(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setRunnable();
    }

    @Override
    public void onReportSuccess(int reportType, String specialtyId) {
        // Only the list named by reportType is requested again, not both.
        mPresenter.examList(reportType);
    }

    private void loadData() {
        // Type 1 fills rv, shown under the person tab, and type 2 fills rv2, shown under the org
        // tab.
        mPresenter.examList(1);
        mPresenter.examList(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.tv_post, R.id.tv_person, R.id.tv_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The person tab sets isFormal false and shows rv with ll_tip. The org tab sets it
            // true and shows rv2 with ll_tip2. Each tab also swaps the background and text colors
            // of the two tabs.
            case R.id.tv_person:
                App.getInstance().isFormal = false;
                ViewUtil.setViewBgColor(this, tvPerson, R.color.white_color);
                ViewUtil.setViewBgColor(this, tvOrg, R.color.app_blue);
                ViewUtil.setTextColor(this, tvPerson, R.color.app_blue);
                ViewUtil.setTextColor(this, tvOrg, R.color.white_color);
                rv.setVisibility(View.VISIBLE);
                rv2.setVisibility(View.GONE);
                ll_tip.setVisibility(View.VISIBLE);
                ll_tip2.setVisibility(View.GONE);
                break;
            case R.id.tv_org:
                App.getInstance().isFormal = true;
                ViewUtil.setViewBgColor(this, tvPerson, R.color.app_blue);
                ViewUtil.setViewBgColor(this, tvOrg, R.color.white_color);
                ViewUtil.setTextColor(this, tvPerson, R.color.white_color);
                ViewUtil.setTextColor(this, tvOrg, R.color.app_blue);
                rv.setVisibility(View.GONE);
                rv2.setVisibility(View.VISIBLE);
                ll_tip.setVisibility(View.GONE);
                ll_tip2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_post:
                TRouter.go("enroll");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown once the activity is gone; otherwise the
        // runnable would keep re-posting itself and holding the activity.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

}
