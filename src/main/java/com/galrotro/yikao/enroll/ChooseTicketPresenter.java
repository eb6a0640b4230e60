/*
 * Uploads the ticket image through SystemRepository and reports back to the view. uploadImg starts
 * from the base parameter map and shows progress, and on either outcome it dismisses progress
 * before telling the view the result.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;

import java.util.Map;

public class ChooseTicketPresenter extends BaseImlPresenter implements ChooseTicketContact.Presenter {
    public static final String TAG = "MessageDetailPresenter";

    public SystemDataSource mDataSource;
    public ChooseTicketContact.View mView;

    public ChooseTicketPresenter(Context context, ChooseTicketContact.View view) {
        mDataSource = new SystemRepository(context);
        mView = view;
    }

    @Override
    public void uploadImg(String base64, String suffix) {
        Map<String, Object> map = getBaseMap();
        // Drops userId from the base map; any other base entries are sent along with base64 and
        // suffix.
        map.remove("userId");
        map.put("base64", base64);
        map.put("suffix", suffix);
        mView.showProgress();
        mDataSource.uploadImg(map, new SystemDataSource.DataRequestListener<UploadImageBean>() {
            @Override
            public void onComplete(UploadImageBean entity) {
                // Progress is dismissed before the view callback, so the view can navigate or
                // finish without an open dialog.
                mView.dismissProgress();
                mView.onUploadSuccess(entity);

            }

            @Override
            public void onFail() {
                mView.dismissProgress();
                mView.onUploadFailure();
            }
        });
    }
}
