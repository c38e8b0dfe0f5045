/*
 * Treats a click as a double click when it comes within 1.5 seconds of the last recorded click,
 * using one static timestamp shared by every caller.
 */
package com.company.chaozhiyang.helper;

import android.os.SystemClock;

/**
 *    desc   : 防双击判断（两次点击间隔 1.5 秒内为双击）
 */
public final class DoubleClickHelper {

    private static final long TIME = 1500;

    private static long sLastClickTime;

    /**
     * 是否是双击：这一次点击距离上一次不超过 1.5 秒
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // A detected double click resets the time to 0, so a third quick click counts as a new
        // first click.
        if (sLastClickTime != 0 && now - sLastClickTime <= TIME) {
            sLastClickTime = 0;
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
