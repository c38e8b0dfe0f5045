/*
 * Ties SetBreakingActivity's annotated fields and click handler to its layout, and undoes that on
 * unbind. The constructor looks up each view by id in the source view, casts it to the field's
 * type and assigns it. The five clickable views also get a debouncing listener that forwards to
 * target.onClick. Each of those views is kept in a field so that unbind can remove its listener.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class SetBreakingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also makes it the guard that rejects a second unbind.
     */
    private SetBreakingActivity target;

    /**
     * The five clickable views are kept only so unbind can detach their listeners.
     */
    private View view7f0800a3;
    private View view7f080158;
    private View view7f080159;
    private View view7f08015a;
    private View view7f08015b;

    /**
     * Searches the whole window, so it needs the activity's content view to be set already.
     */
    public SetBreakingActivity_ViewBinding(SetBreakingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetBreakingActivity_ViewBinding(final SetBreakingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type;
        // the description string names the field in that error.
        target.et_email_setbreaking = Utils.findRequiredViewAsType(source, R.id.et_email_setbreaking, "field 'et_email_setbreaking'", EditText.class);
        target.et_phone_setbreaking = Utils.findRequiredViewAsType(source, R.id.et_phone_setbreaking, "field 'et_phone_setbreaking'", EditText.class);
        target.edit_content_setbreaking = Utils.findRequiredViewAsType(source, R.id.edit_content_setbreaking, "field 'edit_content_setbreaking'", EditText.class);
        // One lookup serves both the field assignment and the click listener for this view.
        View view = Utils.findRequiredView(source, R.id.btn_upload_setbreaking, "field 'btn_upload_setbreaking' and method 'onClick'");
        target.btn_upload_setbreaking = Utils.castView(view, R.id.btn_upload_setbreaking, "field 'btn_upload_setbreaking'", Button.class);
        view7f0800a3 = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap on submit sends only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_upload_setbreaking, "field 'image_upload_setbreaking' and method 'onClick'");
        target.image_upload_setbreaking = Utils.castView(view, R.id.image_upload_setbreaking, "field 'image_upload_setbreaking'", ImageView.class);
        view7f080158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_upload_setbreaking2, "field 'image_upload_setbreaking2' and method 'onClick'");
        target.image_upload_setbreaking2 = Utils.castView(view, R.id.image_upload_setbreaking2, "field 'image_upload_setbreaking2'", ImageView.class);
        view7f080159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_upload_setbreaking3, "field 'image_upload_setbreaking3' and method 'onClick'");
        target.image_upload_setbreaking3 = Utils.castView(view, R.id.image_upload_setbreaking3, "field 'image_upload_setbreaking3'", ImageView.class);
        view7f08015a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_upload_setbreaking4, "field 'image_upload_setbreaking4' and method 'onClick'");
        target.image_upload_setbreaking4 = Utils.castView(view, R.id.image_upload_setbreaking4, "field 'image_upload_setbreaking4'", ImageView.class);
        view7f08015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetBreakingActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be freed; after this, the activity sees
        // null for each of them.
        target.et_email_setbreaking = null;
        target.et_phone_setbreaking = null;
        target.edit_content_setbreaking = null;
        target.btn_upload_setbreaking = null;
        target.image_upload_setbreaking = null;
        target.image_upload_setbreaking2 = null;
        target.image_upload_setbreaking3 = null;
        target.image_upload_setbreaking4 = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        view7f0800a3.setOnClickListener(null);
        view7f0800a3 = null;
        view7f080158.setOnClickListener(null);
        view7f080158 = null;
        view7f080159.setOnClickListener(null);
        view7f080159 = null;
        view7f08015a.setOnClickListener(null);
        view7f08015a = null;
        view7f08015b.setOnClickListener(null);
        view7f08015b = null;
    }
}
