/*
 * Shows two lists of test videos behind a pair of tabs. The first list comes from records stored
 * under "test_record" and is paged in memory ten at a time. The second is fetched once through
 * TestVideoListPresenter and arrives in onLoadDataSuccess. initView wires both RecyclerViews, the
 * pull-to-refresh layout and the presenter, then calls refresh for the stored list and examRecord
 * for the remote one. refresh resets a shared paging cursor that loadData slices from and loadMore
 * advances; the adapter's delete callback also calls refresh.
 */
package com.galrotro.yikao.test;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.VideoListBean;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.weight.CustomLinearLayoutManager;
import com.galrotro.yikao.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TestVideoListActivity extends BaseActivity implements TestVideoListContact.View {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.tv_org)
    TextView tvOrg;
    @Bind(R.id.rv1)
    RecyclerView rv1;
    @Bind(R.id.rv2)
    RecyclerView rv2;
    @Bind(R.id.tv_more)
    TextView tv_more;
    @Bind(R.id.sv)
    View sv;
    @Bind(R.id.srl)
    SmartRefreshLayout srl;
    @Bind(R.id.empty)
    View empty;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.empty2)
    LinearLayout empty2;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.ll_no_more)
    LinearLayout llNoMore;
    private TestVideoListPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_video_list;
    }

    @Override
    public void initView() {
        // The presenter receives this activity both as the Context for its repository and as the
        // view that gets progress calls and results.
        mPresenter = new TestVideoListPresenter(this, this);
        // These four calls set the starting state to the tv_person tab selected, matching the
        // colours its click applies.
        ViewUtil.setViewBgColor(this, tvPerson, R.color.white_color);
        ViewUtil.setViewBgColor(this, tvOrg, R.color.app_blue);
        ViewUtil.setTextColor(this, tvPerson, R.color.app_blue);
        ViewUtil.setTextColor(this, tvOrg, R.color.white_color);
        rv1.setLayoutManager(new CustomLinearLayoutManager(this));
        adapter1 = new TestVideoListRcvAdapter(this);
        // After a row is deleted, update reloads page one from storage; callBack only shows the
        // empty view.
        adapter1.setCallback(new TestVideoListRcvAdapter.Callback() {
            @Override
            public void callBack() {
                empty.setVisibility(View.VISIBLE);
            }

            @Override
            public void update() {
                refresh();
            }
        });
        // After the adapter is attached, change animations are switched off so item updates redraw
        // in place instead of cross-fading.
        rv1.setAdapter(adapter1);
        ((SimpleItemAnimator) rv1.getItemAnimator()).setSupportsChangeAnimations(false);
        refresh();

        rv2.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new TestVideoListRcvAdapter(this);
        rv2.setAdapter(adapter2);
        // The second list is filled asynchronously through onLoadDataSuccess, not here.
        mPresenter.examRecord();

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Only pull-down refresh is enabled; later pages come from tapping tv_more, not from the
        // layout's load-more gesture.
        srl.setEnableLoadmore(false);
    }


    @OnClick({R.id.back, R.id.tv_person, R.id.tv_org, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_person:
                ViewUtil.setViewBgColor(this, tvPerson, R.color.white_color);
                ViewUtil.setViewBgColor(this, tvOrg, R.color.app_blue);
                ViewUtil.setTextColor(this, tvPerson, R.color.app_blue);
                ViewUtil.setTextColor(this, tvOrg, R.color.white_color);
                // ll1 and ll2 are toggled together so only the selected tab's content is visible.
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                break;
            case R.id.tv_org:
                ViewUtil.setViewBgColor(this, tvPerson, R.color.app_blue);
                ViewUtil.setViewBgColor(this, tvOrg, R.color.white_color);
                ViewUtil.setTextColor(this, tvPerson, R.color.white_color);
                ViewUtil.setTextColor(this, tvOrg, R.color.app_blue);
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_more:
                loadMore();
                break;
            default:
                break;
        }
    }

    private TestVideoListRcvAdapter adapter1, adapter2;
    /**
     * currentPage only tells the first page (replace the adapter's data) from later ones (append).
     * start is the index in list where the next page begins.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private int start;

    private void refresh() {
        currentPage = 1;
        start = 0;
        // The stored list is read again on each refresh and reversed, so the last stored entry
        // shows first. Row i of adapter1 is then index i of this reversed list, the same order the
        // adapter rebuilds when deleting.
        list = (ArrayList<VideoListBean>) SPUtils.getBean(App.getInstance(), "test_record");
        if (null != list) {
            Collections.reverse(list);
        }
        loadData();
        // finishRefresh can follow loadData directly because loading from the stored list is
        // synchronous.
        srl.finishRefresh();
    }

    private void loadMore() {
        loadData();
        srl.finishLoadmore();
    }

    private ArrayList<VideoListBean> list;

    /**
     * Worked example with 23 stored items and pageSize 10. refresh gives start 0 and end 10,
     * replaces the data with items 0–9 and keeps tv_more visible. The next tap appends 10–19. The
     * third clamps end to 23, appends 20–22 and, since 3 < 10, hides tv_more and shows llNoMore,
     * leaving start at 23. With exactly 10 items, the second tap appends nothing and then shows
     * llNoMore.
     */
    private void loadData() {
        if (null != list && list.size() > 0) {
            int size = list.size();
            int end = start + pageSize;
            if (end > size) {
                end = size;
            }
            // Clamping start keeps subList and getList within bounds once the cursor has run past
            // the end.
            if (start > size) {
                start = size;
            }
            if (currentPage == 1) {
                adapter1.setNewData(getList(start, end));
            } else {
                adapter1.addData(getList(start, end));
            }
            // A page shorter than pageSize means the stored list is exhausted.
            if (list.subList(start, end).size() < pageSize) {
                tv_more.setVisibility(View.GONE);
                llNoMore.setVisibility(View.VISIBLE);
            } else {
                tv_more.setVisibility(View.VISIBLE);
                llNoMore.setVisibility(View.GONE);
            }

            currentPage++;
            start = start + pageSize;
            if (start > size) {
                start = size;
            }
            empty.setVisibility(View.GONE);
        } else {
            // A null or empty stored list shows the empty view and leaves adapter1's current rows
            // as they were.
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies indices start (inclusive) to end (exclusive) into a new list, so unlike subList the
     * result does not depend on list. The loop visits every element but keeps only that range.
     */
    private ArrayList<VideoListBean> getList(int start, int end) {
        ArrayList<VideoListBean> videoListBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i >= start && i < end) {
                videoListBeans.add(list.get(i));
            }
        }
        return videoListBeans;
    }

    @Override
    public void onLoadDataSuccess(List<VideoListBean> list) {
        // Null or empty results show empty2 and keep whatever adapter2 already holds.
        if (null == list || list.size() <= 0) {
            empty2.setVisibility(View.VISIBLE);
        } else {
            adapter2.setNewData(list);
            empty2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
