/*
 * Wires MyReportActivity's views. bind finds back, rv and empty in the source by ID, and the
 * finder fails with the quoted description if one is missing. It casts each view into the target's
 * fields and sends debounced clicks on back to onViewClicked. unbind nulls all three fields.
 */
package com.galrotro.yikao.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class MyReportActivity$$ViewBinder<T extends MyReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    // empty is cast to LinearLayout here, so the layout's empty element must be that type or the
    // cast fails.
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.rv = null;
    target.empty = null;
  }
}
