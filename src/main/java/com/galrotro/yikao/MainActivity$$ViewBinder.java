/*
 * Connects MainActivity's view fields to the inflated layout and wires the three tab containers to
 * one shared click handler. bind looks up each id in source, casts the view to the field's type
 * and assigns it. unbind clears the same fields.
 */
package com.galrotro.yikao;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends com.galrotro.yikao.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text if the id is absent, so every id used here
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.page_container, "field 'pageContainer'");
    target.pageContainer = finder.castView(view, R.id.page_container, "field 'pageContainer'");
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onViewClicked'");
    target.tabHome = finder.castView(view, R.id.tab_home, "field 'tabHome'");
    // The debouncing listener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so rapid taps on any of the tabs collapse into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_test, "field 'tabTest' and method 'onViewClicked'");
    target.tabTest = finder.castView(view, R.id.tab_test, "field 'tabTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_my, "field 'tabMy' and method 'onViewClicked'");
    target.tabMy = finder.castView(view, R.id.tab_my, "field 'tabMy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_tab, "field 'mainTab'");
    target.mainTab = finder.castView(view, R.id.main_tab, "field 'mainTab'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.pageContainer = null;
    target.tabHome = null;
    target.tabTest = null;
    target.tabMy = null;
    target.mainTab = null;
  }
}
