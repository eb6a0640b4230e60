/*
 * Wires MessageCenterActivity's layout views into its fields and sends three clicks to its
 * onViewClicked handler. bind looks up each id in the source, casts the view to the field's type
 * and assigns it. unbind clears those same six fields. Each bound field must be assigned before
 * the activity uses it, and ButterKnife.bind in onCreate does that.
 */
package com.galrotro.yikao.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.weight.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is not in the layout, so
        // every id here must exist in the inflated layout.
        View view = (View) finder.findRequiredView(source, R.id.rv_message_center, "field 'rv_message_center'");
        target.rv_message_center = finder.castView(view, R.id.rv_message_center, "field 'rv_message_center'");
        view = (View) finder.findRequiredView(source, R.id.ll_message_no, "field 'll_message_no'");
        target.ll_message_no = finder.castView(view, R.id.ll_message_no, "field 'll_message_no'");
        view = (View) finder.findRequiredView(source, R.id.tv_msg_more_data, "field 'tv_msg_more_data' and method 'onViewClicked'");
        target.tv_msg_more_data = finder.castView(view, R.id.tv_msg_more_data, "field 'tv_msg_more_data'");
        // The debouncing listener drops taps that arrive before the previous click has been
        // processed, and then forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_msg_less_data, "field 'tv_msg_less_data'");
        target.tv_msg_less_data = finder.castView(view, R.id.tv_msg_less_data, "field 'tv_msg_less_data'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_more, "field 'll_no_more'");
        target.ll_no_more = finder.castView(view, R.id.ll_no_more, "field 'll_no_more'");
        view = (View) finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = finder.castView(view, R.id.srl, "field 'srl'");
        // The delete and back icons have no field. They are looked up only so the click listener
        // can be attached.
        view = (View) finder.findRequiredView(source, R.id.iv_msg_del, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_msg_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six fields are cleared here. The click listeners set in bind stay on their
        // views.
        target.rv_message_center = null;
        target.ll_message_no = null;
        target.tv_msg_more_data = null;
        target.tv_msg_less_data =null;
        target.ll_no_more=null;
        target.srl=null;
    }
}
