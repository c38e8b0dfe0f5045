package com.company.chaozhiyang.umeng;

/**
 *    desc   : 第三方平台
 */
public enum Platform {
    SINA,
    WEIXIN,
    QQ
}
