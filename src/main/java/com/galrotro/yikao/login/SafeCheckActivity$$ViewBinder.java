/*
 * Connects SafeCheckActivity to its layout. bind finds each required view by id in source and
 * stores it in target's field, with castView converting it to the field's declared type. back,
 * clean, btn_get_vcode and tv_post each get a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind nulls the six fields, but the listeners stay attached to the views.
 */
package com.galrotro.yikao.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.weight.CustomSwitchView;

public class SafeCheckActivity$$ViewBinder<T extends SafeCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a click arriving before the main thread has handled the
    // previous one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_scroll_check gets no click listener; the activity listens for its scroll completion
    // instead.
    view = finder.findRequiredView(source, R.id.view_scroll_check, "field 'viewScrollCheck'");
    target.viewScrollCheck = finder.castView(view, R.id.view_scroll_check, "field 'viewScrollCheck'");
    view = finder.findRequiredView(source, R.id.et_v_code, "field 'etVCode'");
    target.etVCode = finder.castView(view, R.id.et_v_code, "field 'etVCode'");
    view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
    // Assigned directly since clean is declared as View.
    target.clean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same forwarding as the other clickable views; onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_get_vcode, "field 'btn_get_vcode' and method 'onViewClicked'");
    target.btn_get_vcode = finder.castView(view, R.id.btn_get_vcode, "field 'btn_get_vcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.viewScrollCheck = null;
    target.etVCode = null;
    target.clean = null;
    target.btn_get_vcode = null;
    target.tvPost = null;
  }
}
