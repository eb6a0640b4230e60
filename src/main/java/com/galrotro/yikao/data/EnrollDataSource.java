/*
 * Declares the enrollment data calls. Each call takes a parameter map and answers through the
 * nested listener with either a result or a bare failure.
 */
package com.galrotro.yikao.data;

import java.util.Map;

public interface EnrollDataSource {
    void specialtyList(Map<String, Object> map, DataRequestListener listener);

    void origin(Map<String, Object> map, DataRequestListener listener);
    void specialtyDetail(Map<String, Object> map, DataRequestListener listener);

    interface DataRequestListener<T> {
        void onComplete(T result);

        void onFail();
    }
}
