/*
 * Declares the account requests, from validation codes, registration, login and logout to password
 * and profile changes and message reads. Each call takes a parameter map and a raw listener that
 * receives either a result or a failure with no detail.
 */
package com.galrotro.yikao.data;

import java.util.Map;

public interface UserDataSource {
    void getReadMessage(Map<String, Object> map, DataRequestListener listener);
    void uploadUserInfo(Map<String, Object> map, DataRequestListener listener);
    void sendValidateCode(Map<String, Object> map, DataRequestListener listener);
    void verifyValidateCode(Map<String, Object> map, DataRequestListener listener);
    void modifyPassword(Map<String, Object> map, DataRequestListener listener);
    void login(Map<String, Object> map, DataRequestListener listener);
    void register(Map<String, Object> map, DataRequestListener listener);
    void loginOut(Map<String, Object> map, DataRequestListener listener);
    void addHeightExamnum(Map<String, Object> map, DataRequestListener listener);

    interface DataRequestListener<T> {
        void onComplete(T result);

        void onFail();
    }
}
