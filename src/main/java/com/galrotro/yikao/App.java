/*
 * Sets up process-wide services once when the process starts, then tracks activities for the rest
 * of the program's life. onCreate initializes the Zego SDK in test mode, the Sugar ORM, JPush,
 * Universal Image Loader, Bugly crash reporting and the auto-update check, in that order. A
 * lifecycle callback keeps a stack of live activities and a count of started ones; getCurActivity
 * and the isPause flag read these. Other code reaches the instance through the static mInstance
 * set in the constructor, and shares exam and step positions through its fields.
 */
package com.galrotro.yikao;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.galrotro.autoupdatelibrary.utils.AutoUpDateUtils;
import com.galrotro.yikao.test.TestRecordActivity;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.orm.SugarContext;
import com.tencent.bugly.crashreport.CrashReport;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.util.Stack;

public class App extends MultiDexApplication {
    /**
     * Assigned in the constructor, so it refers to the Application object once Android has created
     * it.
     */
    public static App mInstance;
    /**
     * Number of activities that have started and not yet stopped; it drops to 0 when none is
     * visible.
     */
    private int mFinalCount;
    private int mCurrentStepPosition;
    /**
     * Live activities in creation order, added in onActivityCreated and removed in
     * onActivityDestroyed; it is created in onCreate, so it is null before that.
     */
    public Stack<Activity> store;
    public boolean isFormal;



    private boolean isLocal;
    public static String registrationId;
    /**
     * Set to true when the last visible activity stops and that activity is a TestRecordActivity;
     * nothing in this class sets it back to false.
     */
    public boolean isPause;
    public int mockExamPosition;
    public int formalExamPosition;

    public App() {
        mInstance = this;
    }

    /**
     * Returns the instance recorded by the constructor, and builds a new App only when no instance
     * has been recorded yet.
     */
    public static App getInstance() {
        if (mInstance == null) {
            mInstance = new App();
        }
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //zego testEnvironment
        ZegoLiveRoom.setTestEnv(true);
        ZegoApiManager.getInstance().initSDK();
        SugarContext.init(this);
        // The stack must exist before the callbacks are registered, because the first
        // onActivityCreated adds to it.
        store = new Stack<>();
        registerActivityLifecycleCallbacks(new SwitchBackgroundCallbacks());

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Read once at startup; setRegistrationId lets other code replace the value later.
        registrationId = JPushInterface.getRegistrationID(this);
        // Caches up to 2 MB of images in memory (2 * 1024 * 1024 bytes), evicting the largest
        // first, and up to 50 MB on disk. Downloads use a 5 s connect timeout and a 30 s read
        // timeout, and LIFO order loads the most recently requested image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this).memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)//线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())//将保存的时候的URI名称用MD5 加密
                .memoryCache(new LargestLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new BaseImageDownloader(this,5000,30000))
                .writeDebugLogs()
                .build();//开始构建
        ImageLoader.getInstance().init(config);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        appUpdate();
    }

    public static String getRegistrationId() {
        return registrationId;
    }

    public static void setRegistrationId(String registrationId) {
        App.registrationId = registrationId;
    }

    private class SwitchBackgroundCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            App.this.store.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // A count of 1 after the increment means the app has just come to the foreground.
            mFinalCount++;
            Log.e("onActivityStarted", "SwitchBackgroundCallbacks--" + mFinalCount);
            if (mFinalCount == 1) {
                // 说明从后台回到了前台
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // A count of 0 after the decrement means no activity is visible, so the app has gone
            // to the background.
            mFinalCount--;
            Log.i("onActivityStopped", "SwitchBackgroundCallbacks--" + mFinalCount);
            //如果mFinalCount ==0，说明是前台到后台
            if (mFinalCount == 0 && activity instanceof TestRecordActivity) {
                isPause = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            App.this.store.remove(activity);
        }
    }
    /**
     * The update file URL is server_url plus version_update/app.txt joined by plain concatenation,
     * so the server_url resource must end with a slash.
     */
    private void appUpdate(){
        AutoUpDateUtils.Builder builder  = new AutoUpDateUtils.Builder()
                .setBaseUrl(getString(R.string.server_url) + "version_update/app.txt")
                .showLog(true) //是否要显示调式日志
                .setRequestMethod(4)
                .build();
        AutoUpDateUtils.init(builder);
    }
    public int getCurrentStepPosition() {
        return mCurrentStepPosition;
    }

    public void setCurrentStepPosition(int currentStepPosition) {
        mCurrentStepPosition = currentStepPosition;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the Sugar database that onCreate opened; Android calls onTerminate only in
        // emulated processes, not on real devices.
        SugarContext.terminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before onCreate runs, so classes stored in them are
        // available during initialization.
        MultiDex.install(this);
    }

    public Activity getCurActivity() {
        // Returns the most recently created activity that is still alive; Stack.lastElement throws
        // NoSuchElementException if the stack is empty.
        return store.lastElement();
    }

    public boolean getIsLocal() {
        return isLocal;
    }
}
