/*
 * Shows short toasts through one shared Toast, which each new message cancels and replaces. Calls
 * made before init, or with null or empty text, do nothing, and calls from other threads are
 * posted to the main looper.
 */
package com.company.chaozhiyang.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 *    desc   : 吐司工具类：init 后任何线程都可以 show，空文本不显示，新吐司替换旧的
 */
public final class ToastUtils {

    private static Application sApplication;
    private static Toast sToast;
    /**
     * Tied to the main looper, so a posted showNow runs on the UI thread, the same thread as the
     * direct path.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        if (sApplication == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    public static void show(Object object) {
        // A null argument becomes the text "null", which is non-empty and therefore still shown.
        show(object != null ? object.toString() : "null");
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            // Cancelling the previous toast makes the new message appear at once instead of
            // queuing behind the old one.
            sToast.cancel();
        }
        sToast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
