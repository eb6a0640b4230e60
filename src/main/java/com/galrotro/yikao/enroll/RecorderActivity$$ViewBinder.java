/*
 * Copies the layout's views into the activity's fields and routes clicks on the back button and
 * the tv_judge view to onViewClicked. Each lookup uses findRequiredView, so binding fails at once
 * if the layout lacks one of these ids. The description strings only label that failure. Both
 * click listeners are debouncing listeners, which drop a repeat click that comes too soon after
 * the last one. unbind clears the five view fields so the activity no longer points at them.
 */
package com.galrotro.yikao.enroll;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

/**
 * T is bounded by RecorderActivity so the generated code can assign the package-visible view
 * fields directly.
 */
public class RecorderActivity$$ViewBinder<T extends RecorderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sfv, "field 'mTextureView'");
    target.mTextureView = finder.castView(view, R.id.sfv, "field 'mTextureView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // tv_judge is bound only for its click, so no field is set and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_judge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTextureView = null;
    target.back = null;
    target.tv = null;
    target.iv = null;
    target.tvMsg = null;
  }
}
