// Stand-in for com.teldetro.sdk.rxpay (a payment helper no registry serves); only the member the
// app calls: reading an <application> meta-data value of the manifest.
package com.teldetro.sdk.rxpay.wechatpay;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class WXPayWay {
    public static final WXPayWay INSTANCE = new WXPayWay();

    private WXPayWay() {
    }

    /** The manifest meta-data value under key, or null when absent. */
    public String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
