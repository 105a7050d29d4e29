/*
 * Binds the five view fields of EducationModifyPasswordActivity. inject finds each id in source
 * through the ButterKnife finder, casts the view to the field's type and assigns it. It stops with
 * an IllegalStateException naming the field as soon as one id is missing. reset sets all five
 * fields back to null.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationModifyPasswordActivity$$ViewInjector {
  /**
   * Success here guarantees that the three password EditTexts exist before the validator or
   * modifyPassword read their text.
   */
  public static void inject(ButterKnife.Finder finder, final EducationModifyPasswordActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.edt_old_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558602' for field 'edtOldPass' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtOldPass = (EditText) view;
    view = finder.findById(source, R.id.edt_new_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558603' for field 'edtNewPass' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtNewPass = (EditText) view;
    view = finder.findById(source, R.id.edt_new_pass_comfirm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558604' for field 'edtNewPassComfirm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtNewPassComfirm = (EditText) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558509' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
  }

  /**
   * After reset the fields are null, so modifyPassword, which reads edtOldPass and edtNewPass,
   * would fail if called on this target.
   */
  public static void reset(EducationModifyPasswordActivity target) {
    target.tvTopTitle = null;
    target.edtOldPass = null;
    target.edtNewPass = null;
    target.edtNewPassComfirm = null;
    target.btnSubmit = null;
  }
}
