/*
 * Binds the five views that EducationRegister02Activity's annotated fields refer to, and clears
 * them in reset. inject finds each id in the source, throws IllegalStateException for the first
 * one missing and casts each view to its field's type.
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
public class EducationRegister02Activity$$ViewInjector {
  /**
   * The edt_account view is stored in tvAccount as a TextView, which works for an EditText as
   * well, since EditText extends TextView. Fields bound before a missing view stay set.
   */
  public static void inject(ButterKnife.Finder finder, final EducationRegister02Activity target, Object source) {
    View view;
    view = finder.findById(source, R.id.edt_account);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558423" + "' for field 'tvAccount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAccount = (TextView) view;

    // btnSubmit and tvTopTitle use the same ids as the first screen, but the lookup only searches
    // this activity's own source.
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558509" + "' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;

    view = finder.findById(source, R.id.edt_password);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558511" + "' for field 'edtPassword' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPassword = (EditText) view;

    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558522" + "' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;

    view = finder.findById(source, R.id.edt_password_comfirm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558567" + "' for field 'edtPasswordComfirm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPasswordComfirm = (EditText) view;
  }

  /**
   * Nulls exactly the fields inject assigned. The activity must not use them again until it is
   * injected again.
   */
  public static void reset(EducationRegister02Activity target) {
    target.tvAccount = null;
    target.btnSubmit = null;
    target.edtPassword = null;
    target.tvTopTitle = null;
    target.edtPasswordComfirm = null;
  }
}
