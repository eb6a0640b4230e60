/*
 * Binds the views of UploadImgActivity's layout to its fields, then sends clicks on four of them
 * to the activity's single onViewClicked, which tells them apart by view id. bind needs the layout
 * already set, because each required lookup fails when its id is absent. unbind clears the same
 * six fields so the activity stops holding views after teardown.
 */
package com.galrotro.yikao.enroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class UploadImgActivity$$ViewBinder<T extends UploadImgActivity> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the error raised when R.id.back is missing from
        // the layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // A debouncing listener ignores repeat clicks until the main thread re-enables it. A fast
        // double tap on a row or on tv_post therefore reaches onViewClicked once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
        target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
        // iv1 and iv2 are bound as fields only and get no click listener.
        view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
        target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
        view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
        target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    }

    /**
     * Nulls exactly the six fields that bind assigned. The listeners attached to the views are not
     * removed here.
     */
    @Override 
    public void unbind(T target) {
      target.back = null;
      target.ll1 = null;
      target.ll2 = null;
      target.tvPost = null;
      target.iv1 = null;
      target.iv2 = null;
    }
}
