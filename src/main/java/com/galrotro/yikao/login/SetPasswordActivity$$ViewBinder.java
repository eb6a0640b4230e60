/*
 * Connects SetPasswordActivity's view fields to the views in its layout and sends clicks on back,
 * clean, cleanCopy and tvPost to the activity's single onViewClicked handler, which tells them
 * apart by view id. bind runs in layout order: it finds each view by id through the Finder, stores
 * it in the matching target field, and attaches a click listener where a handler is bound. unbind
 * later clears the same seven fields.
 */
package com.galrotro.yikao.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class SetPasswordActivity$$ViewBinder<T extends com.galrotro.yikao.login.SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing id as an error, and the description string names the field
    // and method in that error, so renaming an id in the layout breaks binding here.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice for one gesture.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
    // clean and cleanCopy are declared as plain View, so the found view is stored without a cast.
    target.clean = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password_copy, "field 'etPasswordCopy'");
    target.etPasswordCopy = finder.castView(view, R.id.et_password_copy, "field 'etPasswordCopy'");
    view = finder.findRequiredView(source, R.id.clean_copy, "field 'cleanCopy' and method 'onViewClicked'");
    target.cleanCopy = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle gets no click listener; initView only changes its text when type is 1.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Only the fields are nulled; the listeners stay on the views, which still hold the target
   * through the anonymous classes.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.etPassword = null;
    target.clean = null;
    target.etPasswordCopy = null;
    target.cleanCopy = null;
    target.tvPost = null;
    target.tvTitle = null;
  }
}
