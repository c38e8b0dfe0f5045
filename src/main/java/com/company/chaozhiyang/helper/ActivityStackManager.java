/*
 * Tracks open activities in one shared list so they can all be finished at once; activities add
 * and remove themselves on create and destroy.
 */
package com.company.chaozhiyang.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : Activity 栈管理（MyActivity 创建时加入，销毁时移除）
 */
public final class ActivityStackManager {

    private static final ActivityStackManager sInstance = new ActivityStackManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {}

    public static ActivityStackManager getInstance() {
        return sInstance;
    }

    public void onActivityCreated(Activity activity) {
        mActivities.add(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 销毁所有的 Activity
     */
    public void finishAllActivities() {
        // Loops over a copy so the list can change during finishing without breaking the loop.
        // Activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied right away, so later destroy callbacks find nothing to remove.
        mActivities.clear();
    }
}
