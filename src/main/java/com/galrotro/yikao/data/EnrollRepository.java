/*
 * Sends specialty and enrolment requests through BaseRepository.post. Each method sets url and
 * posts within the same call, so each request keeps its own address. forward maps the outcome onto
 * the caller's DataRequestListener on the main thread.
 */
package com.galrotro.yikao.data;

import android.content.Context;

import com.galrotro.template.api.ApiResponse;
import com.galrotro.template.api.RequestListener;
import com.galrotro.yikao.bean.EnrollOriginBean;
import com.galrotro.yikao.bean.SpecialtyBean;
import com.galrotro.yikao.bean.SpecialtyDetailBean;

import java.util.Map;

/**
 * Specialty and enrolment requests: each method posts to its own path, enroll/<method>/, and hands the parsed reply on.
 */
public class EnrollRepository extends BaseRepository implements EnrollDataSource {

    public EnrollRepository(Context context) {
        super(context);
    }

    @Override
    public void specialtyList(Map<String, Object> map, DataRequestListener listener) {
        setUrl("enroll/specialtyList/");
        // A non-zero status or a failed request first shows a toast in post and then reaches the
        // caller as onFail.
        post(map, SpecialtyBean.class, forward(listener));
    }

    @Override
    public void origin(Map<String, Object> map, DataRequestListener listener) {
        setUrl("enroll/origin/");
        post(map, EnrollOriginBean.class, forward(listener));
    }

    @Override
    public void specialtyDetail(Map<String, Object> map, DataRequestListener listener) {
        setUrl("enroll/specialtyDetail/");
        post(map, SpecialtyDetailBean.class, forward(listener));
    }

    /**
     * onComplete receives the parsed bean as an Object that the caller casts back. onFailure drops
     * the ApiResponse, which is null after a network or parse error.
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
