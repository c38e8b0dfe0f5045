package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (a push service not served here): lets MyApplication start. No push
 * channel is opened, so no message arrives from outside.
 */
public class JPushInterface {

    /** The broadcast a tapped notification arrives as, and the key of its extra JSON. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean sDebug;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /**
     * Only logs, and only in debug mode; the SDK's init starts its push service here.
     */
    public static void init(Context context) {
        if (sDebug) {
            android.util.Log.d("JPushInterface", "push stand-in: no push channel for " + context.getPackageName());
        }
    }
}
