/*
 * Connects the profile screen's views to a PersonalProfileActivity through ButterKnife's Finder.
 * bind looks up each view by id in source, casts it into the matching field on target, and gives
 * the clickable views debounced listeners that all call target.onViewClicked. unbind later clears
 * only the fields that bind assigned. findRequiredView fails if an id is missing from the layout,
 * so the layout and the field types have to match.
 */
package com.galrotro.yikao.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrotro.yikao.R;

public class PersonalProfileActivity$$ViewBinder<T extends PersonalProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar is both a field and a click source, so the listener goes on the same view that
    // was just found and cast.
    view = finder.findRequiredView(source, R.id.iv_per_pro_head, "field 'iv_per_pro_head' and method 'onViewClicked'");
    target.iv_per_pro_head = finder.castView(view, R.id.iv_per_pro_head, "field 'iv_per_pro_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_per_stu_name, "field 'tv_per_stu_name'");
    target.tv_per_stu_name = finder.castView(view, R.id.tv_per_stu_name, "field 'tv_per_stu_name'");
    view = finder.findRequiredView(source, R.id.tv_per_stu_sex, "field 'tv_per_stu_sex'");
    target.tv_per_stu_sex = finder.castView(view, R.id.tv_per_stu_sex, "field 'tv_per_stu_sex'");
    view = finder.findRequiredView(source, R.id.tv_per_stu_birth, "field 'tv_per_stu_birth'");
    target.tv_per_stu_birth = finder.castView(view, R.id.tv_per_stu_birth, "field 'tv_per_stu_birth'");
    view = finder.findRequiredView(source, R.id.tv_per_stu_tel, "field 'tv_per_stu_tel'");
    target.tv_per_stu_tel = finder.castView(view, R.id.tv_per_stu_tel, "field 'tv_per_stu_tel'");
    view = finder.findRequiredView(source, R.id.tv_per_stu_type, "field 'tv_per_stu_type'");
    target.tv_per_stu_type = finder.castView(view, R.id.tv_per_stu_type, "field 'tv_per_stu_type'");
    view = finder.findRequiredView(source, R.id.tv_per_stu_cardid, "field 'tv_per_stu_cardid'");
    target.tv_per_stu_cardid = finder.castView(view, R.id.tv_per_stu_cardid, "field 'tv_per_stu_cardid'");
    // The height and exam-number ids are cast into EditText fields, so those views must be
    // editable in the layout.
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tv_height'");
    target.tv_height = finder.castView(view, R.id.tv_height, "field 'tv_height'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    // Back and save only take clicks: no field is assigned, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.iv_per_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the nine fields set in bind. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.iv_per_pro_head = null;
    target.tv_per_stu_name = null;
    target.tv_per_stu_sex = null;
    target.tv_per_stu_birth = null;
    target.tv_per_stu_tel = null;
    target.tv_per_stu_type = null;
    target.tv_per_stu_cardid = null;
    target.tv_height = null;
    target.tv_number = null;
  }
}
