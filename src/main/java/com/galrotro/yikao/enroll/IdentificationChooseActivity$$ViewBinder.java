/*
 * Binds IdentificationChooseActivity's photo view, re-take and post buttons, and container to its
 * fields. The re-take and post buttons forward debounced clicks to onViewClicked; the photo and
 * container are bound as fields only.
 */
package com.galrotro.yikao.enroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class IdentificationChooseActivity$$ViewBinder<T extends IdentificationChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    // The re-take view is both stored as a field and given a click handler.
    view = finder.findRequiredView(source, R.id.tv_re_take, "field 'tvReTake' and method 'onViewClicked'");
    target.tvReTake = (TextView) finder.castView(view, R.id.tv_re_take, "field 'tvReTake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = (TextView) finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choose, "field 'rlChoose'");
    target.rlChoose = (RelativeLayout) finder.castView(view, R.id.rl_choose, "field 'rlChoose'");
  }

  /**
   * Clears all four fields; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.ivPhoto = null;
    target.tvReTake = null;
    target.tvPost = null;
    target.rlChoose = null;
  }
}
