/*
 * Collects a person's name, sex, birth date, address and ID number, then passes them on to the
 * "upload_img" route. Any change to an input runs checkMsg: typing in the three text fields, a
 * pick from the date selector, or a sex choice arriving over OkBus. checkMsg copies all five texts
 * into member strings and enables or dims the post button. The post handler reads those cached
 * strings, so it depends on checkMsg having run after the latest edit. OkBus tags are registered
 * in onCreate and unregistered in onDestroy.
 */
package com.galrotro.yikao.enroll;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.javassist.Bus;
import com.lanlaza.TRouter;
import com.base.event.Event;
import com.base.event.OkBus;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.MyTimeSelector;
import com.galrotro.yikao.ui.weight.MyTextWatcher;
import com.galrotro.yikao.utils.DataUtils;
import com.galrotro.yikao.utils.ViewUtil;

import java.util.HashMap;

public class UploadMsgActivity extends BaseActivity implements Event {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_card_num)
    EditText etCardNum;

    /**
     * Reused across posts; each tap on post overwrites the same five keys before the map is
     * wrapped and routed.
     */
    private HashMap<String, Object> map = new HashMap<>();

    private MyTimeSelector timeSelector;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_msg;
    }

    /**
     * Snapshots of the inputs, written only by checkMsg.
     */
    String name;
    String sex;
    String date;
    String address;
    String cardNum;

    @Override
    public void initView() {

        // Runs once before any listener fires, so the post button starts dimmed and unclickable
        // while the fields are empty.
        checkMsg();
        //姓名
        etName.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkMsg();
            }
        });

        //住址
        etAddress.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkMsg();
            }
        });

        //身份证号
        etCardNum.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkMsg();
            }
        });

        //初始化时间选择器
        timeSelector = new MyTimeSelector(UploadMsgActivity.this,
                new MyTimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // Keeps the first ten characters, which for a "yyyy-MM-dd HH:mm" value is
                        // the date part alone.
                        tvDate.setText(time.substring(0, 10));
                        checkMsg();
                    }
                }, (Integer.parseInt(DataUtils.getCurrentDate("yyyy")) - 30) + "-01-01 00:00", DataUtils.getCurrentDate("yyyy-MM-dd HH:mm"));

        // Year/month/day mode. The range passed above runs from January 1 of the year thirty years
        // before the current one up to the present minute.
        timeSelector.setMode(MyTimeSelector.MODE.YMD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both tags are delivered through call(Message), which dispatches on msg.what.
        OkBus.getInstance().register(EventTags.CHOOSE_SEX, this, -1);
        OkBus.getInstance().register(EventTags.CLOSE_MSG, this, -1);
    }

    @OnClick({R.id.back, R.id.tv_post, R.id.rl_date, R.id.ll_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_post:

                // An ID of any other length, for example 17 characters, shows a toast and stops
                // here without routing; no other content check is made.
                if (cardNum.length() != 18) {
                    Toast.makeText(this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                    break;
                }

                map.put("name", name);
                map.put("sex", sex);
                map.put("birthDay", date);
                map.put("address", address);
                map.put("certificate", cardNum);

                // The map goes into a fresh DataExtra under "data", and build() produces the route
                // argument.
                DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                dataExtra.add("data", map);

                TRouter.go("upload_img", dataExtra.build());
                break;
            case R.id.rl_date:

                // Each opening moves the picker to January 1 of the year eighteen years before the
                // current one, which lies inside the thirty-year range set in initView.
                timeSelector.setTimeCalendar((Integer.parseInt(DataUtils.getCurrentDate("yyyy")) - 18) + "-01-01 00:00");
                timeSelector.show();
                break;

            case R.id.ll_sex:

                TRouter.go("sex_choose");
                break;
        }
    }

    public void checkMsg() {

        name = etName.getText().toString();
        sex = tvSex.getText().toString();
        date = tvDate.getText().toString();
        address = etAddress.getText().toString();
        cardNum = etCardNum.getText().toString();

        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(sex)
                || TextUtils.isEmpty(date)
                || TextUtils.isEmpty(address)
                || TextUtils.isEmpty(cardNum)) {
            // Clickability alone gates the post tap; the 7f color only dims the text to show the
            // disabled state.
            tvPost.setClickable(false);
            ViewUtil.setTextColor(UploadMsgActivity.this, tvPost, R.color.white_color_7f);
        } else {
            tvPost.setClickable(true);
            ViewUtil.setTextColor(UploadMsgActivity.this, tvPost, R.color.white_color);
        }
    }

    @Bus(EventTags.CHOOSE_SEX)
    public void chooseSex(int sex) {
        // 1 shows 女 and 2 shows 男. Any other value leaves the label as it was, though checkMsg
        // still runs.
        switch (sex) {
            case 1:
                tvSex.setText("女");
                break;
            case 2:
                tvSex.setText("男");
                break;
        }
        checkMsg();
    }

    @Bus(EventTags.CLOSE_MSG)
    public void closeMsg() {
        finish();
    }

    @Override
    public void call(Message msg) {
        switch (msg.what) {
            case EventTags.CHOOSE_SEX:
                // msg.obj must hold an Integer, because it is cast and unboxed for chooseSex.
                chooseSex((int) msg.obj);
                break;
            case EventTags.CLOSE_MSG:
                closeMsg();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the two registrations in onCreate, so neither event reaches the activity after
        // it is destroyed.
        OkBus.getInstance().unRegister(EventTags.CHOOSE_SEX);
        OkBus.getInstance().unRegister(EventTags.CLOSE_MSG);
    }
}
