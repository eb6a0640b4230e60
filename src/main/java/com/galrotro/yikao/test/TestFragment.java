/*
 * Drives the test home screen: avatar, name, an unread-notice badge and five navigation rows. Each
 * time the fragment resumes while visible, a logged-in user starts user info and notice requests
 * through TestPresenter. The view callbacks onGetUserInfo and getNotice then fill the header and
 * set the badge. A logged-out user is routed to login and the host activity is finished. The list
 * field caches the last notices as read-state records, which are all marked read and reported when
 * the notice row is opened.
 */
package com.galrotro.yikao.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanlaza.TRouter;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.template.utils.TextUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.MessageBean;
import com.galrotro.yikao.bean.ReNoticeBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.ui.fragment.BaseFragment;
import com.galrotro.yikao.utils.ImageManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestFragment extends BaseFragment implements TestContact.View {

    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.ll_enroll_record)
    LinearLayout llEnrollRecord;
    @Bind(R.id.ll_want_test)
    LinearLayout llWantTest;
    @Bind(R.id.ll_my_test)
    LinearLayout llMyTest;
    @Bind(R.id.ll_my_report)
    LinearLayout llMyReport;
    @Bind(R.id.ll_my_notice)
    LinearLayout llMyNotice;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.notice)
    View notice;

    /**
     * Created in initView and used by onResume, so initView has to run first.
     */
    private TestPresenter mPresenter;
    /**
     * Holds one MessageBean per notice from the last getNotice call, replaced on each load.
     */
    private List<MessageBean> list;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_test);
        mPresenter = new TestPresenter(getActivity(), this);
        list = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden fragments skip loading, and onHiddenChanged refreshes the header when the
        // fragment is shown again.
        if (!isHidden()) {
            if (SPUtils.isLogin(App.getInstance())) {
                setUserInfo();
                mPresenter.notice();
            } else {
                DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                dataExtra.add("tag", true);
                // The route to login is started first, and then the host activity is finished.
                TRouter.go("login", dataExtra.build());

                getActivity().finish();
            }
        }
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the header refreshes here. Notices and the badge are reloaded only in onResume.
        if (!hidden) {
            setUserInfo();
        }
    }


    /**
     * onResume calls this only when logged in, so the else branch is reached through
     * onHiddenChanged and resets the avatar to the default and clears the name.
     */
    private void setUserInfo() {
        if (SPUtils.isLogin(App.getInstance())) {
            mPresenter.userInfo();
        } else {
            iv.setImageResource(R.mipmap.icon_head_inner);
            tv_name.setText("");
        }
    }

    @OnClick({R.id.ll_enroll_record, R.id.ll_want_test, R.id.ll_my_test, R.id.ll_my_report, R.id.ll_my_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_enroll_record:
                TRouter.go("enroll_record");
                break;
            case R.id.ll_want_test:
                // Only this row checks login before routing. The other rows route without
                // checking.
                if (SPUtils.isLogin(App.getInstance())) {
                    TRouter.go("want_test");
                } else {
                    TRouter.go("login");
                }
                break;
            case R.id.ll_my_test:
                TRouter.go("test_video_list");
                break;
            case R.id.ll_my_report:
                TRouter.go("my_report");
                break;
            case R.id.ll_my_notice:
                // Every cached notice is set to read 1 and the whole list is sent. If no notices
                // have loaded, an empty list is sent.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setRead(1);
                }
                mPresenter.getReadMessage(list);

                DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                HashMap<String, Object> par = new HashMap<>();

                // The user id is passed to the web page as parameters under "data", next to the
                // page name under "url".
                par.put("userId", SPUtils.getUserId(App.getInstance()));

                dataExtra.add("data", par);
                dataExtra.add("url", "reexaminationNotice.html");
                TRouter.go("web", dataExtra.build());


                break;
        }
    }


    @Override
    public void onGetUserInfo(UserInfo userInfo) {
        // Logs the full user info as JSON at error level.
        Log.e(TAG, "onGetUserInfo: " + new Gson().toJson(userInfo));

        // The info is saved under "user_info" and read back from there, so the header shows the
        // stored copy. If nothing is read back, the header is left unchanged.
        SPUtils.putBean(App.getInstance(), "user_info", userInfo);


        UserInfo storedInfo = (UserInfo) SPUtils.getBean(mContext, "user_info");

        if (storedInfo != null) {
            if (TextUtils.isEmpty(storedInfo.getHeadImage())) {
                iv.setImageResource(R.mipmap.icon_head_inner);
            } else {
                ImageManager.getInstance().loadCircleImage(getActivity(), storedInfo.getHeadImage(), iv, R.mipmap.icon_head_inner);
            }
            tv_name.setText(storedInfo.getName());
        }


    }

    @Override
    public void getNotice(List<ReNoticeBean> rows) {
        try {
            list.clear();
            boolean isRead = true;
            for (int i = 0; i < rows.size(); i++) {
                // read == 2 marks an unread notice
                if (rows.get(i).getRead() == 2) {
                    isRead = false;
                }
                MessageBean bean = new MessageBean();
                // The acceptId is narrowed to int, so a value beyond the int range wraps.
                bean.setAcceptId((int) rows.get(i).getAcceptId());
                bean.setRead(rows.get(i).getRead());
                list.add(bean);
            }
            notice.setVisibility(isRead ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
