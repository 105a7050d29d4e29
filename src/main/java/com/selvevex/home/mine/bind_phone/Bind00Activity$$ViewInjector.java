/*
 * Binds the six @InjectView fields of Bind00Activity by id. inject finds each view in source
 * through the finder, casts it where the field has a widget type (TextView, Button, EditText) or
 * assigns it as a plain View for group0 and group1, and throws an IllegalStateException as soon as
 * one required id is missing. reset sets all six fields back to null.
 */
package com.selvevex.home.mine.bind_phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class Bind00Activity$$ViewInjector {
  /**
   * onCreate calls this before building the Validator and before initView, which reads tvTopTitle,
   * group0, group1 and tvModifyPhone, so every one of these must be bound by then.
   */
  public static void inject(ButterKnife.Finder finder, final Bind00Activity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.group1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558422' for field 'group1' was not found. If this view is optional add '@Optional' annotation.");
    }
    // No cast is needed here because group1 is declared as a plain View, so any view type in the
    // layout fits.
    target.group1 = view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558509' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
    view = finder.findById(source, R.id.edt_account);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558423' for field 'edtAccount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtAccount = (EditText) view;
    view = finder.findById(source, R.id.tv_modify_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558421' for field 'tvModifyPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvModifyPhone = (TextView) view;
    view = finder.findById(source, R.id.group0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558420' for field 'group0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group0 = view;
  }

  /**
   * After reset, handlers that touch these fields, such as onSuccess reading edtAccount, would get
   * a null reference.
   */
  public static void reset(Bind00Activity target) {
    target.tvTopTitle = null;
    target.group1 = null;
    target.btnSubmit = null;
    target.edtAccount = null;
    target.tvModifyPhone = null;
    target.group0 = null;
  }
}
