/*
 * Wires an IdentificationPicActivity to its layout. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. It also attaches click
 * listeners that pass taps on the shutter and close views to target.onViewClicked. unbind then
 * drops every stored view reference, so the fields hold views only between the two calls.
 */
package com.galrotro.yikao.enroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.weight.CameraSurfaceView;

public class IdentificationPicActivity$$ViewBinder<T extends IdentificationPicActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found in source, and the description string
        // names the field in that error, so a layout without any one of these ids fails at bind
        // time.
        view = finder.findRequiredView(source, R.id.sv, "field 'surfaceView'");
        target.surfaceView = finder.castView(view, R.id.sv, "field 'surfaceView'");
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        // ll and ll2 are declared as plain View, so they are stored without a castView step.
        target.ll  = view;
        view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
        target.ll2   =  view;
        view = finder.findRequiredView(source, R.id.iv_tack_photo, "field 'iv_tack_photo' and method 'onViewClicked'");
        target.iv_tack_photo = finder.castView(view, R.id.iv_tack_photo, "field 'iv_tack_photo'");
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked; both
        // clickable views share that one handler, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_text1, "field 'ivText1'");
        target.ivText1 = finder.castView(view, R.id.iv_text1, "field 'ivText1'");
        view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
        target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
        view = finder.findRequiredView(source, R.id.iv_text2, "field 'ivText2'");
        target.ivText2 = finder.castView(view, R.id.iv_text2, "field 'ivText2'");
        view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
        target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
        view = finder.findRequiredView(source, R.id.rl_take, "field 'rlTake'");
        target.rlTake = finder.castView(view, R.id.rl_take, "field 'rlTake'");
        view = finder.findRequiredView(source, R.id.iv_bg1, "field 'iv_bg1'");
        target.iv_bg1 = finder.castView(view, R.id.iv_bg1, "field 'iv_bg1'");
        view = finder.findRequiredView(source, R.id.iv_bg2, "field 'iv_bg2'");
        target.iv_bg2 = finder.castView(view, R.id.iv_bg2, "field 'iv_bg2'");


    }

    /**
     * Nulls the same twelve fields that bind set; the click listeners attached in bind are left on
     * the views.
     */
    @Override public void unbind(T target) {
        target.surfaceView = null;
        target.ll = null;
        target.ll2 = null;
        target.iv_tack_photo = null;
        target.ivClose =  null;
        target.ivText1 =  null;
        target.iv1 = null;
        target.ivText2 = null;
        target.iv2 = null;
        target.rlTake = null;
        target.iv_bg1 = null;
        target.iv_bg2 = null;
    }
}
