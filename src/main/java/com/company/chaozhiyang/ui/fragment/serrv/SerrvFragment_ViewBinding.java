package com.company.chaozhiyang.ui.fragment.serrv;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class SerrvFragment_ViewBinding implements Unbinder {
  private SerrvFragment target;

  private View view_office_hall_serrv;

  private View view_payment_serrv;

  private View view_breaking_serrv;

  public SerrvFragment_ViewBinding(final SerrvFragment target, View source) {
    this.target = target;

    View view;
    target.serView = Utils.findRequiredViewAsType(source, R.id.serrv_layout, "field 'serView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.office_hall_serrv, "field 'office_hall_serrv' and method 'onClick'");
    target.office_hall_serrv = Utils.castView(view, R.id.office_hall_serrv, "field 'office_hall_serrv'", TextView.class);
    view_office_hall_serrv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_serrv, "field 'payment_serrv' and method 'onClick'");
    target.payment_serrv = Utils.castView(view, R.id.payment_serrv, "field 'payment_serrv'", TextView.class);
    view_payment_serrv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.breaking_serrv, "field 'breaking_serrv' and method 'onClick'");
    target.breaking_serrv = Utils.castView(view, R.id.breaking_serrv, "field 'breaking_serrv'", TextView.class);
    view_breaking_serrv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SerrvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serView = null;
    target.office_hall_serrv = null;
    target.payment_serrv = null;
    target.breaking_serrv = null;

    view_office_hall_serrv.setOnClickListener(null);
    view_office_hall_serrv = null;
    view_payment_serrv.setOnClickListener(null);
    view_payment_serrv = null;
    view_breaking_serrv.setOnClickListener(null);
    view_breaking_serrv = null;
  }
}
