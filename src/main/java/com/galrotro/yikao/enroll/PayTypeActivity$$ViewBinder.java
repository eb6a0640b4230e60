/*
 * Connects PayTypeActivity's view fields to the inflated layout and sends clicks on four of those
 * views to its onViewClicked handler. bind looks up each view by resource id in the given source
 * and casts it into the matching target field. For back, llWechat, llAli and tvPost it also
 * installs a DebouncingOnClickListener that forwards the clicked view. unbind clears the same
 * eight fields, so it follows bind and the target must not use them afterwards.
 */
package com.galrotro.yikao.enroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class PayTypeActivity$$ViewBinder<T extends PayTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the description string names
    // the field and method in that error. All four clickable views share one handler, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = finder.castView(view, R.id.ll_ali, "field 'llAli'");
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
    // The two icons and the two text views get no listener; the activity swaps the icons and fills
    // the texts itself.
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv_major, "field 'tvMajor'");
    target.tvMajor = finder.castView(view, R.id.tv_major, "field 'tvMajor'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.llWechat = null;
    target.llAli = null;
    target.tvPost = null;
    target.iv1 = null;
    target.iv2 = null;
    target.tvMajor = null;
    target.tvPrice = null;
  }
}
