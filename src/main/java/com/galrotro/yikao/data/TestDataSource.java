/*
 * Declares the exam requests: listing, registering and adding exams, and fetching content,
 * records, scores and reports. Each method sends the given parameter map and reports a result or a
 * bare failure through the nested listener. Because the listener parameter is raw, the result type
 * is settled only by the implementation.
 */
package com.galrotro.yikao.data;

import java.util.Map;

public interface TestDataSource {
    void examAdd(Map<String,Object> map, DataRequestListener listener);
    void report(Map<String,Object> map, DataRequestListener listener);
    void scoreRecordDetail(Map<String,Object> map, DataRequestListener listener);
    void scoreRecord(Map<String,Object> map, DataRequestListener listener);
    void examList(Map<String,Object> map, DataRequestListener listener);
    void signUpRecord(Map<String,Object> map, DataRequestListener listener);
    void registerExam(Map<String,Object> map, DataRequestListener listener);
    void examRecord(Map<String,Object> map, DataRequestListener listener);
    void examLimiteReport(Map<String,Object> map, DataRequestListener listener);
    void examRecordDetail(Map<String,Object> map, DataRequestListener listener);
    void examContent(Map<String,Object> map, DataRequestListener listener);

    interface DataRequestListener<T>{
        void onComplete(T result);
        void onFail();
    }
}
