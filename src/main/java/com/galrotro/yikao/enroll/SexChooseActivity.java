/*
 * Offers two choices, 女 and 男, on the plain layout. A tap posts the matching value, 1 or 2, under
 * EventTags.CHOOSE_SEX on OkBus and closes the screen, so whatever is registered for that tag
 * receives it.
 */
package com.galrotro.yikao.enroll;

import android.view.View;
import android.widget.TextView;

import com.base.event.OkBus;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.activity.BaseActivity;

/**
 * The user picks a sex; it goes back to the form as OkBus 36: 1 女, 2 男.
 */
public class SexChooseActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择性别");
        choice(R.id.tv_first, "女", 1);
        choice(R.id.tv_second, "男", 2);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Makes one text row of the shared layout visible as a choice; value is final so the click
     * listener can capture it.
     */
    private void choice(int id, String text, final int value) {
        TextView view = findViewById(id);
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before finish(), so the value is sent even though this screen closes at
                // once.
                OkBus.getInstance().onEvent(EventTags.CHOOSE_SEX, value);
                finish();
            }
        });
    }
}
