/*
 * Connects SafeCheckPwdActivity to its layout. bind finds back, et_v_code, clean, btn_get_vcode
 * and tv_post by id in source and stores each in target's field. Each of them except et_v_code
 * forwards clicks to target.onViewClicked. unbind nulls the same five fields.
 */
package com.galrotro.yikao.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class SafeCheckPwdActivity$$ViewBinder<T extends SafeCheckPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The DebouncingOnClickListener drops a second click that arrives before the main thread has
    // finished handling the first, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_v_code is bound as a field only; the activity watches its text rather than its clicks.
    view = finder.findRequiredView(source, R.id.et_v_code, "field 'etVCode'");
    target.etVCode = finder.castView(view, R.id.et_v_code, "field 'etVCode'");
    view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
    // No cast needed because clean is a plain View field.
    target.clean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_vcode, "field 'btn_get_vcode' and method 'onViewClicked'");
    target.btn_get_vcode = finder.castView(view, R.id.btn_get_vcode, "field 'btn_get_vcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.etVCode = null;
    target.clean = null;
    target.btn_get_vcode = null;
    target.tvPost = null;
  }
}
