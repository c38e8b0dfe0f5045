/*
 * Entry point for the grey theme. It forwards view greying to CommonDarkThemeUtil and sets the
 * status bar colour through StatusBarCompat, by default to the launcher_status_bar_grey resource.
 * It also asks a MyActivity to refresh itself.
 */
package com.company.chaozhiyang.helper;

import android.app.Activity;
import android.view.View;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;
import com.githang.statusbar.StatusBarCompat;

/**
 *     desc   : 黑色模式工具类
 */
public class DarkThemeUtil {

    /**
     * 给View 设置 ColorMatrixColorFilter
     */
    public static void setGrayColorFilter(View... views) {
        CommonDarkThemeUtil.setGrayColorFilter(views);
    }

    /**
     * 将状态栏设置为灰色
     */
    public static void setStatusBarColorWhenDarkSite(Activity activity) {
        // Only this overload checks for null; the two-argument version passes the activity
        // straight to StatusBarCompat.
        if (activity != null)
            setStatusBarColorWhenDarkSite(activity, activity.getResources().getColor(R.color.launcher_status_bar_grey));
    }

    public static void setStatusBarColorWhenDarkSite(Activity activity, int statusColor) {
        StatusBarCompat.setStatusBarColor(activity, statusColor);
    }

    /**
     * 刷新
     */
    public static void refreshDarkThemeForActivity(MyActivity activity) {
        activity.refreshDarkThemeSite();
    }

    public static void saveDarkStatus(boolean dark) {
    }
}
