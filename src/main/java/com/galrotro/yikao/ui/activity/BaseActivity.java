/*
 * Supplies the shared lifecycle and helpers for the app's screens: onCreate runs a fixed chain of
 * hooks around setContentView, so a subclass only gives a layout id and overrides initView,
 * initData and the other empty hooks it needs. It also draws content behind a transparent status
 * bar, queues an update check on each resume, and offers a configurable title bar, one progress
 * dialog and keyboard hiding. The title bar setters route every title button to the overridable
 * leftBackClick, rightOnClick and middleOnClick. A touch outside the focused EditText closes the
 * keyboard. The isFinish flag, set in onDestroy, stops later no-argument progress-dialog calls.
 */
package com.galrotro.yikao.ui.activity;

import com.galrotro.yikao.EventTags;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlaza.TRouter;
import com.base.event.OkBus;
import com.galrotro.autoupdatelibrary.utils.AutoUpDateUtils;
import com.galrotro.template.ui.dialog.DialogUtils;
import com.galrotro.template.ui.toast.ToastUtil;
import com.galrotro.template.utils.AppManager;
import com.galrotro.template.utils.KeyBoardUtils;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.template.utils.TextUtils;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ScreenUtils;

public abstract class BaseActivity extends FragmentActivity {
    protected LinearLayout btn_middle_image;
    protected Context mContext;
    protected String TAG;

    //返回键
    protected LinearLayout mTitleBack;
    //标题
    private TextView mTitle;
    //标题右边布局及右边按钮
    private LinearLayout btn_right_text, mBtnTitleRight;
    //右边按钮文本
    private TextView mTitleRightTv;
    //右边按钮图片
    private ImageView mIvTitleRight;

    private ImageView iv_middle_image;

    private boolean mAjustSystemStatusBarFlag;
    private Dialog mDialog;
    /**
     * Set only in onDestroy and never cleared, so once true it stays true for the rest of this
     * instance.
     */
    private boolean isFinish;  //判断Activity是否销毁


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TRouter.bind(this);
        mContext = this;

        // The stored language code, defaulting to "ZH", is applied before the layout is inflated,
        // so views are built with that locale's resources.
        AppUtils.setLanguage(mContext, SPUtils.get(mContext, "language_code", "ZH").toString());
        TAG = getClass().getSimpleName();
        // Order matters here. beforeCreate runs before the layout exists and afterCreate right
        // after inflation. ButterKnife binds only once the content view is set, so bound views are
        // ready for handlerSaveInstanceState, initView, initData and doBusiness, which run in that
        // order.
        beforeCreate();
        setContentView(getLayoutId());
        afterCreate();

        hyalinize();
        ButterKnife.bind(this);
        handlerSaveInstanceState(savedInstanceState);
        initView();
        initData();
        doBusiness(savedInstanceState);
    }

    /**
     * 执行 setContentView()前调用
     */
    protected void beforeCreate() {
    }

    protected void doBusiness(Bundle savedInstanceState) {
    }

    /**
     * 先于 View 调用
     * 执行 setContentView()后调用
     */
    protected void afterCreate() {
    }

    protected void handlerSaveInstanceState(Bundle savedInstanceState) {
    }


    /**
     * 状态栏透明
     */
    private void hyalinize() {
        // On Lollipop and later the content is laid out under the status bar and the bar is
        // painted transparent. On KitKat the translucent-status flag is OR-ed into the existing
        // window flags. Older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Handler belongs to the main thread here, so the update check is queued to run after
        // onResume returns rather than inside it. It runs on every resume, not only the first.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AutoUpDateUtils.getInstance(BaseActivity.this).check();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is closed with the screen. After this, the no-argument
        // showProgressDialog and dismissProgressDialog do nothing. showProgressDialog(String) does
        // not check this flag.
        dismissProgressDialog();
        isFinish = true;
        ScreenUtils.cancelAdaptScreen(this);
        ButterKnife.unbind(this);
        // The activity is removed from AppManager by its simple class name, so two live instances
        // of the same class share one key.
        AppManager.getInstance().removeActivity(this.TAG);
    }

    /**
     * 初始化视图
     */
    public abstract void initView();

    public abstract int getLayoutId();

    /**
     * 设置标题和返回
     */
    public void setTitleAndBack(String title, boolean isHasBackKey) {
        // initTitleBack runs first to set the back key's visibility and all title click listeners.
        // mTitle and the other title-bar fields are used without null checks, so they must already
        // refer to views.
        initTitleBack(isHasBackKey);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
    }

    public void setTitleAndBack(int title, boolean isHasBackKey) {
        initTitleBack(isHasBackKey);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
    }

    /**
     * 设置标题和右边图标
     */
    public void setTitleAndRightImage(String title, int drawable, boolean isHasBackKey) {
        // The drawable becomes the right icon's background, not its image source. The right image
        // button is made visible, and its click goes to rightOnClick.
        initTitleBack(isHasBackKey);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
        mIvTitleRight.setBackgroundResource(drawable);
        mBtnTitleRight.setVisibility(View.VISIBLE);
    }

    public void setTitleAndRightImage(int title, int drawable, boolean isHasBackKey) {
        initTitleBack(isHasBackKey);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
        mIvTitleRight.setBackgroundResource(drawable);
        mBtnTitleRight.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题，左中右布局
     */
    public void setTitleAndRightMiddleImage(int title, int drawable, int middleDrawable, boolean isHasBackKey) {
        // Same as setTitleAndRightImage, plus the middle image button, whose click goes to
        // middleOnClick.
        initTitleBack(isHasBackKey);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
        mIvTitleRight.setBackgroundResource(drawable);
        mBtnTitleRight.setVisibility(View.VISIBLE);
        btn_middle_image.setVisibility(View.VISIBLE);
        iv_middle_image.setBackgroundResource(middleDrawable);
    }


    /**
     * 显示右边，中间文本标题
     */
    protected void pushShowTitle(String rightTitle, boolean isHasBackKey) {
        // The one-title variants show only the right text button and hide the centre title. The
        // two-title variants also show the centre title.
        initTitleBack(isHasBackKey);
        btn_right_text.setVisibility(View.VISIBLE);
        mTitleRightTv.setText(rightTitle);
        mTitle.setVisibility(View.GONE);
    }

    protected void pushShowTitle(int rightTitle, boolean isHasBackKey) {
        initTitleBack(isHasBackKey);
        btn_right_text.setVisibility(View.VISIBLE);
        mTitleRightTv.setText(rightTitle);
        mTitle.setVisibility(View.GONE);
    }

    protected void pushShowTitle(String middleTitle, String rightTitle, boolean isHasBackKey) {
        initTitleBack(isHasBackKey);
        btn_right_text.setVisibility(View.VISIBLE);
        mTitleRightTv.setText(rightTitle);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(middleTitle);
    }

    protected void pushShowTitle(int middleTitle, int rightTitle, boolean isHasBackKey) {
        initTitleBack(isHasBackKey);
        btn_right_text.setVisibility(View.VISIBLE);
        mTitleRightTv.setText(rightTitle);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(middleTitle);
    }

    /**
     * 初始化标题栏返回键及各按钮点击事件
     */
    private void initTitleBack(boolean isHasBackKey) {
        // Called by every title setter, so the listeners are re-attached on each call. The right
        // text button and the right image button both end in rightOnClick, so one override serves
        // either layout.
        if (isHasBackKey) {
            mTitleBack.setVisibility(View.VISIBLE);
            mTitleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftBackClick(v);
                }
            });
        } else {
            mTitleBack.setVisibility(View.GONE);
        }

        btn_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick(v);
            }
        });
        btn_middle_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                middleOnClick(v);
            }
        });
        mBtnTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick(v);
            }
        });
    }

    public void setmTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 设置右边按钮文本
     */
    public void setTitleRightTv(String text) {
        if (mTitleRightTv != null) {
            mTitleRightTv.setText(text);
        }
    }

    /**
     * 返回键点击，关闭软键盘并结束界面
     */
    public void leftBackClick(View v) {
        // This is the only action bound to mTitleBack, so overriding it changes what the title-bar
        // back key does.
        KeyBoardUtils.closeKeybord(mContext);//关掉软键盘
        finish();
    }

    /**
     * 右边按钮点击事件
     */
    public void rightOnClick(View v) {

    }

    /**
     * 中间点击事件
     */
    public void middleOnClick(View v) {

    }

    public void initData() {

    }

    public void hideLeftBack() {
        if (mTitleBack != null) {
            mTitleBack.setVisibility(View.GONE);
        }
    }

    /**
     * 获取语言编码
     *
     * @return String
     */
    protected String getUrlLanguage() {
        return SPUtils.getLanguageCode(mContext);
    }


    /**
     * 显示Toast
     */
    public void showToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput(View view) {
        // The keyboard is first shown with SHOW_FORCED and then hidden with flags 0. A hide with
        // flags 0 is not held back the way HIDE_NOT_ALWAYS is, so it also closes a forced
        // keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);//强制显示键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }


    /**
     * 显示进度对话框
     */
    public void showProgressDialog() {
        if (!isFinish) {
            // Passing null makes initDialog replace any existing dialog with a fresh one.
            initDialog(null);
        }
    }

    public void showProgressDialog(String text) {
        initDialog(text);
    }

    public void initDialog(String text) {
        // A null or empty text, or no dialog yet, dismisses the old dialog and builds a new one
        // through DialogUtils. A non-empty text with an existing dialog reuses that dialog. The
        // text is only tested for emptiness and is never passed to the dialog. show is called only
        // when the dialog is not already showing, so repeated calls don't stack windows.
        if (TextUtils.isEmpty(text)||mDialog==null) {
            dismissProgressDialog();
            mDialog = null;
            mDialog = DialogUtils.showProgressDialog(mContext);
        }
        if (mDialog != null && !mDialog.isShowing()) mDialog.show();
    }

    /**
     * 关闭进度对话框
     */
    public void dismissProgressDialog() {
        // Only dismisses: mDialog keeps its reference, so a later initDialog with non-empty text
        // shows the same dialog again.
        if (!isFinish && mDialog != null)
            mDialog.dismiss();
    }

    /**
     * 触摸外侧时分发事件，关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only press and move events are checked. The event is always handed to super afterward,
        // so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            View view = getCurrentFocus();
            if (isHideInput(view, ev)) {
                // view is non-null here because isHideInput returns true only for a non-null
                // EditText.
                hideSoftInput(view.getWindowToken());
                view.clearFocus();//隐藏键盘后自动取消焦点
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否隐藏点击搜索而弹出的软键盘
     */
    public boolean isHideInput(View v, MotionEvent ev) {
        // Returns true when v is an EditText and the touch lies outside it. It returns false when
        // the touch is inside or when v is not an EditText. Example: an EditText at (20, 100)
        // sized 200 by 50 covers x 20–220 and y 100–150, so a touch at (10, 120) gives true and
        // one at (50, 120) gives false. The bounds are strict, so a touch exactly on an edge
        // counts as outside.
        boolean isInEt = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                isInEt = false;
            } else {
                isInEt = true;
            }
        }
        return isInEt;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(IBinder token) {
        if (token != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED. The
            // HIDE_SOFT_INPUT event is posted after the hide request, and only when a token was
            // given.
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
            OkBus.getInstance().onEvent(EventTags.HIDE_SOFT_INPUT);
        }
    }


    public void showProgress() {
        // Alias for showProgressDialog, so it also does nothing after onDestroy.
        showProgressDialog();
    }

    public void dismissProgress() {
        dismissProgressDialog();
    }
}
