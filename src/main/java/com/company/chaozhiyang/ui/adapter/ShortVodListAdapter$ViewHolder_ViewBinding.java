/*
 * Wires a short-video list row holder to its views with ButterKnife: the constructor looks up the
 * title, time and image views by ID in the row view and stores them in the holder, and unbind
 * clears them again. Each lookup throws if the ID is absent or the view has another type, so the
 * layout must contain all three.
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
 * 视频短片
 */
public class ShortVodListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShortVodListAdapter.ViewHolder target;

    @UiThread
    public ShortVodListAdapter$ViewHolder_ViewBinding(ShortVodListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTxTitle = Utils.findRequiredViewAsType(source, R.id.short_vod_text_view, "field 'mTxTitle'", TextView.class);
        target.mTxTime = Utils.findRequiredViewAsType(source, R.id.short_vod_text_view_2, "field 'mTxTime'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.short_vod_image, "field 'mImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVodListAdapter.ViewHolder target = this.target;
        // Only one unbind is allowed: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxTitle = null;
        target.mTxTime = null;
        target.mImage = null;
    }
}
