/*
 * Decides whether an editor action means "finish input": the IME's done, search or go actions, or
 * a pressed Enter key.
 */
package com.company.chaozhiyang.helper;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

/**
 *    desc   : 输入法动作判断
 */
public final class InputHelper {

    /**
     * 是否是"完成/搜索"动作：输入法的完成、搜索、前往，或回车键按下
     */
    public static boolean isActionDone(int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_GO) {
            return true;
        }
        // Enter counts only on its down event, so one key press is not reported a second time
        // through its up event.
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
    }
}
