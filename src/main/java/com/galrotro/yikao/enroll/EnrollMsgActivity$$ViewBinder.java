/*
 * Connects EnrollMsgActivity to its layout for ButterKnife. bind looks up twelve view ids in
 * source, casts each view to its field's type and stores it on the target, and unbind sets the
 * same twelve fields back to null. Three of the views, the back button, the ticket image and the
 * payment text, also get a click listener. That listener forwards to the single onViewClicked
 * method, which tells the three apart by view id.
 */
package com.galrotro.yikao.enroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

/**
 * Typed on T so it also binds subclasses of EnrollMsgActivity; the fields it writes must stay
 * non-private for these assignments to compile.
 */
public class EnrollMsgActivity$$ViewBinder<T extends EnrollMsgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so every
        // id used here must exist in the layout the activity inflates.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
        target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin'");
        target.tvOrigin = finder.castView(view, R.id.tv_origin, "field 'tvOrigin'");
        view = finder.findRequiredView(source, R.id.tv_major, "field 'tvMajor'");
        target.tvMajor = finder.castView(view, R.id.tv_major, "field 'tvMajor'");
        view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
        target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be released along with the activity; the click
        // listeners stay set on the views themselves.
        target.back = null;
        target.iv = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvDate = null;
        target.tvCardNum = null;
        target.tvPhone = null;
        target.tvOrigin = null;
        target.tvMajor = null;
        target.tvPost = null;
        target.tvHeight = null;
        target.tvNumber = null;
    }
}
