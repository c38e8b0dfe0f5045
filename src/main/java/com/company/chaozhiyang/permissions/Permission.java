/*
 * Holds the permission names the app requests. Group.STORAGE asks for both read and write access
 * to external storage in one request.
 */
package com.company.chaozhiyang.permissions;

import android.Manifest;

/**
 *    desc   : 权限名称
 */
public final class Permission {

    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static final class Group {
        /** 存储权限 */
        public static final String[] STORAGE = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    }
}
