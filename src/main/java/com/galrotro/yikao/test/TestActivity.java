package com.galrotro.yikao.test;

import android.view.View;
import android.widget.TextView;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.activity.BaseActivity;

/**
 * The exam page on a screen of its own: the Test tab's page.
 */
public class TestActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("考试");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.container, new TestFragment()).commit();
    }
}
