package com.galrotro.yikao.test;

import android.view.View;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.activity.BaseActivity;

/**
 * Opened only by its route, "test": the plain screen with its back.
 */
public class TestActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
