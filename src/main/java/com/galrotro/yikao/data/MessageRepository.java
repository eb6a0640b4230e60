/*
 * Implements the message data call on top of BaseRepository. It posts to a fixed endpoint path and
 * translates the base request callbacks into this data source's listener.
 */
package com.galrotro.yikao.data;

import android.content.Context;

import com.galrotro.template.api.ApiResponse;
import com.galrotro.template.api.RequestListener;
import com.galrotro.yikao.bean.NoticeBean;

import java.util.Map;

public class MessageRepository extends BaseRepository implements MessageDataSource {
    public MessageRepository(Context context) {
        super(context);
        setUrl("message/information/");
    }

    @Override
    public void information(Map<String, Object> map, final DataRequestListener listener) {
        post(map, NoticeBean.class, new RequestListener() {
            @Override
            public void onComplete(Object result) {
                listener.onComplete(result);
            }

            @Override
            public void onFailure(ApiResponse result) {
                // The ApiResponse is dropped here, so callers only learn that the request failed,
                // not why.
                listener.onFail();
            }
        });
    }
}
