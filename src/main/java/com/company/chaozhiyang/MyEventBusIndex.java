/*
 * Holds a fixed table from subscriber classes to descriptions of their event-handling methods, for
 * EventBus to look up when those classes register. The static block builds each description and
 * stores it through putIndex. getSubscriberInfo only reads the table, so the map is not written
 * after class initialization ends. Every listed handler is delivered on the main thread.
 */
package com.company.chaozhiyang;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class, with one entry per class; a plain HashMap is enough because it is
     * filled once during class initialization and only read afterward.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry names its handler by string and gives its event parameter type, so renaming a
        // handler or changing its parameter must be mirrored here; true asks EventBus to also
        // check the subscriber's superclasses.
        putIndex(new SimpleSubscriberInfo(com.company.chaozhiyang.ui.activity.HomeActivity.class,
                true,
                new org.greenrobot.eventbus.meta.SubscriberMethodInfo[]{
                        new org.greenrobot.eventbus.meta.SubscriberMethodInfo("onMsgSuccess",
                                com.company.chaozhiyang.helper.MsgEvent.class,
                                org.greenrobot.eventbus.ThreadMode.MAIN),
                }));

        putIndex(new SimpleSubscriberInfo(com.company.chaozhiyang.ui.activity.WebActivity.class,
                true,
                new org.greenrobot.eventbus.meta.SubscriberMethodInfo[]{
                        new org.greenrobot.eventbus.meta.SubscriberMethodInfo("onMsgSuccess",
                                com.company.chaozhiyang.helper.WebEvent.class,
                                org.greenrobot.eventbus.ThreadMode.MAIN),
                }));

        // NewsListFragment and LoginActivity both take LoginEvent, so one posted LoginEvent
        // reaches every registered instance of either.
        putIndex(new SimpleSubscriberInfo(com.company.chaozhiyang.ui.fragment.home.NewsListFragment.class,
                true,
                new org.greenrobot.eventbus.meta.SubscriberMethodInfo[]{
                        new org.greenrobot.eventbus.meta.SubscriberMethodInfo("onLoginSuccess",
                                com.company.chaozhiyang.helper.LoginEvent.class,
                                org.greenrobot.eventbus.ThreadMode.MAIN),
                }));

        // EventBusManager subscribes to events of its own type, so posting an EventBusManager
        // object reaches onEventBus.
        putIndex(new SimpleSubscriberInfo(com.company.chaozhiyang.other.EventBusManager.class,
                true,
                new org.greenrobot.eventbus.meta.SubscriberMethodInfo[]{
                        new org.greenrobot.eventbus.meta.SubscriberMethodInfo("onEventBus",
                                com.company.chaozhiyang.other.EventBusManager.class,
                                org.greenrobot.eventbus.ThreadMode.MAIN),
                }));

        putIndex(new SimpleSubscriberInfo(com.company.chaozhiyang.ui.activity.MineAcy.WXLoginActivity.class,
                true,
                new org.greenrobot.eventbus.meta.SubscriberMethodInfo[]{
                        new org.greenrobot.eventbus.meta.SubscriberMethodInfo("onLoginSuccess",
                                com.company.chaozhiyang.helper.BindEvent.class,
                                org.greenrobot.eventbus.ThreadMode.MAIN),
                }));

        putIndex(new SimpleSubscriberInfo(com.company.chaozhiyang.ui.activity.MineAcy.LoginActivity.class,
                true,
                new org.greenrobot.eventbus.meta.SubscriberMethodInfo[]{
                        new org.greenrobot.eventbus.meta.SubscriberMethodInfo("onLoginSuccess",
                                com.company.chaozhiyang.helper.LoginEvent.class,
                                org.greenrobot.eventbus.ThreadMode.MAIN),
                }));

    }

    /**
     * Keyed by the info's own subscriber class; a repeated class would replace the earlier entry.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not listed above; both branches give exactly the map's
        // result.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
