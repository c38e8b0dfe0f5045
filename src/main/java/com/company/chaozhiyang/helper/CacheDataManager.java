/*
 * Measures and empties the app's cache folders. The internal folder is always included, and the
 * external one only when external storage is mounted. Both operations walk the folder tree
 * recursively. The size is summed in bytes and turned into text with two decimals in KB, MB or GB.
 */
package com.company.chaozhiyang.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 *    desc   : 应用缓存管理（内部缓存目录和外部缓存目录）
 */
public final class CacheDataManager {

    /**
     * 获取缓存大小，格式化后的文本，例如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the contents of dir but not dir itself. A folder's children are removed before the
     * folder so its own delete can succeed. Failed deletes are ignored.
     */
    private static void deleteDir(File dir) {
        if (dir == null) {
            return;
        }
        // listFiles returns null for a missing or unreadable folder, which is treated as empty.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    /**
     * Sums file lengths recursively; a folder contributes only the size of its contents.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] list = file.listFiles();
        if (list == null) {
            return 0;
        }
        for (File child : list) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * Example: 1,310,720 bytes gives 1280 KB, then 1.25 MB, so the text is "1.25MB". Anything
     * below 1024 bytes gives "0KB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
