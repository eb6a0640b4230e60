/*
 * Declares the single message-information request, answered through the nested success-or-failure
 * listener.
 */
package com.galrotro.yikao.data;

import java.util.Map;

public interface MessageDataSource {
    void information(Map<String, Object> map, DataRequestListener listener);

    interface DataRequestListener<T> {
        void onComplete(T result);

        void onFail();
    }
}
