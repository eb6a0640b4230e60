/*
 * Defines the contract for exam recording. The presenter loads exam content for a course, type and
 * batch and submits a recorded exam, and the view toggles a dialog and receives the content, an
 * add success or a failure.
 */
package com.galrotro.yikao.test;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.ExamContentBean;

public class TestRecordContact {

    interface Presenter extends BasePresenter {

        void examContent(String courseId, int type, String courseName, String batch);

        void examAdd(String fileName, String specialtyId, String courseId, String firstImage, int duration, int topicId, String batch);
    }

    public interface View extends BaseView {

        void showDialog();

        void hideDialog();

        void onAddExamSuccess();

        /**
         * TestRecordPresenter calls this both when loading content fails and when an add fails.
         */
        void onLoadDataFailure();

        void onLoadDataSuccess(ExamContentBean examContentBean);
    }


}
