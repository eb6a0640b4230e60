/*
 * Loads the dictionary list for one instrument category and hands its rows to the view.
 * getIntrusments sends the category to SystemDataSource.searchDict under "dictMapCd". It shows
 * progress before the request and dismisses it on either outcome. Only success reaches
 * onGetIntrusmentsSuccess; on failure the view gets no rows and no error callback.
 */
package com.galrotro.yikao.enroll.my_instrument;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.IntrusmentsBean;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class IntrusmnentsPresenter extends BaseImlPresenter implements IntusmentsContact.Presenter {

    public UserDataSource mDataSource;
    public SystemDataSource systemDataSource;
    public IntusmentsContact.View mView;

    public IntrusmnentsPresenter(Context context, IntusmentsContact.View view)
    {
        mDataSource = new UserRepository(context);
        systemDataSource = new SystemRepository(context);
        mView = view;
    }

    @Override
    public void getIntrusments(String instrumentalType) {

        Map<String, Object> data = new HashMap<>();
        data.put("dictMapCd", instrumentalType);

        mView.showProgress();
        systemDataSource.searchDict(data, new SystemDataSource.DataRequestListener<IntrusmentsBean>() {

            @Override
            public void onComplete(IntrusmentsBean entity) {
                mView.dismissProgress();
                // entity must be non-null here, since getRows is called on it directly.
                mView.onGetIntrusmentsSuccess(entity.getRows());
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }
}
