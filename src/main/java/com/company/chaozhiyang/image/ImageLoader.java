/*
 * Loads images into ImageViews through Glide: plain, circle-cropped, or center-cropped with
 * rounded corners. Each request is tied to the view's lifecycle through Glide.with(view). The
 * class also clears Glide's caches.
 */
package com.company.chaozhiyang.image;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 *    desc   : 图片加载（Glide）
 */
public final class ImageLoader {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadCircleImage(ImageView view, String url) {
        Glide.with(view).load(url).circleCrop().into(view);
    }

    /**
     * 圆角图片，radius 单位为 dp
     */
    public static void loadRoundImage(ImageView view, String url, float radius) {
        loadRoundImage(view.getContext(), view, url, radius);
    }

    public static void loadRoundImage(Context context, ImageView view, String url, float radius) {
        // Converts dp to px. For example, radius 8 at density 2.75 gives 22 px. The minimum of 1
        // keeps the radius positive, as RoundedCorners requires.
        int px = Math.max(1, (int) (radius * context.getResources().getDisplayMetrics().density));
        // CenterCrop runs first, so the corners are rounded on the already cropped image.
        Glide.with(view).load(url).transform(new CenterCrop(), new RoundedCorners(px)).into(view);
    }

    /**
     * 清除图片缓存（内存缓存立即清除，磁盘缓存在后台线程清除）
     */
    public static void clear(Context context) {
        Glide.get(context).clearMemory();
        // Glide's disk cache cannot be cleared on the main thread, so it is cleared on a new
        // thread while the memory cache is cleared on the caller's thread.
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }
}
