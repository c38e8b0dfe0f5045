package com.company.chaozhiyang.permissions;

import java.util.List;

/**
 *    desc   : 权限请求结果回调
 */
public interface OnPermission {

    /**
     * 有权限被授予
     *
     * @param granted 授予的权限
     * @param isAll   是否全部授予
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * 有权限被拒绝
     *
     * @param denied 拒绝的权限
     * @param quick  是否被永久拒绝（不再询问）
     */
    void noPermission(List<String> denied, boolean quick);
}
