package com.githang.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the StatusBarCompat library (not served by a registry): sets the status bar colour
 * through the platform window, the one member the app calls.
 */
public class StatusBarCompat {

    /**
     * The status bar icon colour is left unchanged, whereas the library darkens the icons for
     * light colours.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }
}
