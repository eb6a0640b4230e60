/*
 * Shows one row per specialty, with its courses in a nested list that can be expanded. Each bind
 * builds a new child adapter, hands it the batch, the specialty id and name and this row's index,
 * copies the specialty's cancel flag onto every course, and sets the courses. Expansion uses two
 * flags on the item: a header click saves the old isClick in lastClick and flips isClick, and the
 * rebind animates when the two differ, then syncs them. In formal mode the row also shows a
 * countdown to the specialty's end time.
 */
package com.galrotro.yikao.test;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.ExamListBean;
import com.galrotro.yikao.ui.weight.CustomLinearLayoutManager;

public class WantTestRcvAdapter extends BaseQuickAdapter<ExamListBean> {
    public static final String TAG = "HomeNoticeRcvAdapter";

    private int mOriginHeight;
    private Context context;

    public WantTestRcvAdapter(Context context) {
        super(context, R.layout.item_want_test, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamListBean bean) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        myConvert((BaseViewHolder) holder, getData().get(position), position);
    }

    private void myConvert(final BaseViewHolder baseViewHolder, ExamListBean bean, final int position) {
        baseViewHolder.setText(R.id.tv, bean.getSpecialtyName());

        RecyclerView rv = baseViewHolder.getView(R.id.rv);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setLayoutManager(new CustomLinearLayoutManager(context));
        // A new child adapter is created on every bind, and its setters run before setNewData so
        // its click handlers see this specialty's values.
        WantTestChildRcvAdapter adapter = new WantTestChildRcvAdapter(context);
        adapter.setBatch(bean.getBatch());
        adapter.setPosition(position);
        adapter.setSpecialtyId(bean.getSpecialtyId());
        adapter.setSpecialtyName(bean.getSpecialtyName());
        rv.setAdapter(adapter);
        // Overwrites each course's own flag with the specialty's, every time the row binds.
        for (int i = 0; i < bean.getCourses().size(); i++) {
            bean.getCourses().get(i).setCancelExamFlag(bean.getCancelExamFlag());
        }
        adapter.setNewData(bean.getCourses());
        // This is the collapse case: lastClick true and isClick false. The flags are synced first
        // so the next rebind of this row does not animate again, and the animation runs from 3
        // down to 0 over 100 ms. When both flags match, neither branch runs.
        if (bean.isLastClick() && !bean.isClick()) {
            bean.setLastClick(bean.isClick());
            //属性动画
            ValueAnimator va = ValueAnimator.ofInt(3, 0);
            va.setDuration(100);// 动画播放的时间
            va.setRepeatCount(0);// 设置动画重复播放次数
            va.setRepeatMode(ValueAnimator.RESTART);// 设置动画循环播放的模式
            //监听值的变化
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    //获取当前动画的进度值,整型
                    View rv = baseViewHolder.getView(R.id.rv);
                    int currentValue = (Integer) animation.getAnimatedValue();
                    System.out.println(currentValue);
                    Log.e(TAG, "onAnimationUpdate: " + currentValue);
                    rv.setAlpha(currentValue);
                    rv.requestLayout();
                }
            });
            //开启动画
            va.start();
        } else if (!bean.isLastClick() && bean.isClick()) {
            bean.setLastClick(bean.isClick());
            //属性动画
            ValueAnimator va = ValueAnimator.ofInt(0, 3);
            va.setDuration(100);// 动画播放的时间
            va.setRepeatCount(0);// 设置动画重复播放次数
            va.setRepeatMode(ValueAnimator.RESTART);// 设置动画循环播放的模式
            //监听值的变化
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    //获取当前动画的进度值,整型
                    View rv = baseViewHolder.getView(R.id.rv);
                    int currentValue = (Integer) animation.getAnimatedValue();
                    System.out.println(currentValue);
                    Log.e(TAG, "onAnimationUpdate: " + currentValue);
                    rv.setAlpha(currentValue);
                    rv.requestLayout();
                }
            });
            //开启动画
            va.start();
        }
        // Visibility and arrow rotation follow isClick directly, independent of the animation.
        baseViewHolder.setVisible(R.id.rv, bean.isClick());
        ImageView iv = baseViewHolder.getView(R.id.iv);
        iv.setRotation(bean.isClick() ? 90 : 0);
        // Remaining time is refreshed only while the end time lies ahead; after that, times keeps
        // whatever it last held.
        if (bean.getEndTime() > System.currentTimeMillis()) {
            Log.e(TAG, "myConvert: "+position );
            bean.setTimes(bean.getEndTime() - System.currentTimeMillis());
            Log.e(TAG, "myConvert: "+(bean.getEndTime() - System.currentTimeMillis()));
        }
        // The countdown is hidden in mock mode or when no remaining time has been stored.
        if (bean.getTimes() == 0 || !App.getInstance().isFormal) {
            baseViewHolder.setVisible(R.id.rl_count_down, false);
        } else {
            baseViewHolder.setVisible(R.id.rl_count_down, true);
            //定义变量
            int hour, minute, second;
            //需要的时间除以1000得到的秒
            int totalSeconds = (int) (bean.getTimes() / 1000);
            //小时：除以3600
            hour = totalSeconds / 60 / 60;
            //分钟：分钟需要除以60，再用60取余。
            minute = totalSeconds / 60 % 60;
            //秒：用求得的秒变量对60取余
            second = totalSeconds % 60;

            baseViewHolder.setText(R.id.tv_hour, hour < 10 ? "0" + hour : String.valueOf(hour));
            baseViewHolder.setText(R.id.tv_min, minute < 10 ? "0" + minute : String.valueOf(minute));
            baseViewHolder.setText(R.id.tv_second, second < 10 ? "0" + second : String.valueOf(second));
        }
        baseViewHolder.setOnClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item by position at click time; saving the old isClick before flipping
                // it gives the rebind the differing pair it needs to animate.
                ExamListBean bean = getData().get(position);
                bean.setLastClick(bean.isClick());
                bean.setClick(!bean.isClick());
                notifyItemChanged(position, getData().size());
            }
        });
    }
}
