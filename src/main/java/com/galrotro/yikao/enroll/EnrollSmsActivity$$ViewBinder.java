/*
 * Wires EnrollSmsActivity's views to its fields and its click handler. bind looks up each view by
 * id, casts it to the field's type and, for back, btn_get_vcode, tvPost and clean, attaches a
 * listener that forwards to onViewClicked. et_v_code is only assigned. unbind clears the same five
 * fields so the activity stops holding the views.
 */
package com.galrotro.yikao.enroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class EnrollSmsActivity$$ViewBinder<T extends EnrollSmsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the layout lacks this id, so
        // every id bound here must exist in activity_enroll_sms.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one's
        // re-enable is posted back on the main thread, so a rapid double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_v_code, "field 'etVCode'");
        target.etVCode = (TextView) finder.castView(view, R.id.et_v_code, "field 'etVCode'");
        view = (View) finder.findRequiredView(source, R.id.btn_get_vcode, "field 'btn_get_vcode' and method 'onViewClicked'");
        target.btn_get_vcode = (TextView) finder.castView(view, R.id.btn_get_vcode, "field 'btn_get_vcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        target.tvPost = (TextView) finder.castView(view, R.id.tv_post, "field 'tvPost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
        target.clean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.etVCode = null;
        target.btn_get_vcode = null;
        target.tvPost = null;
        target.clean = null;
    }
}
