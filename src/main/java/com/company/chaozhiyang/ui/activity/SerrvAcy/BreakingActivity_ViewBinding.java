/*
 * Binds BreakingActivity's three text fields and eight clickable views from a root view into the
 * activity's fields. Each clickable view is hooked to the activity's one onClick handler through a
 * debouncing listener. The constructor fills both the activity's fields and this class's own view
 * references. unbind later reads those references to take the listeners off, so it relies on the
 * constructor having finished, and it may run only once.
 */
package com.company.chaozhiyang.ui.activity.SerrvAcy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

/**
 * Binds the views of BreakingActivity and routes clicks on the submit button, the six image slots
 * and the video slot to onClick.
 */
public class BreakingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value marks the binding as live.
   */
  private BreakingActivity target;
  /**
   * The eight view fields keep the clickable views so unbind can remove their listeners. Each
   * pairs with the id it is assigned from in the constructor, for example view7f0801c4 with the
   * button and view7f0801c3 with the video slot.
   */
  private View view7f0801bd;
  private View view7f0801be;
  private View view7f0801bf;
  private View view7f0801c0;
  private View view7f0801c1;
  private View view7f0801c2;
  private View view7f0801c4;
  private View view7f0801c3;

  public BreakingActivity_ViewBinding(BreakingActivity target) {
    // With no root given, the decor view of the activity's window is searched, so setContentView
    // must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public BreakingActivity_ViewBinding(final BreakingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once untyped, cast for the activity
    // field, kept for unbind and given its listener.
    View view;
    // Each findRequiredViewAsType throws if the id is not in the layout or the view has another
    // type, and the message names the field.
    target.edit_name_breaking = Utils.findRequiredViewAsType(source, R.id.edit_name_breaking, "field 'edit_name_breaking'", EditText.class);
    target.edit_phone_breaking = Utils.findRequiredViewAsType(source, R.id.edit_phone_breaking, "field 'edit_phone_breaking'", EditText.class);
    target.edit_content_breaking = Utils.findRequiredViewAsType(source, R.id.edit_content_breaking, "field 'edit_content_breaking'", EditText.class);
    // The description names both the field and onClick, so a missing view reports both bindings.
    view = Utils.findRequiredView(source, R.id.image_upload_breaking, "field 'image_upload_breaking' and method 'onClick'");
    target.image_upload_breaking = Utils.castView(view, R.id.image_upload_breaking, "field 'image_upload_breaking'", ImageView.class);
    view7f0801bd = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same onClick, which has to tell them apart by the view passed
        // in, p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_upload_breaking2, "field 'image_upload_breaking2' and method 'onClick'");
    target.image_upload_breaking2 = Utils.castView(view, R.id.image_upload_breaking2, "field 'image_upload_breaking2'", ImageView.class);
    view7f0801be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_upload_breaking3, "field 'image_upload_breaking3' and method 'onClick'");
    target.image_upload_breaking3 = Utils.castView(view, R.id.image_upload_breaking3, "field 'image_upload_breaking3'", ImageView.class);
    view7f0801bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_upload_breaking4, "field 'image_upload_breaking4' and method 'onClick'");
    target.image_upload_breaking4 = Utils.castView(view, R.id.image_upload_breaking4, "field 'image_upload_breaking4'", ImageView.class);
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_upload_breaking5, "field 'image_upload_breaking5' and method 'onClick'");
    target.image_upload_breaking5 = Utils.castView(view, R.id.image_upload_breaking5, "field 'image_upload_breaking5'", ImageView.class);
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_upload_breaking6, "field 'image_upload_breaking6' and method 'onClick'");
    target.image_upload_breaking6 = Utils.castView(view, R.id.image_upload_breaking6, "field 'image_upload_breaking6'", ImageView.class);
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is bound the same way; only the cast type differs (Button instead of
    // ImageView).
    view = Utils.findRequiredView(source, R.id.btn_upload_breaking, "field 'btn_upload_breaking' and method 'onClick'");
    target.btn_upload_breaking = Utils.castView(view, R.id.btn_upload_breaking, "field 'btn_upload_breaking'", Button.class);
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_upload_breaking, "field 'video_upload_breaking' and method 'onClick'");
    target.video_upload_breaking = Utils.castView(view, R.id.video_upload_breaking, "field 'video_upload_breaking'", ImageView.class);
    view7f0801c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BreakingActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views.
    target.edit_name_breaking = null;
    target.edit_phone_breaking = null;
    target.edit_content_breaking = null;
    target.image_upload_breaking = null;
    target.image_upload_breaking2 = null;
    target.image_upload_breaking3 = null;
    target.image_upload_breaking4 = null;
    target.image_upload_breaking5 = null;
    target.image_upload_breaking6 = null;
    target.btn_upload_breaking = null;
    target.video_upload_breaking = null;

    // Each listener is removed before its reference is dropped; the listeners capture the
    // activity, so leaving them would keep it reachable from the views.
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
    view7f0801bf.setOnClickListener(null);
    view7f0801bf = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
  }
}
