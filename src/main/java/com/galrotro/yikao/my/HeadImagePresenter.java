/*
 * Presenter that records a new head image name with the system data source. It adds the name to
 * the base map, shows progress, and on success passes the returned HeadImageBean to the view after
 * dismissing progress. On failure it only dismisses progress.
 */
package com.galrotro.yikao.my;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.HeadImageBean;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.Map;

public class HeadImagePresenter extends BaseImlPresenter implements HeadImageContact.Presenter {

    public UserDataSource mDataSource;
    public HeadImageContact.View mView;
    public SystemDataSource systemDataSource;

    public HeadImagePresenter(Context context, HeadImageContact.View view) {
        mDataSource=new UserRepository(context);
        systemDataSource=new SystemRepository(context);
        mView=view;
    }
    
    @Override
    public void getHeadImage(String name) {
        Map<String,Object> node=getBaseMap();
        // name goes under the headImage key.
        node.put("headImage",name);
        mView.showProgress();
        // The listener is typed with HeadImageBean, so onComplete receives the parsed bean without
        // a cast.
        systemDataSource.headImageAdd(node, new SystemDataSource.DataRequestListener<HeadImageBean>() {
            @Override
            public void onComplete(HeadImageBean entity) {
                mView.dismissProgress();
                mView.onUpLoadImageSuccess(entity);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }

}
