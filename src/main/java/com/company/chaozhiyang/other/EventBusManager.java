/*
 * Sets up the default EventBus once with the generated subscriber index. Its register and
 * unregister calls tolerate repeated calls and objects that have no subscriber methods.
 */
package com.company.chaozhiyang.other;

import com.company.chaozhiyang.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : EventBus 管理：默认总线的注册与注销；没有 @Subscribe 方法的对象不注册
 */
public final class EventBusManager {

    private static boolean sInit;

    public static synchronized void init() {
        // Later calls return early, because installDefaultEventBus fails once the default bus
        // exists. init must run before the first EventBus.getDefault() for the index to be used.
        if (sInit) {
            return;
        }
        sInit = true;
        // The index lists the app's subscriber methods; classes not in it are found by reflection.
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
    }

    public static void register(Object subscriber) {
        // Registering the same object twice would throw, so an object that is already registered
        // is skipped.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        try {
            // EventBus throws when a class has no @Subscribe method. That exception is swallowed
            // here, so any object can be passed.
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // 没有订阅方法
        }
    }

    public static void unregister(Object subscriber) {
        // Checked first, so unregistering an object that was never registered does nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 占位订阅方法（MyEventBusIndex 里登记了它）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusManager manager) {
    }
}
