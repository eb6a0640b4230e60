package com.galrotro.yikao.test;

import android.view.View;
import android.widget.TextView;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.activity.BaseActivity;

/**
 * The exam tips.
 */
public class TipActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("考试须知");
        ((TextView) findViewById(R.id.tv_content)).setText("请在光线充足、安静的环境中考试，考试开始后请勿离开画面。");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
