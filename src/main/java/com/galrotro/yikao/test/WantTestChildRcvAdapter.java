/*
 * Binds the course rows nested under one specialty and handles their two buttons. The parent
 * adapter sets the batch, the specialty id and name, and its own row index before handing over
 * data, and the click handlers read those fields only when clicked. The show button opens the
 * course's video through TRouter when a URL exists. The start button checks the cancel flag, the
 * course's exam window, formal or mock mode and the attempt counts. It then either shows a toast
 * or opens TestTimeNotesPop preloaded with the course and specialty values, and records the parent
 * index in App as the mock or formal exam position.
 */
package com.galrotro.yikao.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.template.ui.toast.ToastUtil;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.ExamListBean;
import com.galrotro.yikao.bean.VideoListBean;
import com.galrotro.yikao.ui.dialog.TestFinishPop;
import com.galrotro.yikao.ui.dialog.TestNotesPop;
import com.galrotro.yikao.ui.dialog.TestTimeNotesPop;
import com.galrotro.yikao.ui.weight.StaticListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WantTestChildRcvAdapter extends BaseQuickAdapter<ExamListBean.CoursesBean> {
    public static final String TAG = "HomeNoticeRcvAdapter";

    private Context context;
    private TestNotesPop pop;

    /**
     * Shared by all rows of this adapter and rewritten on every start click; true when the current
     * time lies within the clicked course's start and end.
     */
    private boolean inExamTime;

    private TestFinishPop finishPop;
    private TestTimeNotesPop testTimeNotesPop;

    private String batch;
    /**
     * This is the parent row index, not the per-row position given to convert; it is what gets
     * stored in App mockExamPosition or formalExamPosition.
     */
    private int position;

    private String specialtyName;
    private String specialtyId;

    /**
     * Only the end bound counts here, so mock mode lets a course start even before its start time,
     * as long as the end has not passed.
     */
    private boolean beforeExamEnd;

    /**
     * Data starts as null and arrives later through setNewData; the three popups are built once
     * and reused for every row's clicks.
     */
    public WantTestChildRcvAdapter(Context context) {
        super(context, R.layout.item_want_test_child, null);
        this.context = context;
        pop = new TestNotesPop(context);
        finishPop = new TestFinishPop(context);
        testTimeNotesPop = new TestTimeNotesPop(context);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * Left empty because binding needs the row position, which the three-argument overload
     * receives from onBindViewHolder.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamListBean.CoursesBean bean) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The position is passed on so each click handler can re-read the current item from
        // getData() at click time rather than keep the bound bean.
        convert((BaseViewHolder) holder, getData().get(position), position);
    }

    public void convert(final BaseViewHolder baseViewHolder, final ExamListBean.CoursesBean bean, final int position) {
        baseViewHolder.setText(R.id.tv, bean.getCourseName());

        baseViewHolder.setVisible(R.id.tv_finish, true);

        // Shows the attempt count in red inside parentheses after the label, via an HTML font tag.
        baseViewHolder.setText(R.id.tv_finish, Html.fromHtml("(已考" + "<font color='#FF0000'>" + String.valueOf(bean.getExamTimes()) + "</font>次)"));
        baseViewHolder.setOnClickListener(R.id.tv_show, new StaticListener() {
            @Override
            public void onClick(View view) {
                if (isTimeEnabled()) {
                    ExamListBean.CoursesBean bean = getData().get(position);
                    // A null or empty video URL stops here with a toast and no navigation.
                    if (TextUtils.isEmpty(bean.getShowVideo())) {
                        ToastUtil.showShort(context, "暂无播放地址");
                    } else {
                        VideoListBean videoListBean = new VideoListBean();
                        videoListBean.setCourseName(bean.getCourseName());
                        videoListBean.setUrl(bean.getShowVideo());
                        videoListBean.setSpecialtyName(specialtyName);
                        // The video row goes into a fresh map under the key "data", which the
                        // "video_play" route receives.
                        DataExtra extra = new DataExtra(new HashMap<String, Object>());
                        extra.add("data", videoListBean);
                        TRouter.go("video_play", extra.build());
                    }
                }
            }
        });
        baseViewHolder.setOnClickListener(R.id.tv_start, new StaticListener() {
            @Override
            public void onClick(final View view) {
                if (isTimeEnabled()) {
                    List<ExamListBean.CoursesBean> beans = getData();
                    ExamListBean.CoursesBean bean = beans.get(position);
                    // Start and end are epoch milliseconds, and both ends are inclusive. With
                    // start 1000, end 5000 and now 5000, both inExamTime and beforeExamEnd become true.
                    Date examStart = new Date(bean.getExamTimeStart());
                    Date examEnd = new Date(bean.getExamTimeEnd());
                    Date now = new Date();
                    // Decided afresh for each click, so an earlier course's window does not carry over.
                    inExamTime = false;
                    beforeExamEnd = false;
                    if (now.compareTo(examStart) >= 0 && now.compareTo(examEnd) <= 0) {
                        inExamTime = true;
                    }
                    if (now.compareTo(examEnd) <= 0) {
                        beforeExamEnd = true;
                    }
                    // The parent adapter copies this flag from the specialty onto every course, so
                    // a cancelled specialty blocks all its courses the same way.
                    if (bean.getCancelExamFlag() == 1) {
                        ToastUtil.showShort(context, "该专业被取消考试资格");

                    } else {
                        // p ends as the last index whose count is below the clicked course's
                        // count. With counts [1, 0, 1] and course 0 clicked, index 1 has 0 < 1, so
                        // isCanClick becomes false, p becomes 1 and the toast names course 1.
                        // Equal counts, including the clicked course's own, never block.
                        int p = 0;
                        boolean isCanClick = true;
                        // In formal mode, a course can only be retaken once every other course has caught up
                        if (App.getInstance().isFormal) {
                            for (int i = 0; i < beans.size(); i++) {
                                ExamListBean.CoursesBean coursesBean = beans.get(i);
                                int times = coursesBean.getExamTimes();
                                if (bean.getExamTimes() > times) {
                                    isCanClick = false;
                                    p = i;
                                }
                            }
                        }

                        // This is the formal retake path: exactly one attempt made and a state
                        // other than 3. Everything else, including a first formal attempt, goes to
                        // the else branch below.
                        if (App.getInstance().isFormal &&
                                bean.getExamTimes() == 1 &&
                                bean.getState() != 3) {
                            // Given the outer check, only inExamTime decides here; outside the
                            // window the last else shows the out-of-window toast.
                            if (App.getInstance().isFormal && bean.getExamTimes() < 2 && inExamTime) {
                                if (isCanClick) {
                                    // Before the retake starts, a confirm popup warns that the
                                    // second attempt replaces the first.
                                    finishPop.setMore(true);
                                    finishPop.setTip("第二次考试将覆盖第一次，如果第一次考试没有重大失误，请慎重选择重考");
                                    // The notes popup opens and the parent index is stored only
                                    // when TestFinishPop calls stop(). Re-reading the item by
                                    // position picks up any data change since the click.
                                    finishPop.setCallback(new TestFinishPop.Callback() {
                                        @Override
                                        public void stop() {
                                            List<ExamListBean.CoursesBean> beans = getData();
                                            ExamListBean.CoursesBean bean = beans.get(position);
                                            testTimeNotesPop.setBean(bean);
                                            // Formal attempts pass true here and mock attempts
                                            // pass false below; every path passes 5 to setTime.
                                            testTimeNotesPop.setSend(true);
                                            testTimeNotesPop.setTime(5);
                                            testTimeNotesPop.setBatch(batch);
                                            testTimeNotesPop.setSpecialtyId(specialtyId);
                                            testTimeNotesPop.setSpecialtyName(specialtyName);
                                            testTimeNotesPop.showPopupWindow(view);
                                            if (!App.getInstance().isFormal) {
                                                App.getInstance().mockExamPosition = WantTestChildRcvAdapter.this.position;
                                            } else {
                                                App.getInstance().formalExamPosition = WantTestChildRcvAdapter.this.position;
                                            }
                                        }
                                    });
                                    finishPop.showPopupWindow(view);
                                } else {
                                    ToastUtil.showShort(context, "请先考完科目" + beans.get(p).getCourseName());
                                }
                            } else if (bean.getExamTimes() >= 2) {
                                ToastUtil.showShort(context, "考试次数限制");
                            } else {
                                ToastUtil.showShort(context, "不在考试时间范围内");
                            }

                        } else {
                            if (App.getInstance().isFormal) {
                                // Reached in formal mode for a course with no attempts, or with
                                // one attempt and state 3, which skips the retake confirmation.
                                // With examTimes 1, state 3 and now inside the window, the notes
                                // popup opens directly.
                                if (bean.getExamTimes() < 2 && inExamTime) {
                                    testTimeNotesPop.setBean(bean);
                                    testTimeNotesPop.setSend(true);
                                    testTimeNotesPop.setTime(5);
                                    testTimeNotesPop.setBatch(batch);
                                    testTimeNotesPop.setSpecialtyId(specialtyId);
                                    testTimeNotesPop.setSpecialtyName(specialtyName);
                                    testTimeNotesPop.showPopupWindow(view);
                                } else if (bean.getExamTimes() >= 2) {
                                    ToastUtil.showShort(context, "考试次数限制");
                                } else {
                                    ToastUtil.showShort(context, "不在考试时间范围内");
                                }
                            } else {
                                // Mock mode ignores both the attempt count and the start time.
                                if (beforeExamEnd){
                                    testTimeNotesPop.setBean(getData().get(position));
                                    testTimeNotesPop.setSend(false);
                                    testTimeNotesPop.setTime(5);
                                    testTimeNotesPop.setBatch(batch);
                                    testTimeNotesPop.setSpecialtyId(specialtyId);
                                    testTimeNotesPop.setSpecialtyName(specialtyName);
                                    testTimeNotesPop.showPopupWindow(view);
                                }else {
                                    ToastUtil.showShort(context, "不在考试时间范围内");
                                }
                            }
                            // Runs for every outcome of the branch above, so the position is
                            // stored even when a toast was shown instead of the popup.
                            if (!App.getInstance().isFormal) {
                                App.getInstance().mockExamPosition = WantTestChildRcvAdapter.this.position;
                            } else {
                                App.getInstance().formalExamPosition = WantTestChildRcvAdapter.this.position;
                            }

                        }
                    }
                }
            }
        });
    }
}
