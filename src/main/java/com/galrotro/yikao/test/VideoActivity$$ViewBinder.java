/*
 * Looks up the video view and the two image views by id in the player layout, casts them into
 * VideoActivity's fields, and clears those fields on unbind. Each lookup fails if its id is
 * missing from the layout.
 */
package com.galrotro.yikao.test;

import android.view.View;

import butterknife.ButterKnife;

import com.galrotro.yikao.R;

public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'iv_show'");
    target.iv_show = finder.castView(view, R.id.iv_show, "field 'iv_show'");
    view = finder.findRequiredView(source, R.id.iv_show2, "field 'iv_show2'");
    target.iv_show2 = finder.castView(view, R.id.iv_show2, "field 'iv_show2'");
  }

  @Override
  public void unbind(T target) {
    target.videoView = null;
    target.iv_show = null;
    target.iv_show2 = null;
  }
}
