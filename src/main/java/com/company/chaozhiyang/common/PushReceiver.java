/*
 * Reacts only to JPush's notification-opened broadcast. It wraps the non-empty extra string in a
 * MsgEvent and posts it on the default EventBus. The post is not sticky, so only subscribers
 * registered at that moment receive it.
 */
package com.company.chaozhiyang.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.company.chaozhiyang.helper.MsgEvent;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：用户点开通知时，把通知的附加字段（JSON {type, url}）交给 HomeActivity
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(extra)) {
                EventBus.getDefault().post(new MsgEvent(extra));
            }
        }
    }
}
