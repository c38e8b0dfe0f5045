/*
 * Collects app configuration constants plus two holders: Http, which chooses the server base URL,
 * and Version, which reads the installed version name lazily. Http resolves both URLs from string
 * resources during its class initialisation, so MyApplication must have set its instance before
 * Http is first used. getBaseUrl returns the production URL only when getEnv reports PRODUCTION,
 * and that follows DEBUG_.
 */
package com.company.chaozhiyang.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.company.chaozhiyang.BuildConfig;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyApplication;

/**
 * desc   : 版本配置类
 */
public interface Release {

    /** 默认 Token */
    String defaultToken = null;
    /** 允许营养师报名 */
    boolean ALLOW_DIETITIAN_REGISTRATION  = true;
    /** 营养师报名是否需要邀请码 */
    boolean DIETITIAN_REGISTRATION_INVITE_ONLY  = false;

    /**
     * desc   : Http 请求配置
     */
    final class Http {
        /**
         * Not final: initUrl may replace it, and getEnv reads it on every call. For example, a
         * debug build whose "URL" preference is false gets DEBUG_ false, then PRODUCTION, then
         * baseUrlProd.
         */
        static boolean DEBUG_ = BuildConfig.DEBUG;

        /** 域名 */
        private static final String baseUrlDev = MyApplication.getInstance().getString(R.string.base_url_dev);
        private static final String baseUrlProd = MyApplication.getInstance().getString(R.string.base_url_pro);

        public static String getBaseUrl() {
            return Environment.PRODUCTION == getEnv()
                    ? baseUrlProd
                    : baseUrlDev;
        }

        public static Environment getEnv() {
            return DEBUG_
                    ? Environment.DEVELOPMENT
                    : Environment.PRODUCTION;
        }

        public static void initUrl(Context context) {
            // Only debug builds consult the preference, which defaults to true when missing;
            // otherwise DEBUG_ keeps the BuildConfig.DEBUG value.
            if (BuildConfig.DEBUG)
                DEBUG_ = context.getSharedPreferences("URL", Context.MODE_PRIVATE)
                                    .getBoolean("URL",true);
        }
    }

    enum Environment {
        // release
        PRODUCTION,
        // debug
        DEVELOPMENT,
        // test
        TEST
    }

    /**
     * desc   : App 版本配置
     */
    final class Version{

        private static final String VERSION_NULL = "version-null";
        private static String versionName = VERSION_NULL;

        /** 获取VersionName */
        private static String initVersionName(){
            try {
                PackageInfo packageInfo = MyApplication.getInstance().getPackageManager()
                        .getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return versionName;
        }

        public static String getVersionName(){
            // The sentinel means "not read yet"; once read, the stored name is returned without
            // another lookup. After a failed lookup versionName stays the sentinel, so that call
            // returns "version-null" and the next one retries.
            return VERSION_NULL.equals(versionName) ? initVersionName() : versionName;
        }
    }

}
