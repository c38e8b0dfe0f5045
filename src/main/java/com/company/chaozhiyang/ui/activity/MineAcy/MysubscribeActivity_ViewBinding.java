/*
 * Binds the recycler view, the search text and the search bar layout of MysubscribeActivity by id
 * into its fields. unbind nulls those fields and may run only once. No click listeners are
 * attached here; the activity sets its own search listener in initView.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.helper.MaxRecyclerView;

public class MysubscribeActivity_ViewBinding implements Unbinder {
    private MysubscribeActivity target;

    public MysubscribeActivity_ViewBinding(MysubscribeActivity target) {
        // The decor view is the lookup root, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public MysubscribeActivity_ViewBinding(MysubscribeActivity target, View source) {
        this.target = target;

        target.rv_mysubscribe=Utils.findRequiredViewAsType(source,R.id.rv_mysubscribe,"field 'rv_mysubscribe'", MaxRecyclerView.class);
        target.tv_subscribe_search=Utils.findRequiredViewAsType(source,R.id.tv_subscribe_search,"field 'tv_subscribe_search'", TextView.class);
        target.Rl_subscribe_search=Utils.findRequiredViewAsType(source,R.id.Rl_subscribe_search,"field 'Rl_subscribe_search'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MysubscribeActivity target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_mysubscribe=null;
        target.tv_subscribe_search=null;
        target.Rl_subscribe_search=null;

    }
}
