/*
 * Wires MyScoreCauseActivity's views. bind finds back, the background image, the score and name
 * text views, and the list in the source by ID. The finder fails with the quoted description if
 * any of these is missing. Each found view is cast into the matching target field. Clicks on back
 * are debounced and sent to onViewClicked.
 */
package com.galrotro.yikao.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.weight.MyRecyclerView;

public class MyScoreCauseActivity$$ViewBinder<T extends MyScoreCauseActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  /**
   * All five fields are nulled so the activity no longer holds views from the bound source.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.ivBg = null;
    target.tvScore = null;
    target.tvName = null;
    target.rv = null;
  }
}
