/*
 * Uploads one ID-card image and relays the outcome to the view. The request map starts from
 * getBaseMap, gets suffix, flag, base64 and an optional specialtyId, and goes to a
 * SystemRepository built from the context. The progress indicator is shown before the request and
 * dismissed in both callbacks, before the success or failure notice reaches the view.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.UploadIDcardImageBean;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;

import java.util.Map;

public class IdentificationChoosePresenter extends BaseImlPresenter implements IdentificationChooseContact.Presenter {


    /**
     * Used only as the log tag.
     */
    public static final String TAG = "MessageDetailPresenter";
    public SystemDataSource mDataSource;
    public IdentificationChooseContact.View mView;


    public IdentificationChoosePresenter(Context context, IdentificationChooseContact.View view) {
        mDataSource = new SystemRepository(context);

        mView = view;
    }


    @Override
    public void uploadIDcardImage(String base64, String suffix, int flag, String specialtyId) {
        Map<String, Object> map = getBaseMap();

        map.put("suffix", suffix);
        map.put("flag", flag);
        map.put("base64", base64);
        // TextUtils.isEmpty is true for both null and "", so either value leaves specialtyId out
        // of the map.
        if (!TextUtils.isEmpty(specialtyId)) {
            map.put("specialtyId", specialtyId);
        }
        // Shown before the request starts; each callback dismisses it before reporting the result.
        mView.showProgress();
        Log.e(TAG, "uploadIDcardImage: flag " + flag + ", suffix " + suffix);
        mDataSource.uploadIDcardImage(map, new SystemDataSource.DataRequestListener<UploadIDcardImageBean>() {
            @Override
            public void onComplete(UploadIDcardImageBean entity) {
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
