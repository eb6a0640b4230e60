/*
 * Binds VideoListBean items into item_test_video_mo rows and handles three row actions. Locally
 * stored entries can be deleted after confirmation in a TestFinishPop, entries in state 30 can
 * open a web page, and any row opens the video player. Binding happens in myConvert, called from
 * onBindViewHolder so it gets the row position, which the click handlers capture. Deletion edits
 * both the stored "test_record" list and the adapter's data, then asks the owning screen to reload
 * through Callback.update.
 */
package com.galrotro.yikao.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.VideoListBean;
import com.galrotro.yikao.ui.dialog.TestFinishPop;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ImageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TestVideoListRcvAdapter extends BaseQuickAdapter<VideoListBean> {

    public static final String TAG = "HomeNoticeRcvAdapter";


    private Context context;
    private Callback callback;
    private TestFinishPop pop;

    public TestVideoListRcvAdapter(Context context) {
        super(context, R.layout.item_test_video_mo, null);
        this.context = context;
        // One popup is created per adapter and reused. Each delete tap replaces its callback, so
        // the confirmation acts on the row tapped last.
        pop = new TestFinishPop(context);
        pop.setTip("是否要删除该视频");
    }

    public interface Callback {
        public void callBack();

        public void update();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Left empty because all binding is done in myConvert, which needs the position that convert
     * does not receive.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoListBean bean) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        myConvert((BaseViewHolder) holder, getData().get(position), position);
    }


    public void myConvert(BaseViewHolder baseViewHolder, final VideoListBean bean, final int position) {
        baseViewHolder.setText(R.id.tv_time, AppUtils.formatDate(bean.getExamTime(), "yyyy-MM-dd HH:mm"));
        baseViewHolder.setText(R.id.tv_name, bean.getSpecialtyName());
        baseViewHolder.setText(R.id.tv, bean.getCourseName());
        ImageView iv = baseViewHolder.getView(R.id.iv);
        ImageManager.getInstance().loadLocalOrWebImage(context, bean.getFirstImage(),iv);


        // State 0 is treated as local: only those rows show the delete button, and every other
        // state shows the status label instead.
        boolean isLocal = bean.getState() == 0;
        baseViewHolder.setVisible(R.id.del, isLocal);
        if (null != baseViewHolder.getView(R.id.del)) {
            baseViewHolder.setOnClickListener(R.id.del, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.setCallback(new TestFinishPop.Callback() {
                        @Override
                        public void stop() {
                            try {
                                ArrayList<VideoListBean> list = (ArrayList<VideoListBean>) SPUtils.getBean(App.getInstance(), "test_record");
                                if (null != list) {
                                    // The stored list is reversed the same way
                                    // TestVideoListActivity.refresh reverses it, so position
                                    // points at the entry this row displays. The size check skips
                                    // removal if storage holds no entry at that position.
                                    Collections.reverse(list);
                                    if (list.size() > position) {
                                        list.remove(position);
                                    }
                                    SPUtils.putBean(App.getInstance(), "test_record", list);
                                }

                                // The row is removed in memory with notifyItemRemoved for the
                                // animation, then update has the screen rebuild its first page
                                // from storage.
                                List<VideoListBean> data = getData();
                                if (data != null && data.size() > position) {
                                    data.remove(position);
                                    notifyItemRemoved(position);
                                }

                                if (null != callback) {
                                    callback.update();
                                }

                            } catch (Exception e) {
                                // If any step of the deletion throws, the error is printed and
                                // update still runs, so the screen resyncs with whatever storage
                                // now holds.
                                e.printStackTrace();
                                if (null != callback) {
                                    callback.update();
                                }
                            }
                        }
                    });
                    pop.showPopupWindow(view);

                }
            });
        }

        // Only state 30 shows the detail link, which routes to "web" with aduitAdvice.html and an
        // empty data map.
        baseViewHolder.setVisible(R.id.tv_go_to_detail, bean.getState() == 30);
        if (null != baseViewHolder.getView(R.id.tv_go_to_detail)) {
            baseViewHolder.setOnClickListener(R.id.tv_go_to_detail, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                    dataExtra.add("url", "aduitAdvice.html");
                    dataExtra.add("data", new HashMap<String, Object>());
                    TRouter.go("web", dataExtra.build());
                }
            });
        }


        baseViewHolder.setVisible(R.id.tv_statue, !isLocal);
        baseViewHolder.setText(R.id.tv_statue, bean.getStatuName());
        // Tapping the row sends the bean at the captured position to the "video_play" route; that
        // position was fixed when the row was bound.
        baseViewHolder.setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                dataExtra.add("data", getData().get(position));
                TRouter.go("video_play", dataExtra.build());
            }
        });
    }


}
