/*
 * Turns the enroll screen's requests into parameter maps and sends them to three repositories,
 * reporting the replies through the View. Each method starts from getBaseMap, adds its own
 * entries, shows progress, and dismisses it on both completion and failure. Only an upload failure
 * is reported to the view. Failed registration, profile and height requests just dismiss the
 * progress.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.RegisterExamBean;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.TestDataSource;
import com.galrotro.yikao.data.TestRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.Map;

public class EnrollMsgPresenter extends BaseImlPresenter implements EnrollMsgContact.Presenter {
    public static final String TAG = "MessageDetailPresenter";
    /**
     * Serves image uploads and user profile lookups. Registration goes through mTestDataSource,
     * and height updates go through mUserDataSource.
     */
    public SystemDataSource mDataSource;
    public EnrollMsgContact.View mView;
    public TestDataSource mTestDataSource;
    public UserDataSource mUserDataSource;

    public EnrollMsgPresenter(Context context, EnrollMsgContact.View view) {
        mDataSource = new SystemRepository(context);
        mTestDataSource = new TestRepository(context);
        mUserDataSource = new UserRepository(context);
        // All three repositories get the same context. The view must stay valid until their
        // callbacks run, because each callback calls it.
        mView = view;
    }

    /**
     * 上传图片
     *
     * @param base64 图片的base64字符串
     * @param suffix 图片类型
     */
    @Override
    public void uploadImg(String base64, String suffix) {
        Map<String, Object> node = getBaseMap();
        // The upload request carries no userId entry, even if the base map provides one.
        node.remove("userId");
        node.put("base64", base64);
        node.put("suffix", suffix);
        mView.showProgress();
        // On success the view receives the uploaded image's details, which EnrollMsgActivity reads
        // for the new admission ticket URL.
        mDataSource.uploadImg(node, new SystemDataSource.DataRequestListener<UploadImageBean>() {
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
    public void registerExam(String specialtyId, String code, String mobile, String admissionTicket, String height, String examnum, String instrumentCode, String batch) {
        // The form values go in under keys matching the parameter names, so a renamed parameter
        // must keep its key.
        Map<String, Object> node = getBaseMap();
        node.put("specialtyId", specialtyId);
        node.put("code", code);
        node.put("batch", batch);
        node.put("mobile", mobile);
        node.put("admissionTicket", admissionTicket);
        node.put("height", height);
        node.put("examnum", examnum);
        node.put("instrumentCode", instrumentCode);
        mView.showProgress();
        mTestDataSource.registerExam(node, new TestDataSource.DataRequestListener<RegisterExamBean>() {
            @Override
            public void onComplete(RegisterExamBean entity) {
                mView.dismissProgress();
                // The view gets the order, which EnrollMsgActivity uses to open payment.
                mView.onRegisterExamSuccess(entity);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }

    @Override
    public void userInfo() {
        // Sends only the base entries; the user is identified by whatever getBaseMap supplies.
        Map<String, Object> node = getBaseMap();
        mView.showProgress();
        mDataSource.userInfo(node, new SystemDataSource.DataRequestListener<UserInfo>() {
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

    @Override
    public void addHeightExamnum(String height, String examnum) {
        Map<String, Object> node = getBaseMap();
        node.put("height", height);
        node.put("examnum", examnum);
        mView.showProgress();
        // The raw listener ignores the returned entity; success only tells the view to go on
        // through onAddSuccess.
        mUserDataSource.addHeightExamnum(node, new UserDataSource.DataRequestListener() {
            @Override
            public void onComplete(Object entity) {
                mView.dismissProgress();
                mView.onAddSuccess();
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }
}
