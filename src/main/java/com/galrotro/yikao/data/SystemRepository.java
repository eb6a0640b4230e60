/*
 * Sends system requests through BaseRepository.post. Each method points this repository's url at
 * its path, posts the caller's map with the bean class Gson should build, and wraps the listener
 * with forward. The methods share only the url field, and each one overwrites it before posting,
 * so no method depends on an earlier one.
 */
package com.galrotro.yikao.data;

import android.content.Context;

import com.galrotro.template.api.ApiResponse;
import com.galrotro.template.api.RequestListener;
import com.galrotro.yikao.bean.CCBConfig;
import com.galrotro.yikao.bean.HeadImageBean;
import com.galrotro.yikao.bean.IntrusmentsBean;
import com.galrotro.yikao.bean.MessageBean;
import com.galrotro.yikao.bean.OrderInfo;
import com.galrotro.yikao.bean.PushBean;
import com.galrotro.yikao.bean.ReNoticeBean;
import com.galrotro.yikao.bean.UploadIDcardImageBean;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.bean.WXPayBean;

import java.util.Map;

/**
 * User data, messages, uploads and payment requests: each method posts to its own path, system/<method>/, and hands the parsed reply on.
 */
public class SystemRepository extends BaseRepository implements SystemDataSource {

    public SystemRepository(Context context) {
        super(context);
    }

    @Override
    public void getWXPay(Map<String, Object> map, DataRequestListener listener) {
        // The path must be set before post, because post joins server_url and url at the moment it
        // is called. This request therefore keeps its own address even if url changes before the
        // background thread runs.
        setUrl("system/getWXPay/");
        post(map, WXPayBean.class, forward(listener));
    }

    @Override
    public void getOrder(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/getOrder/");
        // An orderAmount that is not a whole number, such as 12.5, fails OrderInfo's int parse.
        // post then shows the network-failure text and the caller gets onFail.
        post(map, OrderInfo.class, forward(listener));
    }

    @Override
    public void message(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/message/");
        post(map, MessageBean.class, forward(listener));
    }

    @Override
    public void headImageAdd(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/headImageAdd/");
        post(map, HeadImageBean.class, forward(listener));
    }

    @Override
    public void searchDict(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/searchDict/");
        post(map, IntrusmentsBean.class, forward(listener));
    }

    @Override
    public void userInfo(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/userInfo/");
        post(map, UserInfo.class, forward(listener));
    }

    @Override
    public void searchDicts(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/searchDicts/");
        post(map, IntrusmentsBean.class, forward(listener));
    }

    @Override
    public void uploadImg(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/uploadImg/");
        post(map, UploadImageBean.class, forward(listener));
    }

    @Override
    public void uploadIDcardImage(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/uploadIDcardImage/");
        post(map, UploadIDcardImageBean.class, forward(listener));
    }

    @Override
    public void messageRead(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/messageRead/");
        // The reply is parsed as a bare ApiResponse, so onComplete gets only what ApiResponse
        // itself holds, such as the status and message. messageRead, payDetail and removeMessage
        // all work this way.
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void payDetail(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/payDetail/");
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void notice(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/notice/");
        // ReNoticeBean's acceptId is a long, while MessageBean's acceptId is an int.
        post(map, ReNoticeBean.class, forward(listener));
    }

    @Override
    public void removeMessage(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/removeMessage/");
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void messageSwitch(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/messageSwitch/");
        // The new switch state comes back in PushBean.messageSwitch, which a caller can copy into
        // UserInfo through setMessageSwitch.
        post(map, PushBean.class, forward(listener));
    }

    @Override
    public void getCCBConfig(Map<String, Object> map, DataRequestListener listener) {
        setUrl("system/getCCBConfig/");
        post(map, CCBConfig.class, forward(listener));
    }

    /**
     * Adapts RequestListener to DataRequestListener. onComplete passes the parsed bean straight
     * through. onFailure discards the ApiResponse, which is null on a network or parse error, and
     * calls onFail, so the caller learns only that the call failed. post has already shown the
     * toast by then.
     */
    private RequestListener forward(final DataRequestListener listener) {
        return new RequestListener() {
            @Override
            public void onComplete(Object result) {
                listener.onComplete(result);
            }

            @Override
            public void onFailure(ApiResponse result) {
                listener.onFail();
            }
        };
    }
}
