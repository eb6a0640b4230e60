/*
 * Connects AboutApplicationActivity's four view fields to its layout and gives six views click
 * listeners that all call onViewClicked. The views for the back button, software agreement and
 * phone row are only listened to and never stored, so unbind clears just the four stored fields.
 */
package com.galrotro.yikao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class AboutApplicationActivity$$ViewBinder<T extends com.galrotro.yikao.my.AboutApplicationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_tel is both stored and clickable, so a tap on the number itself also reaches
    // onViewClicked and places a call.
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel' and method 'onViewClicked'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version_code, "field 'tv_version_code'");
    target.tv_version_code = finder.castView(view, R.id.tv_version_code, "field 'tv_version_code'");
    view = finder.findRequiredView(source, R.id.iv_about_application, "field 'iv_about_application'");
    target.iv_about_application = finder.castView(view, R.id.iv_about_application, "field 'iv_about_application'");
    // rl_version_update is cast to the RelativeLayout field type; a different view type under that
    // id would fail at this cast.
    view = finder.findRequiredView(source, R.id.rl_version_update, "field 'rl_version_update' and method 'onViewClicked'");
    target.rl_version_update = finder.castView(view, R.id.rl_version_update, "field 'rl_version_update'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This view's id is the only link to the back case in onViewClicked; no field holds it.
    view = finder.findRequiredView(source, R.id.iv_about_applocation_back, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_soft_agreen, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rl_phone and tv_tel run the same case, so either one starts callPhone.
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_tel = null;
    target.tv_version_code = null;
    target.iv_about_application = null;
    target.rl_version_update = null;
  }
}
