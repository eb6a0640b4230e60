/*
 * Bridges a WebView page to the app. Its @JavascriptInterface methods are called from page
 * JavaScript, and each one either routes to another screen by passing a string key to TRouter.go,
 * finishes the current activity, or forwards to an OnWebJsClickListener supplied by the host. The
 * one-argument constructor calls onClickStart, which is marked @BusRegister, and onDestroy calls
 * its counterpart onClickFinish. The userInfo argument of each page callback is only logged, never
 * parsed.
 */
package com.galrotro.yikao.data;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.TRouter;
import com.galrotro.yikao.App;


public class YiKaoInterface {

    Context mContext;
    /**
     * Null unless it is given by the two-argument constructor or by setListener; close, back and
     * isShowTitle do nothing while it is null.
     */
    private OnWebJsClickListener mListener;

    public YiKaoInterface(Context c) {
        mContext = c;
        onClickStart();
    }

    public YiKaoInterface(Context c, OnWebJsClickListener listener) {
        mContext = c;
        mListener = listener;
    }

    /**
     * Call this from the owner's teardown so that onClickFinish pairs with the onClickStart run by
     * the one-argument constructor.
     */
    public void onDestroy() {
        onClickFinish();
    }

    @BusRegister
    public void onClickStart() {

    }

    @BusUnRegister
    public void onClickFinish() {

    }

    public void setListener(OnWebJsClickListener listener) {
        mListener = listener;
    }

    /**
     * The screen hosting the WebView implements this to react to close, back and title-visibility
     * requests from the page.
     */
    public interface OnWebJsClickListener {
        void changeTitle(String title);

        void close();

        void back();

        void isShowTitle(boolean show);
    }

    //考试结束提醒
    @JavascriptInterface
    public void examinationEndFun(String userInfo) {
        // Like every @JavascriptInterface method, this runs on the WebView's bridge thread, not
        // the main thread, when the page calls it.
        Log.e("js_web 考试结束提醒", "userInfo:" + userInfo);
        TRouter.go("want_test");
    }

    //模拟考试结束
    @JavascriptInterface
    public void examSimylateEndFun(String userInfo) {
        Log.e("js_web 模拟考试结束", "userInfo:" + userInfo);
        TRouter.go("want_test");
    }

    //返回考试记录
    @JavascriptInterface
    public void backExaminaHistory(String userInfo) {
        Log.e("js_web 返回考试记录", "userInfo:" + userInfo);
        TRouter.go("test_video_list");
    }

    //实名认证成功
    @JavascriptInterface
    public void identificationFun(String userInfo) {
        Log.e("js_web 实名认证成功", "userInfo:" + userInfo);
        TRouter.go("admission_ticket");
    }

    //返回我的账号
    @JavascriptInterface
    public void backMyAccountFun(String userInfo) {
        Log.e("js_web 实名认证成功", "userInfo:" + userInfo);
        TRouter.go("main");
    }

    //取消报名
    @JavascriptInterface
    public void signUpCancelFun(String userInfo) {
        Log.e("js_web 取消报名", "userInfo:" + userInfo);
        TRouter.go("main");
    }

    //继续付款
    @JavascriptInterface
    public void payNextFun(String userInfo) {
        Log.e("js_web 继续付款", "userInfo:" + userInfo);
        // Finishes whatever activity App reports as current, instead of routing elsewhere.
        App.getInstance().getCurActivity().finish();
    }

    //返回艺考大厅
    @JavascriptInterface
    public void backArtFun(String userInfo) {
        Log.e("js_web 返回艺考大厅", "userInfo:" + userInfo);
        TRouter.go("main");
    }

    //返回重考
    @JavascriptInterface
    public void backReExamination(String userInfo) {
        Log.e("js_web 我要重考", "userInfo:" + userInfo);
        TRouter.go("want_test");
    }

    @JavascriptInterface
    public void close() {
        if (mListener != null) {
            mListener.close();
        }
    }

    @JavascriptInterface
    public void back() {
        if (mListener != null) {
            mListener.back();
        }
    }

    @JavascriptInterface
    public void isShowTitle(boolean show) {
        if (mListener != null) {
            // Logged only when a listener is set.
            Log.e("isShowTitle", "isShowTitle: "+show );
            mListener.isShowTitle(show);
        }
    }
}
