/*
 * Binds the find-password screen's seven widgets into fields of the activity, and clears them
 * again. inject looks up each id in the source through the given Finder. It throws
 * IllegalStateException naming the field when a lookup returns null, and otherwise casts the view
 * to the field's type. reset sets the same seven fields back to null, so the activity can drop its
 * view references.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public  class EducationFindPasswordActivity$$ViewInjector {
  /**
   * The lookups are independent, but the first missing id stops the method. Fields assigned before
   * it stay set and later ones are left as they were, so a failed inject can leave the target
   * partly bound. A view of the wrong class fails at the cast with ClassCastException, not at the
   * null check.
   */
  public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.EducationFindPasswordActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.edt_account);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558423' for field 'edtAccount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtAccount = (EditText) view;
    view = finder.findById(source, R.id.edt_password);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558511' for field 'edtPassword' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPassword = (EditText) view;
    view = finder.findById(source, R.id.btn_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558565' for field 'btnCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnCode = (Button) view;
    view = finder.findById(source, R.id.edt_password_comfirm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558567' for field 'edtPasswordComfirm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPasswordComfirm = (EditText) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.edt_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558566' for field 'edtCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtCode = (EditText) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558509' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
  }

  /**
   * Nulls exactly the fields inject assigns; any later use of them in the activity throws
   * NullPointerException until inject runs again.
   */
  public static void reset(com.midenor.mall.activity.EducationFindPasswordActivity target) {
    target.edtAccount = null;
    target.edtPassword = null;
    target.btnCode = null;
    target.edtPasswordComfirm = null;
    target.tvTopTitle = null;
    target.edtCode = null;
    target.btnSubmit = null;
  }
}
