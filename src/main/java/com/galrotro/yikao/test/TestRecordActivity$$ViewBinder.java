/*
 * Binds the activity's view fields from its layout and routes clicks on two of the images to one
 * handler. Then it clears those fields again on unbind. bind looks up each id as a required view,
 * casts it to the field's type and stores it on the target. unbind sets each of the seventeen
 * bound fields back to null.
 */
package com.galrotro.yikao.test;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.weight.SlowScrollView;

public class TestRecordActivity$$ViewBinder<T extends TestRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.texture_view, "field 'textureView'");
    target.textureView = finder.castView(view, R.id.texture_view, "field 'textureView'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'onViewClicked'");
    target.ivBtn = finder.castView(view, R.id.iv_btn, "field 'ivBtn'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    // rl is declared as a plain View, so the found view is stored without a cast.
    target.rl = view;
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = finder.castView(view, R.id.iv_change, "field 'ivChange'");
    // ivChange goes to the same onViewClicked, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'");
    target.tvMin = finder.castView(view, R.id.tv_min, "field 'tvMin'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.tv_load, "field 'tvLoad'");
    target.tvLoad = finder.castView(view, R.id.tv_load, "field 'tvLoad'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
  }

  @Override
  public void unbind(T target) {
    target.textureView = null;
    target.pb = null;
    target.tvProgress = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.ivBtn = null;
    target.iv = null;
    target.tv_content = null;
    target.rl = null;
    target.sv = null;
    target.tv_tip = null;
    target.ivChange = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSecond = null;
    target.tvLoad = null;
    target.tvCountDown = null;
  }
}
