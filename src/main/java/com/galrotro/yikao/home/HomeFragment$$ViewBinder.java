/*
 * Binds HomeFragment's eight views by resource id. The four entry layouts ll1 to ll4 get debounced
 * listeners that call the fragment's onViewClicked, which tells them apart by view id. The three
 * lists and the header image are bound without click handling. unbind clears all eight fields.
 */
package com.galrotro.yikao.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.weight.MyRecyclerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field from the description, if the id is absent from the
    // given root view.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    // The debouncing listener drops a repeat tap arriving right after one already handled, so a
    // double tap does not open a route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = finder.castView(view, R.id.ll4, "field 'll4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView casts to each field's declared type, here the custom MyRecyclerView.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.rv_major, "field 'rvMajor'");
    target.rvMajor = finder.castView(view, R.id.rv_major, "field 'rvMajor'");
    view = finder.findRequiredView(source, R.id.rv_latest_brief, "field 'rv_latest_brief'");
    target.rv_latest_brief = finder.castView(view, R.id.rv_latest_brief, "field 'rv_latest_brief'");
  }

  /**
   * Called through ButterKnife.unbind when the fragment's view is destroyed, so no field keeps a
   * dead view.
   */
  @Override public void unbind(T target) {
    target.iv = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.rv = null;
    target.rvMajor = null;
    target.rv_latest_brief = null;
  }
}
