/*
 * Supplies the WeChat SDK API object registered under APP_ID in two ways: a new object for a given
 * context on each call, or one lazily created object shared through a static field. The instance
 * fields for app id and secret are separate and are not read by either getter.
 */
package com.company.chaozhiyang.wxapi;

import android.content.Context;

import com.company.chaozhiyang.common.MyApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@SuppressWarnings({"WeakerAccess", "unused"})
public class WXConstants {

    public static final String APP_ID = "YOUR_WX_APP_ID";

    private String appId;

    private String appSecret;

    private static IWXAPI api;

    public static IWXAPI getApi(Context context) {
        // Creates and registers a new object on every call and leaves the cached static field
        // untouched.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(APP_ID);
        return api;
    }

    /**
     * 获取IWXAPI
     */
    public static IWXAPI getApi() {
        // The first call creates, registers and caches the object; later calls return that same
        // object.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), null);
            api.registerApp(APP_ID);
        }
        return api;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
