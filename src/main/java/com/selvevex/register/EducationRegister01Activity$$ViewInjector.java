/*
 * Binds the five views that EducationRegister01Activity's annotated fields refer to, and clears
 * those fields again. inject looks up each id in the source through the ButterKnife finder and
 * casts the view to the field's type. It throws IllegalStateException as soon as one view is
 * missing. reset nulls the same five fields.
 */
package com.selvevex.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

/**
 * Don't modify!!!
 */
public class EducationRegister01Activity$$ViewInjector {
  /**
   * Lookups run in a fixed order: edtCode, btnSubmit, btnCode, tvCodeTip, tvTopTitle. If a view is
   * missing, the fields before it stay assigned and the ones after it are left untouched. A view
   * of another class fails the cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final EducationRegister01Activity target, Object source) {
    View view;
    view = finder.findById(source, R.id.edt_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558566" + "' for field 'edtCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtCode = (EditText) view;

    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558509" + "' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;

    view = finder.findById(source, R.id.btn_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558565" + "' for field 'btnCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnCode = (Button) view;

    view = finder.findById(source, R.id.tv_code_tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558671" + "' for field 'tvCodeTip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCodeTip = (TextView) view;

    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558522" + "' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
  }

  /**
   * Drops the activity's reference to every view that inject set. The fields must not be used
   * again until inject runs once more.
   */
  public static void reset(EducationRegister01Activity target) {
    target.edtCode = null;
    target.btnSubmit = null;
    target.btnCode = null;
    target.tvCodeTip = null;
    target.tvTopTitle = null;
  }
}
