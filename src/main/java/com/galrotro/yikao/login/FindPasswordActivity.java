/*
 * Collects a phone number to start password recovery. A text watcher shows the clear button while
 * the field has text and re-runs checkMsg on every edit, which enables post only for a number
 * AppUtils.isMobileNO accepts. Post routes to "safe_check" with the phone, back closes the screen,
 * and clean empties the field, which fires the watcher again and so hides clear and disables post.
 */
package com.galrotro.yikao.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanlaza.TRouter;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.weight.MyTextWatcher;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ViewUtil;

import java.util.HashMap;

public class FindPasswordActivity extends BaseActivity {

	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.et_phone)
	EditText etPhone;
	@Bind(R.id.clean)
	View clean;
	@Bind(R.id.tv_post)
	TextView tvPost;

	@Override
	public int getLayoutId() {
		return R.layout.activity_find_password;
	}

	@Override
	public void initView() {
		// Post starts disabled because the field is empty and the watcher has not fired yet.
		tvPost.setClickable(false);
		etPhone.addTextChangedListener(new MyTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(etPhone.getText().toString())) {
					clean.setVisibility(View.GONE);
				} else {
					clean.setVisibility(View.VISIBLE);
				}
				checkMsg();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@OnClick({R.id.back, R.id.clean, R.id.tv_post})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_post:
				DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
				dataExtra.add("phone", etPhone.getText().toString());
				// The phone is sent exactly as typed, along with the value 1 under "data".
				dataExtra.add("data", 1);
				TRouter.go("safe_check", dataExtra.build());
				break;
			case R.id.clean:
				// Clearing the text triggers afterTextChanged, which hides the clean button and
				// re-runs checkMsg.
				etPhone.setText("");
				break;
		}
	}

	/**
	 * Enabled and disabled states differ only in clickability and text color: an accepted number
	 * gives white text, anything else the dimmed color.
	 */
	private void checkMsg() {
		String phone = etPhone.getText().toString();
		if (AppUtils.isMobileNO(phone)) {
			tvPost.setClickable(true);
			ViewUtil.setTextColor(FindPasswordActivity.this, tvPost, R.color.white_color);
		} else {
			tvPost.setClickable(false);
			ViewUtil.setTextColor(FindPasswordActivity.this, tvPost, R.color.white_color_7f);
		}
	}
}
