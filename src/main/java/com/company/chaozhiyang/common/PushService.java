package com.company.chaozhiyang.common;

import cn.jpush.android.service.JCommonService;

/**
 * 继承 JCommonService 实现极光推送 SDK 运营通道
 */
public class PushService extends JCommonService {
}
