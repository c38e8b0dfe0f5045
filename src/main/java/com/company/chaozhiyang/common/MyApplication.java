/*
 * Sets up the process-wide Application before any activity runs. attachBaseContext installs
 * MultiDex, so classes in secondary dex files can load. onCreate then stores the singleton that
 * getInstance returns, initialises third-party SDKs through initSDK, and points NetWorkManager at
 * the base URL chosen by Release.Http. After that it initialises the toast, screen and push
 * helpers.
 */
package com.company.chaozhiyang.common;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.jpush.android.api.JPushInterface;

import com.company.chaozhiyang.city.utils.ScreenUtils;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.Release;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.other.EventBusManager;
import com.company.chaozhiyang.toast.ToastUtils;
import com.company.chaozhiyang.umeng.UmengClient;

public class MyApplication extends  Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    ACache aCache;
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: Release.Http, Release.Version and ACacheString all reach the
        // application through getInstance().
        instance = this;
        initSDK(this);
        // getBaseUrl triggers Release.Http's static initialisation, which reads string resources
        // via getInstance(), so with instance still null that initialisation would fail.
        NetWorkManager.getInstance().init(Release.Http.getBaseUrl());
        init();
        requestPermissions();
    }

    private void requestPermissions() {
    }

    private void init(){
        ToastUtils.init(this);
        ScreenUtils.init(this);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);// 初始化 JPush
    }

    public static void initSDK(Application application) {
        BGASwipeBackHelper.init(application, null);   // 最好放到 Application#onCreate 方法中
        ToastUtils.init(application);
        ImageLoader.init(application);
        EventBusManager.init();

        UmengClient.init(application);     // 初始化友盟客户端操作类实例
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
