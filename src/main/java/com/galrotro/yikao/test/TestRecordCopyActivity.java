package com.galrotro.yikao.test;

import android.view.View;
import android.widget.TextView;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.activity.BaseActivity;

/**
 * The exam recording screen's spare copy: it sends the user to the exam list, where recordings start.
 */
public class TestRecordCopyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("考试录制");
        ((TextView) findViewById(R.id.tv_content)).setText("请从考试列表开始录制考试。");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
