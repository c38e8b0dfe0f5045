/*
 * Caches the screen's width, height and density in static fields, read once by init(). Before init
 * all three are 0, and they are not refreshed afterwards, for example on rotation.
 */
package com.company.chaozhiyang.city.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 *    desc   : 屏幕尺寸工具：init 时记下屏幕宽高和密度
 */
public final class ScreenUtils {

    private static int sScreenWidth;
    private static int sScreenHeight;
    private static float sDensity;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
        sDensity = metrics.density;
    }
}
