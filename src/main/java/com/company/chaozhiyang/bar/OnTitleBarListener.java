/*
 * Callback for taps on a title bar's left button, title and right button.
 */
package com.company.chaozhiyang.bar;

import android.view.View;

public interface OnTitleBarListener {
    /**
     * 左侧按钮点击事件
     */
    void onLeftClick(View v);

    /**
     * 标题栏点击事件
     */
    void onTitleClick(View v);

    /**
     * 右侧按钮点击事件
     */
    void onRightClick(View v);
}
