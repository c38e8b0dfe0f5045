/*
 * Stand-in for a class of the old Android Support Library (not served on Maven Central): SmartRefreshLayout
 * 2.1.0 (io.github.scwang90) is compiled against android.support; this maps the piece it calls onto AndroidX.
 */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
