/*
 * Connects the find-password screen's four views to the activity's fields and routes clicks on
 * back, clean and post to the single onViewClicked handler, which tells them apart by view id.
 * findRequiredView fails with the given description when an id is missing from the layout, so bind
 * needs the screen's layout to be in place first. unbind clears all four fields so the activity no
 * longer holds the views.
 */
package com.galrotro.yikao.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class FindPasswordActivity$$ViewBinder<T extends com.galrotro.yikao.login.FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method so a missing view can be
    // traced to its binding.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The ButterKnife debouncing listener ignores rapid repeated taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
    // clean is kept as a plain View, so no cast is needed.
    target.clean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the views; any use of them after unbind would find null.
    target.back = null;
    target.etPhone = null;
    target.clean = null;
    target.tvPost = null;
  }
}
