/*
 * Wires VideoPlayActivity's seven view fields to their layout views and sends clicks on back and
 * iv to onViewClicked. bind looks up each id in source, casts it to the field's type, and fails
 * when any of the views is absent. unbind nulls the same seven fields so the activity holds no
 * views after teardown.
 */
package com.galrotro.yikao.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

import io.vov.vitamio.widget.VideoView;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores further clicks until it re-enables itself on the next posted
    // frame, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.sb, "field 'sb'");
    target.sb = finder.castView(view, R.id.sb, "field 'sb'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Must mirror bind: a field that is assigned there but not cleared here stays referenced after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.back = null;
    target.tv = null;
    target.sb = null;
    target.iv = null;
    target.tvProgress = null;
    target.tvTime = null;
  }
}
