package cn.bingoogolapple.swipebacklayout;

import android.app.Application;

import java.util.List;

/**
 * Stand-in for the BGASwipeBackLayout library (not served by a registry): only the members the app
 * calls. It keeps no swipe-back gesture; activities close with back as usual.
 */
public class BGASwipeBackHelper {

    /**
     * Called once from Application.onCreate; the library would track activities here.
     */
    public static void init(Application application, List<Class<? extends android.view.View>> problemViewClassList) {
    }

    /**
     * Implemented by activities that tell whether they may be closed by swiping.
     */
    public interface Delegate {
        boolean isSupportSwipeBack();
    }
}
