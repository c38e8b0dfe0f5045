package com.company.chaozhiyang.umeng;

import android.app.Application;

/**
 *    desc   : 第三方登录/分享客户端（app 自己的薄封装）。这里不接入友盟 SDK：
 *             WeChat 和 QQ 登录直接用它们自己的 SDK，init 只记下 Application
 */
public final class UmengClient {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }
}
