/*
 * About screen that shows the installed version name and logo and handles four actions: going
 * back, checking for an update, opening the software agreement page, and calling the number shown
 * in tv_tel. Placing a call needs the CALL_PHONE permission. When it is missing, callPhone
 * requests it and returns, and onRequestPermissionsResult calls callPhone again once it is
 * granted.
 */
package com.galrotro.yikao.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanlaza.TRouter;
import com.bumptech.glide.Glide;
import com.galrotro.autoupdatelibrary.utils.AutoUpDateUtils;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.ui.activity.BaseActivity;

import java.util.HashMap;

public class AboutApplicationActivity extends BaseActivity{
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.tv_version_code)
    TextView tv_version_code;
    @Bind(R.id.iv_about_application)
    ImageView iv_about_application;
    @Bind(R.id.rl_version_update)
    RelativeLayout rl_version_update;

    @Override
    public int getLayoutId() {  
        return R.layout.activity_about_application;  
    }  
    
    @Override  
    public void initView() {
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Reads this package's own PackageInfo; the label shows "v", then versionName, then
            // 版本.
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            tv_version_code.setText("v" + versionName + "版本");
            //设置字体
            Typeface typeface = Typeface.DEFAULT;
            tv_version_code.setTypeface(typeface);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            PackageManager pm = getApplicationContext().getPackageManager();
            pm.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Loads the logo drawable as a bitmap into the header image, with Glide tied to this
        // activity's lifecycle.
        Glide.with(this).load(R.drawable.logo).asBitmap().
                into(iv_about_application);
    }

    /**
     * The lint check is silenced because callPhone checks CALL_PHONE at runtime before
     * startActivity.
     */
    @SuppressLint("MissingPermission")
    @OnClick({R.id.iv_about_applocation_back, R.id.rl_version_update, R.id.rl_soft_agreen, R.id.rl_phone,R.id.tv_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_about_applocation_back:
                finish();
               break;
            case R.id.rl_version_update:
                //版本更新
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AutoUpDateUtils.getInstance(AboutApplicationActivity.this).checkOnclick();
                    }
                });
                break;
            case R.id.rl_soft_agreen:
                // The web route gets a "data" map with contnetType 3 plus the page name
                // contentDetail.html.
                DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                HashMap<String,Object> obj = new HashMap<>();
                obj.put("contnetType",3);
                dataExtra.add("data",obj);
                dataExtra.add("url","contentDetail.html");
                TRouter.go("web", dataExtra.build());
                break;
            case R.id.rl_phone:
            case R.id.tv_tel:
                callPhone();
                break;
        }
    }
    private void callPhone(){
        // The number dialed is whatever tv_tel shows at the moment of the call, prefixed with tel:
        // to form the call Uri.
        String phoneNum = tv_tel.getText().toString();
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        // Without the CALL_PHONE grant, it is asked for, and the call starts once it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is not checked in onRequestPermissionsResult, which acts on any
            // result.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial, or an empty array when the request is
        // cancelled, places no call.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        }
    }

}
