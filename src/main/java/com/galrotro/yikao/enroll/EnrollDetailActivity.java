/*
 * Shows the enrollment details of one specialty and starts enrollment from them. onResume asks the
 * presenter for the detail, using the specialty id and batch of the "data" extra. The presenter
 * answers through onLoadDataSuccess, which keeps the bean, fills the texts, reads the registration
 * window from the first province, loads the province grid and shows the first province. A click on
 * a province in the grid calls changeProvince to show that province instead. The post button then
 * checks the registration window, the login and the bean's registration state, in that order.
 */
package com.galrotro.yikao.enroll;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.lanlaza.TRouter;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.SpecialtyBean;
import com.galrotro.yikao.bean.SpecialtyDetailBean;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.TestFinishPop;
import com.galrotro.yikao.ui.weight.CustomGridLayoutManager;
import com.galrotro.yikao.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

public class EnrollDetailActivity extends BaseActivity implements EnrollDetailContact.View {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_major)
    TextView tvMajor;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_courses)
    TextView tvCourses;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.tv_time1)
    TextView tvTime1;
    @Bind(R.id.tv_time2)
    TextView tvTime2;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Extra("code")
    public String code;
    @Extra("data")
    public SpecialtyBean specialtyBean;
    private MajorProvinceRcvAdapter adapter;
    private EnrollDetailPresenter mPresenter;
    @Bind(R.id.ll)
    View ll;
    /**
     * Registration window in milliseconds, parsed by getTime; both stay 0 until a parse succeeds,
     * and then the post button's window check always fails.
     */
    private long registerStart;
    private long registerEnd;
    private TestFinishPop pop;
    private SpecialtyDetailBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll_detail;
    }

    @Override
    public void initView() {
        adapter = new MajorProvinceRcvAdapter(this);
        rv.setLayoutManager(new CustomGridLayoutManager(this, 4));
        rv.setAdapter(adapter);
        ( (SimpleItemAnimator) rv.getItemAnimator() ).setSupportsChangeAnimations(false);
        adapter.setCallback(new MajorProvinceRcvAdapter.Callback() {
            @Override
            public void onProvinceClick(int position) {
                changeProvince(position);
            }
        });

        mPresenter = new EnrollDetailPresenter(this, this);
        pop = new TestFinishPop(this);
        pop.setCallback(new TestFinishPop.Callback() {
            @Override
            public void stop() {
                TRouter.go("enroll_record");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.tv_post})
    public void onViewClicked(View view) {
        // Built on every click, but only filled and sent in registration state 1.
        DataExtra dataExtra=new DataExtra(new HashMap<String, Object>());
        switch ( view.getId() ) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_post:
                long currentTimeMillis = System.currentTimeMillis();
                // The window is half-open: with registerStart 1000 and registerEnd 2000, a click
                // at 1999 passes and a click at 2000 gets the out-of-window toast.
                if ( registerStart <= currentTimeMillis && currentTimeMillis < registerEnd ) {
                    if ( SPUtils.isLogin(this) ) {
                        int state = bean.getIsRegister();
                        // Only states 1, 2 and 3 are handled; any other value makes the click do
                        // nothing.
                        switch ( state ) {
                            case 1:
                                dataExtra.add("data",bean);
                                dataExtra.add("code",code);
                                dataExtra.add("batch",specialtyBean);
                                // The specialty from the "data" extra travels under the key
                                // "batch"; finishing afterwards keeps the back button from
                                // returning to this screen.
                                TRouter.go("origin",dataExtra.build());
                                finish();
                                break;
                            case 2:
                                showToast(bean.getReason());
                                break;
                            case 3:
                                pop.setTip("已报名未缴费,是否去缴费？");
                                pop.showPopupWindow(view);
                                break;
                        }
                    } else {
                        TRouter.go("login");
                    }
                } else {
                    Toast.makeText(this, "不在报名时间范围内", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the registration state whenever this screen comes
        // back, for example after the login route; without the "data" extra nothing is loaded.
        if ( specialtyBean != null )
            mPresenter.specialtyDetail(specialtyBean.getSpecialtyId(), specialtyBean.getBatch());
    }


    @Override
    public void onLoadDataSuccess(SpecialtyDetailBean bean) {
        this.bean = bean;
        // Any exception here is printed and the remaining steps are skipped, so ll is made visible
        // only after all earlier steps succeed.
        try {
            tvMajor.setText(bean.getSpecialtyName());
            tvNum.setText(String.format("%s人", bean.getNumber()));
            List<SpecialtyDetailBean.CoursesBean> courses = bean.getCourses();
            // Ten circled labels; an eleventh course and later ones are numbered "11." and on.
            String n[] = {"①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨", "⑩",};
            String course = "";
            for ( int i = 0 ; i < courses.size() ; i++ ) {
                SpecialtyDetailBean.CoursesBean coursesBean = courses.get(i);
                // Example: courses Art 90 and Music 80 give "①Art90分;②Music80分", with the
                // semicolon only between entries.
                course += (i < n.length ? n[i] : (i + 1) + ".") + coursesBean.getCourseName() + coursesBean.getScore() + "分";
                if ( i != courses.size() - 1 )
                    course += ";";
            }
            tvCourses.setText(course);
            // The window checked by the post button always comes from the first province,
            // whichever province is selected in the grid.
            getTime();
            adapter.setNewData(bean.getProvince());
            changeProvince(0);
            ll.setVisibility(View.VISIBLE);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * selectProvince is a grid position; an index outside the list throws inside the try, gets
     * printed and leaves the previous texts on screen.
     */
    private void changeProvince(int selectProvince) {
        try {
            List<SpecialtyDetailBean.ProvinceBean> province = bean.getProvince();
            SpecialtyDetailBean.ProvinceBean provinceBean = province.get(selectProvince);
            tvTime1.setText(String.format("%s-%s", AppUtils.formatDataOnlyYMD(provinceBean.getRegisterStart()), AppUtils.formatDataOnlyYMD(provinceBean
                    .getRegisterEnd())));
            tvTime2.setText(String.format("%s-%s", AppUtils.formatDataOnlyYMD(provinceBean.getExamTimeStart()), AppUtils.formatDataOnlyYMD
                    (provinceBean.getExamTimeEnd())));

            tvPhone.setText(provinceBean.getPhone());
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    private void getTime() {
        try {
            // Both strings must hold epoch milliseconds, since they are compared with
            // System.currentTimeMillis; a failed parse keeps the earlier value, 0 at first.
            SpecialtyDetailBean.ProvinceBean provinceBean = bean.getProvince().get(0);
            registerStart = Long.parseLong(provinceBean.getRegisterStart());
            registerEnd = Long.parseLong(provinceBean.getRegisterEnd());
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }
}
