/*
 * Connects the video list screen's fields and click handling to its inflated layout. bind looks up
 * each view by id, casts it to the field's declared type and stores it on the activity; unbind
 * clears those same fields. The four tappable views (back, tvPerson, tvOrg, tv_more) all route to
 * one shared handler, onViewClicked, which branches on the view id.
 */
package com.galrotro.yikao.test;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class TestVideoListActivity$$ViewBinder<T extends TestVideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every id looked up
    // here must exist in the activity's layout. The description names both the field and the
    // method the view feeds.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onViewClicked'");
    target.tvOrg = finder.castView(view, R.id.tv_org, "field 'tvOrg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv1, "field 'rv1'");
    target.rv1 = finder.castView(view, R.id.rv1, "field 'rv1'");
    view = finder.findRequiredView(source, R.id.rv2, "field 'rv2'");
    target.rv2 = finder.castView(view, R.id.rv2, "field 'rv2'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    // sv and empty are declared as plain View, so the found view is assigned directly without a
    // cast.
    target.sv = view;
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = view;
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.empty2, "field 'empty2'");
    target.empty2 = finder.castView(view, R.id.empty2, "field 'empty2'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.ll_no_more, "field 'llNoMore'");
    target.llNoMore = finder.castView(view, R.id.ll_no_more, "field 'llNoMore'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is nulled so the activity stops referencing the views. This set must
    // match bind exactly, or a stale view reference survives.
    target.back = null;
    target.tvPerson = null;
    target.tvOrg = null;
    target.rv1 = null;
    target.rv2 = null;
    target.tv_more = null;
    target.sv = null;
    target.srl = null;
    target.empty = null;
    target.ll1 = null;
    target.empty2 = null;
    target.ll2 = null;
    target.llNoMore = null;
  }
}
