/*
 * Wires the activity's views into its fields after the layout is in place. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target. The back view
 * also gets a debounced click listener that calls onViewClicked.
 */
package com.galrotro.yikao.enroll;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class LivingBodyCheckActivity$$ViewBinder<T extends LivingBodyCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.sfv, "field 'surface'");
    target.surface = finder.castView(view, R.id.sfv, "field 'surface'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
  }

  /**
   * Clears the same five fields that bind filled, so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tv = null;
    target.iv = null;
    target.surface = null;
    target.tv_msg = null;
  }
}
