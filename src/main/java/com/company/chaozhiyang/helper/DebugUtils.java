/*
 * Reports whether the app is debuggable by testing the FLAG_DEBUGGABLE bit of its ApplicationInfo
 * flags; false when no info exists.
 */
package com.company.chaozhiyang.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * desc   : 调试辅助类
 */
public final class DebugUtils {

    /**
     * 是否是 Debug 模式
     */
    public static boolean isDebug(Context context) {
        return context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
