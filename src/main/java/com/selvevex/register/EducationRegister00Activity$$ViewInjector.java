/*
 * Binds the first registration screen's views to the activity's fields with Butterknife and resets
 * them. The views are the agreement checkbox image and its label, the account input, the title and
 * the submit button. inject runs after setContentView; any missing required view throws an
 * IllegalStateException naming the field, and the remaining fields are not assigned.
 */
package com.selvevex.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationRegister00Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EducationRegister00Activity target, Object source) {
    View view;
    // Lookups follow this fixed order, so a failure on one view leaves every field after it null.
    view = finder.findById(source, R.id.iv_agreement);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558669' for field 'ivAgreement' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivAgreement = (ImageView) view;
    view = finder.findById(source, R.id.tv_agreement);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558670' for field 'tvAgreement' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAgreement = (TextView) view;
    view = finder.findById(source, R.id.edt_account);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558423' for field 'edtAccount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtAccount = (EditText) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558509' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
  }

  /**
   * Nulls each of the five fields set by inject, so the activity no longer refers to the old view
   * hierarchy.
   */
  public static void reset(EducationRegister00Activity target) {
    target.ivAgreement = null;
    target.tvAgreement = null;
    target.edtAccount = null;
    target.tvTopTitle = null;
    target.btnSubmit = null;
  }
}
