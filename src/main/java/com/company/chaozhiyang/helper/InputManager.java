/*
 * Hides the soft keyboard in one of two ways. One uses InputMethodManager with an EditText's
 * window token. The other sets the whole activity's window soft input mode to always hidden. The
 * class has no instances.
 */
package com.company.chaozhiyang.helper;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 *    desc   : 输入法管理类
 */
public class InputManager {

    private InputManager() {}

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(@NonNull EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() is true only while an input method is in use, so the hide request is sent
        // only then.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideAllSoftInput(@NonNull Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
