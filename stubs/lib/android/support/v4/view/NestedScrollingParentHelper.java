/*
 * Stand-in for a class of the old Android Support Library (not served on Maven Central): SmartRefreshLayout
 * 2.1.0 (io.github.scwang90) is compiled against android.support; this maps the piece it calls onto AndroidX.
 */
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
