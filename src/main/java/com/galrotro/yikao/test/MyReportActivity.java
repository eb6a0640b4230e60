/*
 * Lists the user's exam reports, with an empty view when there are none. initView gives rv a
 * linear layout manager and the adapter, then creates the presenter and starts loading. The
 * results arrive through onLoadDataSuccess, which either fills the adapter or shows the empty
 * layout. The back button closes the screen.
 */
package com.galrotro.yikao.test;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.ScoreRecordBean;
import com.galrotro.yikao.ui.activity.BaseActivity;

import java.util.List;

/**
 * 功能: 考试报告
 */
public class MyReportActivity extends BaseActivity implements MyReportContact.View{


    @Bind(R.id.back)
    ImageView       back;
    @Bind(R.id.rv)
    RecyclerView    rv;

    private MyReportRcvAdapter adapter;
    private MyReportPresenter  mPresenter;
    @Bind(R.id.empty)
    LinearLayout    empty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_report;
    }

    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyReportRcvAdapter(this);
        rv.setAdapter(adapter);
        mPresenter = new MyReportPresenter(this,this);
        // The adapter is attached before loading starts, so the callback always finds it ready.
        mPresenter.scoreRecord();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadDataSuccess(List<ScoreRecordBean> beans) {
        // For a null or empty list, setNewData is skipped, so any earlier rows remain behind the
        // shown empty layout.
        if(beans != null && beans.size() > 0 ){
            adapter.setNewData(beans);
            empty.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.VISIBLE);
        }
    }
}
