/*
 * Lists enrollable specialties. initView wires a vertical list to EnrollRcvAdapter and asks the
 * presenter for the list, which arrives through onLoadListSuccess and is passed to the adapter's
 * setNewData.
 */
package com.galrotro.yikao.enroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.SpecialtyBean;
import com.galrotro.yikao.ui.activity.BaseActivity;

import java.util.List;

public class EnrollActivity extends BaseActivity implements EnrollContact.View {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.rv)
    RecyclerView rv;
    private EnrollPresenter mPresenter;
    private EnrollRcvAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll;
    }

    @Override
    public void initView() {
        mPresenter = new EnrollPresenter(this, this);
        // LinearLayoutManager defaults to a vertical orientation.
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EnrollRcvAdapter(this);
        rv.setAdapter(adapter);
        // Requested last, after the adapter is attached, so a result delivered at any point finds
        // the adapter ready.
        mPresenter.specialtyList();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadListSuccess(List<SpecialtyBean> list) {
        adapter.setNewData(list);
    }
}
