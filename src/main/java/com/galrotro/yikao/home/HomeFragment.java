/*
 * Home screen with a header image, four entry tiles and three lists: notices, majors and latest
 * briefs. initView builds two presenters, sizes the header image to the screen width, and then
 * sets up each list. Each setup attaches a layout manager and adapter before firing the first
 * request. Results come back through the two contract View interfaces that this fragment
 * implements, and each callback replaces its adapter's data. Tile taps route to login, enrollment
 * or web pages, and ll2 requires a logged-in user.
 */
package com.galrotro.yikao.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlaza.TRouter;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.NoticeBean;
import com.galrotro.yikao.bean.SpecialtyBean;
import com.galrotro.yikao.ui.fragment.BaseFragment;
import com.galrotro.yikao.ui.weight.CustomGridLayoutManager;
import com.galrotro.yikao.ui.weight.CustomLinearLayoutManager;
import com.galrotro.yikao.ui.weight.MyRecyclerView;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ImageManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContact.View, HomeBriefContact.View {
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    @Bind(R.id.rv)
    MyRecyclerView rv;
    @Bind(R.id.rv_major)
    MyRecyclerView rvMajor;
    @Bind(R.id.rv_latest_brief)
    RecyclerView rv_latest_brief;
    /**
     * Six tile colors assigned to majors by index modulo 6. Some are in #AARRGGBB form, which
     * Color.parseColor also accepts.
     */
    String[] colors = {"#2883C4", "#1EB89D", "#E2E88015", "#FFF3588F", "#CFFB502D", "#9CC36C"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both presenters exist before the set-up methods below, which call them.
        mPresenter = new HomePresenter(getActivity(), this);
        homeBriefPresenter = new HomeBriefPresenter(getActivity(), this);
        setContentView(R.layout.fragment_home);
        int w = AppUtils.getScreenWidth(getActivity());
        ViewGroup.LayoutParams param = iv.getLayoutParams();
        // Height is the screen width divided by 1.97 and truncated, e.g. 1080 px wide gives 548
        // px.
        param.height = (int) (w / 1.97);
        iv.setLayoutParams(param);
        ImageManager.getInstance().loadImage(getActivity(), R.drawable.icon_home_bg, iv);
        // Each set-up method assigns its adapter before sending its request, so the matching
        // callback finds a non-null adapter.
        setNotice();
        setMajor();
        setBrief();
    }

    private void setBrief() {
        rv_latest_brief.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        homeBriefRcvAdapter = new HomeBriefRcvAdapter(getActivity());
        rv_latest_brief.setAdapter(homeBriefRcvAdapter);
        // Requests type "2", page 1, for the brief list.
        homeBriefPresenter.information("2", 1);
    }

    private void setNotice() {
        rv.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        noticeRcvAdapter = new HomeNoticeRcvAdapter(getActivity());
        rv.setAdapter(noticeRcvAdapter);
        // Requests type "1", page 1, for the notice list.
        mPresenter.information("1", 1);
    }

    private void setMajor() {
        // Majors are laid out as a three-column grid.
        rvMajor.setLayoutManager(new CustomGridLayoutManager(getActivity(), 3));
        majorRcvAdapter = new HomeMajorRcvAdapter(getActivity());
        rvMajor.setAdapter(majorRcvAdapter);
        mPresenter.specialtyList();
    }

    @Override
    protected void processLogic(Bundle state) {

    }

    private HomePresenter mPresenter;
    private HomeBriefPresenter homeBriefPresenter;

    private HomeNoticeRcvAdapter noticeRcvAdapter;
    private HomeMajorRcvAdapter majorRcvAdapter;
    private HomeBriefRcvAdapter homeBriefRcvAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll2, R.id.ll1, R.id.ll3, R.id.ll4})
    public void onViewClicked(android.view.View view) {
        // The payload objects are built before the switch but only the ll3 and ll4 branches fill
        // and send them.
        DataExtra extra = new DataExtra(new HashMap<String, Object>());
        HashMap<String, Object> args = new HashMap<>();
        switch (view.getId()) {
            case R.id.ll2:
                // Only the ll2 tile checks login, sending logged-out users to "login" instead of
                // "want_test".
                if (!SPUtils.isLogin(App.getInstance())) {
                    TRouter.go("login");
                    return;
                }
                TRouter.go("want_test");
                break;
            case R.id.ll1:
                TRouter.go("enroll");
                break;
            case R.id.ll3:
                // ll3 and ll4 open the same page and differ only in listType, "1" or "2".
                extra.add("url", "examinationBulletin.html");
                args.put("listType", "1");
                extra.add("data", args);
                TRouter.go("web", extra.build());
                break;
            case R.id.ll4:
                extra.add("url", "examinationBulletin.html");
                args.put("listType", "2");
                extra.add("data", args);
                TRouter.go("web", extra.build());
                break;
        }
    }

    @Override
    public void onLoadDataSuccess(List<NoticeBean> list, int currentPage) {
        // Logs the received list serialized to JSON by Gson.
        Log.e(TAG, "onLoadDataSuccess: " + new Gson().toJson(list));
        // currentPage is not used, and setNewData replaces the shown notices rather than
        // appending.
        noticeRcvAdapter.setNewData(list);
    }

    @Override
    public void onLoadListSuccess(List<SpecialtyBean> list) {
        // Colors cycle by index, e.g. the item at index 7 gets colors[1], "#1EB89D". Beans are
        // modified before the adapter receives them.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setColor(colors[i % 6]);
        }
        majorRcvAdapter.setNewData(list);
    }

    @Override
    public void onLoadBriefDataSuccess(List<NoticeBean> list, int currentPage) {
        // Replaces the brief list with the received page.
        homeBriefRcvAdapter.setNewData(list);
    }
}
