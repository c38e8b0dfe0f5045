/*
 * Connects a topic-news row holder to its image, title and time views by ID with ButterKnife, and
 * unbind releases them. Each lookup throws if the layout lacks the ID or the view has the wrong
 * type.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

/**
 *  专题动态
 */
public class SpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpecialAdapter.ViewHolder target;

    @UiThread
    public SpecialAdapter$ViewHolder_ViewBinding(SpecialAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.attentionImage, "field 'mImage'", ImageView.class);
        target.mTxTitle = Utils.findRequiredViewAsType(source, R.id.attentionTitle, "field 'mTxTitle'", TextView.class);
        target.mTxTime = Utils.findRequiredViewAsType(source, R.id.attentionTime, "field 'mTxTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes any later unbind call fail here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mTxTitle = null;
        target.mTxTime = null;
    }
}
