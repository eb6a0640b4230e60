/*
 * Shows the user's sign-up records in a vertical list, with a separate empty view when there are
 * none. initView creates the presenter, gives rv a linear layout manager and the adapter, then
 * asks the presenter to load. The records come back through onLoadDataSuccess, which either fills
 * the adapter or reveals the empty view. The back button closes the screen.
 */
package com.galrotro.yikao.test;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.SignUpBean;
import com.galrotro.yikao.ui.activity.BaseActivity;

import java.util.List;

/**
 * 功能: 报名记录
 */
public class EnrollRecordActivity extends BaseActivity implements EnrollRecordContact.View{


    @Bind(R.id.back)
    ImageView       back;
    @Bind(R.id.rv)
    RecyclerView    rv;

    private EnrollRecordRcvAdapter adapter;
    private EnrollRecordPresenter  mPresenter;
    @Bind(R.id.empty)
    View            empty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll_record;
    }

    @Override
    public void initView() {
        mPresenter = new EnrollRecordPresenter(this,this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EnrollRecordRcvAdapter(this);
        rv.setAdapter(adapter);
        // Loading is started last so that rv and the adapter already exist when onLoadDataSuccess
        // uses them.
        mPresenter.signUpRecord();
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
    public void onLoadDataSuccess(List<SignUpBean> beans) {
        // A null or empty list only shows the empty view and skips setNewData, so the adapter
        // keeps any rows it already had.
        if(beans != null && beans.size() > 0 ){
            adapter.setNewData(beans);
            empty.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.VISIBLE);
        }
    }
}
