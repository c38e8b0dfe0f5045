package com.company.chaozhiyang.other;

import com.company.chaozhiyang.common.MyApplication;
import com.tencent.tauth.Tencent;

/**
 *    desc   : QQ 互联 Tencent 实例
 */
public final class TencentHelper {

    /** The QQ app id; Model.getQQUserInfo sends the same one. */
    public static final String APP_ID = "YOUR_QQ_APP_ID";

    private static Tencent sTencent;

    /**
     * One Tencent instance for the whole app, so a session begun on one screen is seen by the next.
     */
    public static Tencent getTencentInstance() {
        // Created on first use with the application context, so it outlives any single screen.
        if (sTencent == null) {
            sTencent = Tencent.createInstance(APP_ID, MyApplication.getInstance());
        }
        return sTencent;
    }
}
