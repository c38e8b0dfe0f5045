/*
 * Turns views grey by rendering each one through a hardware layer whose paint has a
 * zero-saturation colour matrix. The varargs overload skips null entries and applies the
 * single-view version to each of the others.
 */
package com.company.chaozhiyang.helper;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * description：公共的黑暗模式工具类
 */
public class CommonDarkThemeUtil {

    /**
     * 给View设置ColorMatrixColorFilter。
     *
     * @param views
     */
    public static void setGrayColorFilter(View... views) {
        for (View view : views) {
            if (view != null) {
                setGrayColorFilter(view);
            }
        }
    }

    private static void keepOriginColor(View view) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    public static void setGrayColorFilter(View view) {
        if (view != null) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 maps each colour to its luminance, giving greyscale; 1 would leave
            // colours unchanged.
            cm.setSaturation(0);//饱和度
            paint.setColorFilter(new ColorMatrixColorFilter(cm)); // 设置颜色
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
