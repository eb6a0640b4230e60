/*
 * Binds the views of IdentificationActivity's layout to its fields and routes their clicks to it.
 * Each id is looked up with findRequiredView and cast to the field's type before it is assigned.
 * Five ids (back, ll_positive, ll_back, tv_post, tv_upload) get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, where a switch on the view id picks the action. unbind clears
 * the ten fields that bind assigned.
 */
package com.galrotro.yikao.enroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class IdentificationActivity$$ViewBinder<T extends IdentificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error ButterKnife raises when a required view is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // Debouncing drops rapid repeat taps, so one tap cannot start the same navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_positive, "field 'llPositive' and method 'onViewClicked'");
    target.llPositive = (LinearLayout) finder.castView(view, R.id.ll_positive, "field 'llPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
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
    // From here the views are bound as fields only; they are shown or hidden by the activity, not
    // clicked.
    view = finder.findRequiredView(source, R.id.iv_id_positive, "field 'ivIdPositive'");
    target.ivIdPositive = (ImageView) finder.castView(view, R.id.iv_id_positive, "field 'ivIdPositive'");
    view = finder.findRequiredView(source, R.id.iv_id_back, "field 'ivIdBack'");
    target.ivIdBack = (ImageView) finder.castView(view, R.id.iv_id_back, "field 'ivIdBack'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = (LinearLayout) finder.castView(view, R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = (TextView) finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.ll_card_num, "field 'llCardNum'");
    target.llCardNum = (LinearLayout) finder.castView(view, R.id.ll_card_num, "field 'llCardNum'");
    // tv_upload gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.llPositive = null;
    target.llBack = null;
    target.tvPost = null;
    target.ivIdPositive = null;
    target.ivIdBack = null;
    target.tvName = null;
    target.llName = null;
    target.tvCardNum = null;
    target.llCardNum = null;
  }
}
