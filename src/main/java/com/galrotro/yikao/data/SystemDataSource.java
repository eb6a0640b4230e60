/*
 * Declares the system-level requests: payment and order, messages and notices, dictionaries, user
 * info, image uploads and a configuration fetch. Every call takes a parameter map and a raw
 * listener, so the result type T is not checked at compile time and each caller must cast to the
 * type the implementation delivers.
 */
package com.galrotro.yikao.data;

import java.util.Map;

public interface SystemDataSource {
    void getWXPay(Map<String, Object> map, DataRequestListener listener);

    void getOrder(Map<String, Object> map, DataRequestListener listener);

    void message(Map<String, Object> map, DataRequestListener listener);

    void headImageAdd(Map<String, Object> map, DataRequestListener listener);

    void searchDict(Map<String, Object> map, DataRequestListener listener);

    void userInfo(Map<String, Object> map, DataRequestListener listener);

    void searchDicts(Map<String, Object> map, DataRequestListener listener);

    /**
     * ChooseTicketPresenter calls this with the keys base64 and suffix, and expects an
     * UploadImageBean back.
     */
    void uploadImg(Map<String, Object> map, DataRequestListener listener);

    void uploadIDcardImage(Map<String, Object> map, DataRequestListener listener);

    void messageRead(Map<String, Object> map, DataRequestListener listener);

    void payDetail(Map<String, Object> map, DataRequestListener listener);

    void notice(Map<String, Object> map, DataRequestListener listener);

    void removeMessage(Map<String, Object> map, DataRequestListener listener);

    void messageSwitch(Map<String, Object> map, DataRequestListener listener);

    void getCCBConfig(Map<String, Object> map, DataRequestListener listener);

    interface DataRequestListener<T> {
        void onComplete(T result);

        void onFail();
    }
}
