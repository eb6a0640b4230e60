/*
 * Binds TestFragment's layout views to its fields through ButterKnife's Finder and sends clicks on
 * the five list rows to one handler, onViewClicked. bind looks up each id in source and uses
 * findRequiredView, which throws with the given description when an id is missing from the layout.
 * The fields are package-visible, which lets this class in the same package assign them directly.
 * unbind clears each field that bind set, so the fragment keeps no view references once it is
 * unbound.
 */
package com.galrotro.yikao.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class TestFragment$$ViewBinder<T extends TestFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.ll_enroll_record, "field 'llEnrollRecord' and method 'onViewClicked'");
    target.llEnrollRecord = finder.castView(view, R.id.ll_enroll_record, "field 'llEnrollRecord'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a fast double tap on any of these rows reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_want_test, "field 'llWantTest' and method 'onViewClicked'");
    target.llWantTest = finder.castView(view, R.id.ll_want_test, "field 'llWantTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_test, "field 'llMyTest' and method 'onViewClicked'");
    target.llMyTest = finder.castView(view, R.id.ll_my_test, "field 'llMyTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_report, "field 'llMyReport' and method 'onViewClicked'");
    target.llMyReport = finder.castView(view, R.id.ll_my_report, "field 'llMyReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_notice, "field 'llMyNotice' and method 'onViewClicked'");
    target.llMyNotice = finder.castView(view, R.id.ll_my_notice, "field 'llMyNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // notice is kept as a plain View with no cast, because the fragment only changes its
    // visibility.
    view = finder.findRequiredView(source, R.id.notice, "field 'notice'");
    target.notice = view;
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same set that bind assigned, so any field added to bind must also
    // be cleared here.
    target.iv = null;
    target.llEnrollRecord = null;
    target.llWantTest = null;
    target.llMyTest = null;
    target.llMyReport = null;
    target.llMyNotice = null;
    target.tv_name = null;
    target.notice = null;
  }
}
