/*
 * Rounds a view's corners by clipping its drawing to a rounded-rectangle outline.
 */
package com.company.chaozhiyang.helper;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 *    desc   : 给 View 设置圆角（按轮廓裁剪）
 */
public class SetRadiusUtils {

    public void setRadius(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline reads the view's current width and height, so it follows resizes.
                // radius is in pixels.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
