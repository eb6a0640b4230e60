package com.galrotro.yikao.my;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

/**
 * Attaches the settings screen's views and click handlers to the activity's fields.
 */
public class PersonalSettingActivity$$ViewBinder<T extends PersonalSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The logout button is both a field and a click target. initView hides it when logged out.
    view = finder.findRequiredView(source, R.id.btn_setting_exist, "field 'btn_setting_exist' and method 'onViewClicked'");
    target.btn_setting_exist = finder.castView(view, R.id.btn_setting_exist, "field 'btn_setting_exist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toggles take no click handler. The activity attaches its own checked-change listener.
    view = finder.findRequiredView(source, R.id.togglebutton_push, "field 'togglebutton_push'");
    target.togglebutton_push = finder.castView(view, R.id.togglebutton_push, "field 'togglebutton_push'");
    view = finder.findRequiredView(source, R.id.togglebutton_wifi, "field 'togglebutton_wifi'");
    target.togglebutton_wifi = finder.castView(view, R.id.togglebutton_wifi, "field 'togglebutton_wifi'");
    // The back icon has a handler but no field.
    view = finder.findRequiredView(source, R.id.iv_personal_setting_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared. Click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.btn_setting_exist = null;
    target.togglebutton_push = null;
    target.togglebutton_wifi = null;
  }
}
