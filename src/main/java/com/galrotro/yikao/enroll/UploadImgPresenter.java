/*
 * Turns view requests into repository calls. Each method starts from getBaseMap, adds its own
 * parameters and forwards the repository outcome to the view. The system repository handles image
 * upload and user info lookup, and the user repository saves user info.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class UploadImgPresenter extends BaseImlPresenter implements UploadImgContact.Presenter {

    public static final String TAG = "MessageDetailPresenter";

    public SystemDataSource systemDataSource;
    public UserDataSource userDataSource;

    public UploadImgContact.View mView;

    public UploadImgPresenter(Context context, UploadImgContact.View view) {
        systemDataSource = new SystemRepository(context);
        userDataSource = new UserRepository(context);
        mView = view;
    }

    @Override
    public void uploadImg(String base64, String suffix) {
        Map<String, Object> map = getBaseMap();
        // userId is dropped so the image upload request carries only the remaining base fields
        // plus base64 and suffix.
        map.remove("userId");
        map.put("base64", base64);
        map.put("suffix", suffix);

        // Both the success and failure callbacks dismiss this progress.
        mView.showProgress();
        systemDataSource.uploadImg(map, new SystemDataSource.DataRequestListener<UploadImageBean>() {
            @Override
            public void onComplete(UploadImageBean entity) {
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

    @Override
    public void uploadUserInfo(HashMap<String, Object> params) {
        Map<String, Object> map = getBaseMap();
        // This rewrites sex in the caller's own map, e.g. "男" becomes 1 and any other value
        // becomes 2. The activity therefore later reads the number. Replacing an existing key's
        // value does not change the key set, so the iteration can continue.
        for (String key : params.keySet()) {
            if (key.equals("sex"))
                params.put("sex", params.get(key).equals("男") ? 1 : 2);
        }
        // params goes in after the base fields, so where a key appears in both, the caller's value
        // wins.
        map.putAll(params);
        mView.showProgress();
        userDataSource.uploadUserInfo(map, new UserDataSource.DataRequestListener() {
            @Override
            public void onComplete(Object entity) {
                mView.dismissProgress();
                mView.onUploadUserInfoSuccess();
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
                mView.onUploadFailure();
            }
        });
    }

    @Override
    public void userInfo() {
        Map<String, Object> map = getBaseMap();

        // No progress is shown before this call. A failure only dismisses progress and sends no
        // callback to the view.
        systemDataSource.userInfo(map, new SystemDataSource.DataRequestListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo entity) {
                mView.dismissProgress();
                mView.onGetUserInfo(entity);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }

}
