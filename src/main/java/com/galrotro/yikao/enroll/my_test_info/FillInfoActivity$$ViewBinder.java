/*
 * Binds FillInfoActivity's five layout views to its fields by resource id and sends clicks on the
 * confirm text and the back image to the activity's onViewClicked. unbind clears the same five
 * fields.
 */
package com.galrotro.yikao.enroll.my_test_info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class FillInfoActivity$$ViewBinder<T extends FillInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.et_candit_num, "field 'et_candit_num'");
    target.et_candit_num = finder.castView(view, R.id.et_candit_num, "field 'et_candit_num'");
    view = finder.findRequiredView(source, R.id.et_height_stature, "field 'et_height_stature'");
    target.et_height_stature = finder.castView(view, R.id.et_height_stature, "field 'et_height_stature'");
    view = finder.findRequiredView(source, R.id.tv_fill_sure, "field 'tv_fill_sure' and method 'onViewClicked'");
    target.tv_fill_sure = finder.castView(view, R.id.tv_fill_sure, "field 'tv_fill_sure'");
    // The debouncing listener drops a repeat click that arrives right after one already handled.
    // Both clickable views share onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_intruments_type_back, "field 'ivIntrumentsTypeBack' and method 'onViewClicked'");
    target.ivIntrumentsTypeBack = finder.castView(view, R.id.iv_intruments_type_back, "field 'ivIntrumentsTypeBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_candit_num_confirm, "field 'etCanditNumConfirm'");
    target.etCanditNumConfirm = finder.castView(view, R.id.et_candit_num_confirm, "field 'etCanditNumConfirm'");
  }

  /**
   * Nulling every bound field lets the activity stop holding its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.et_candit_num = null;
    target.et_height_stature = null;
    target.tv_fill_sure = null;
    target.ivIntrumentsTypeBack = null;
    target.etCanditNumConfirm = null;
  }
}
