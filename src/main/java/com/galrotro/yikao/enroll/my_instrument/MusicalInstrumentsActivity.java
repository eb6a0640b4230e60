/*
 * Lists the instruments of a specialty in a vertical RecyclerView. initView gives the specialty to
 * the adapter and asks IntrusmnentsPresenter for the instruments by the specialty code. The answer
 * arrives in onGetIntrusmentsSuccess, which replaces the adapter's data.
 */
package com.galrotro.yikao.enroll.my_instrument;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.IntrusmentsBean;
import com.galrotro.yikao.bean.SpecialtyBean;
import com.galrotro.yikao.ui.activity.BaseActivity;

import java.util.List;

/**
 * The instruments of a specialty; an instrument opens its types.
 */
public class MusicalInstrumentsActivity extends BaseActivity implements IntusmentsContact.View {

    /**
     * Set from outside before initView; it must not be null there, as its code is read straight
     * away.
     */
    public SpecialtyBean specialtyBean;
    private MusicIntrusmentRcvAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择乐器");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicIntrusmentRcvAdapter(this);
        // Given to the adapter before the rows load, so a tapped instrument can be opened together
        // with its specialty.
        adapter.setSpecialtyBean(specialtyBean);
        rv.setAdapter(adapter);
        new IntrusmnentsPresenter(this, this).getIntrusments(specialtyBean.getCode());
    }

    @Override
    public void onGetIntrusmentsSuccess(List<IntrusmentsBean> rows) {
        // Each successful load replaces the list as a whole.
        adapter.setNewData(rows);
    }
}
