/*
 * Wires EnrollRecordActivity's views. bind finds back, rv and empty in the source by ID, and the
 * finder fails with the quoted description if one is missing. It assigns them to the target's
 * fields and sends debounced clicks on back to onViewClicked. unbind nulls the same three fields
 * so the target stops holding the views.
 */
package com.galrotro.yikao.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class EnrollRecordActivity$$ViewBinder<T extends EnrollRecordActivity> implements ButterKnife.ViewBinder<T> {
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
    // empty is declared as a plain View, so it is assigned without a cast.
    target.empty = view;
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.rv = null;
    target.empty = null;
  }
}
