/*
 * Reads the application's manifest meta-data through PackageManager and offers typed getters over
 * it. getMetaData repeats the lookup on every call and turns a missing bundle or package into an
 * empty one. checkMetaData rejects absent keys, and every typed getter goes through it. contains
 * is the non-throwing way to test for a key first.
 */
package com.company.chaozhiyang.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 *    desc   : 获取清单文件数据
 */
public final class ManifestHelper {

    /**
     * 获取清单文件的数据
     */
    private static Bundle getMetaData(Context context) {
        try {
            // No caching: each getter performs a fresh PackageManager lookup, so heavy use in a
            // loop repeats that work.
            Bundle data = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // a manifest without meta-data gives none
            return data == null ? new Bundle() : data;
        } catch (PackageManager.NameNotFoundException ignored) {
            return new Bundle();
        }
    }

    public static Bundle checkMetaData(Context context, String key) {
        Bundle data = getMetaData(context);
        // Every getter goes through here, so a missing key throws IllegalArgumentException instead
        // of returning a default. contains() asks the meta-data itself.
        if (!data.containsKey(key)) {
            throw new IllegalArgumentException("are you ok?");
        }
        return data;
    }

    public static boolean contains(Context context, String key) {
        Bundle data = getMetaData(context);
        return data.containsKey(key);
    }

    public static Object get(Context context, String key) {
        Bundle data = checkMetaData(context, key);
        return data.get(key);
    }

    public static String getString(Context context, String key) {
        Bundle data = checkMetaData(context, key);
        // Returns null when the key holds a value of another type, because Bundle's typed getters
        // fall back to their default on a type mismatch.
        return data.getString(key);
    }

    public static boolean getBoolean(Context context, String key) {
        Bundle data = checkMetaData(context, key);
        // A present key of another type yields false here rather than an exception.
        return data.getBoolean(key);
    }

    public static int getInt(Context context, String key) {
        Bundle data = checkMetaData(context, key);
        // Likewise a non-int value yields 0; the same fallback gives 0L and 0.0 in getLong,
        // getFloat and getDouble.
        return data.getInt(key);
    }

    public static long getLong(Context context, String key) {
        Bundle data = checkMetaData(context, key);
        return data.getLong(key);
    }

    public static float getFloat(Context context, String key) {
        Bundle data = checkMetaData(context, key);
        return data.getFloat(key);
    }

    public static double getDouble(Context context, String key) {
        Bundle data = checkMetaData(context, key);
        return data.getDouble(key);
    }
}
