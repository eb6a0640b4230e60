/*
 * Connects ManualAuditActivity's four fields to their views by id. The back, ll_positive and
 * tv_post views get debouncing click listeners that all call onViewClicked with the clicked view,
 * so the activity tells them apart by id. iv_id_positive is bound as a field only. unbind clears
 * all four fields.
 */
package com.galrotro.yikao.enroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class ManualAuditActivity$$ViewBinder<T extends ManualAuditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_positive, "field 'ivIdPositive'");
    target.ivIdPositive = finder.castView(view, R.id.iv_id_positive, "field 'ivIdPositive'");
    view = finder.findRequiredView(source, R.id.ll_positive, "field 'llPositive' and method 'onViewClicked'");
    target.llPositive = finder.castView(view, R.id.ll_positive, "field 'llPositive'");
    // A tap on this area starts the permission check and the photo flow in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    // Submitting the collected data goes through this listener. The activity sets this view's
    // clickable flag according to whether a photo path has been stored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.ivIdPositive = null;
    target.llPositive = null;
    target.tvPost = null;
  }
}
