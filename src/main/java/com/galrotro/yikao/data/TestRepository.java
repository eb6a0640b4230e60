/*
 * Sends exam, recording and score requests through BaseRepository.post. Each method sets url to
 * its test/ path and posts in the same call, so the address is fixed before another method can
 * change it. Replies reach the caller through forward: the bean on success, onFail otherwise.
 */
package com.galrotro.yikao.data;

import android.content.Context;

import com.galrotro.template.api.ApiResponse;
import com.galrotro.template.api.RequestListener;
import com.galrotro.yikao.bean.ExamContentBean;
import com.galrotro.yikao.bean.ExamListBean;
import com.galrotro.yikao.bean.RegisterExamBean;
import com.galrotro.yikao.bean.ScoreDetailBean;
import com.galrotro.yikao.bean.ScoreRecordBean;
import com.galrotro.yikao.bean.SignUpBean;
import com.galrotro.yikao.bean.VideoDetailBean;
import com.galrotro.yikao.bean.VideoListBean;

import java.util.Map;

/**
 * Exam, record and score requests: each method posts to its own path, test/<method>/, and hands the parsed reply on.
 */
public class TestRepository extends BaseRepository implements TestDataSource {

    public TestRepository(Context context) {
        super(context);
    }

    @Override
    public void examAdd(Map<String, Object> map, DataRequestListener listener) {
        setUrl("test/examAdd/");
        // examAdd, report and examLimiteReport parse into a bare ApiResponse, so success gives the
        // caller only what ApiResponse holds, such as the status and message.
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void report(Map<String, Object> map, DataRequestListener listener) {
        setUrl("test/report/");
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void scoreRecordDetail(Map<String, Object> map, DataRequestListener listener) {
        setUrl("test/scoreRecordDetail/");
        // ScoreDetailBean's causeList is null, not empty, when the reply lacks that array, so a
        // success here can still carry no list.
        post(map, ScoreDetailBean.class, forward(listener));
    }

    @Override
    public void scoreRecord(Map<String, Object> map, DataRequestListener listener) {
        setUrl("test/scoreRecord/");
        post(map, ScoreRecordBean.class, forward(listener));
    }

    @Override
    public void examList(Map<String, Object> map, DataRequestListener listener) {
        setUrl("test/examList/");
        post(map, ExamListBean.class, forward(listener));
    }

    @Override
    public void signUpRecord(Map<String, Object> map, DataRequestListener listener) {
        setUrl("test/signUpRecord/");
        post(map, SignUpBean.class, forward(listener));
    }

    @Override
    public void registerExam(Map<String, Object> map, DataRequestListener listener) {
        setUrl("test/registerExam/");
        post(map, RegisterExamBean.class, forward(listener));
    }

    @Override
    public void examRecord(Map<String, Object> map, DataRequestListener listener) {
        setUrl("test/examRecord/");
        // The record list and its detail use different beans: examRecord parses into
        // VideoListBean, while examRecordDetail parses into VideoDetailBean, which has a title and
        // a fileName.
        post(map, VideoListBean.class, forward(listener));
    }

    @Override
    public void examLimiteReport(Map<String, Object> map, DataRequestListener listener) {
        setUrl("test/examLimiteReport/");
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void examRecordDetail(Map<String, Object> map, DataRequestListener listener) {
        setUrl("test/examRecordDetail/");
        post(map, VideoDetailBean.class, forward(listener));
    }

    @Override
    public void examContent(Map<String, Object> map, DataRequestListener listener) {
        setUrl("test/examContent/");
        post(map, ExamContentBean.class, forward(listener));
    }

    /**
     * Turns post's callbacks into DataRequestListener calls. The parsed bean goes to onComplete as
     * an Object that the caller must cast back, and every failure becomes a bare onFail after
     * post's toast.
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
