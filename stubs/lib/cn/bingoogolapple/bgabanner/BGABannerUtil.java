package cn.bingoogolapple.bgabanner;

import android.graphics.BitmapFactory;

/**
 * Stand-in for the BGABanner library's BGABannerUtil (see BGABanner): the one helper the app calls.
 */
public class BGABannerUtil {

    /**
     * The largest power-of-two sample size that keeps the decoded image at least maxWidth x
     * maxHeight, from the bounds in options (decoded with inJustDecodeBounds).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= maxWidth
                && options.outHeight / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
