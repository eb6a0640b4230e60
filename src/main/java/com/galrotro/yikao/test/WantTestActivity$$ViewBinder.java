/*
 * Connects WantTestActivity's annotated fields to the views in its layout and sets up its click
 * handling. bind looks up each id in the source, casts the view to the field's declared type and
 * assigns it. For the back, post, person and org views it also installs a listener that forwards
 * to the single onViewClicked method. unbind later clears every field that bind set.
 */
package com.galrotro.yikao.test;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class WantTestActivity$$ViewBinder<T extends com.galrotro.yikao.test.WantTestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so all
   * thirteen ids must exist in the inflated layout before binding.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a further click that arrives before the previous one has
    // finished dispatching, so a double tap runs onViewClicked once. That handler tells the four
    // clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onViewClicked'");
    target.tvOrg = finder.castView(view, R.id.tv_org, "field 'tvOrg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv2, "field 'rv2'");
    target.rv2 = finder.castView(view, R.id.rv2, "field 'rv2'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'll_tip'");
    // ll_tip is declared as a plain View, so the found view is assigned without a cast; ll_tip2
    // below is handled the same way.
    target.ll_tip = view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.ll_tip2, "field 'll_tip2'");
    target.ll_tip2 = view;
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tv_content2'");
    target.tv_content2 = finder.castView(view, R.id.tv_content2, "field 'tv_content2'");
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rv = null;
    target.back = null;
    target.iv = null;
    target.tvPost = null;
    target.empty = null;
    target.ll = null;
    target.tvPerson = null;
    target.tvOrg = null;
    target.rv2 = null;
    target.ll_tip = null;
    target.tv_content = null;
    target.ll_tip2 = null;
    target.tv_content2 = null;
  }
}
