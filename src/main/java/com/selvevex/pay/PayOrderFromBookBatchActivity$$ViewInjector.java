/*
 * Binds the views of PayOrderFromBookBatchActivity. inject looks up each required view by its
 * resource id in source, casts it to the field's type and stores it on the target. reset clears
 * those same fields. Every lookup is mandatory, so inject must run after the layout is set, as
 * onCreate does through ButterKnife.inject, and a layout lacking any of these ids makes it throw.
 */
package com.selvevex.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class PayOrderFromBookBatchActivity$$ViewInjector {
  /**
   * Views are looked up in a fixed order and each one is checked before it is assigned, so a
   * missing id stops injection at that point and leaves the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.pay.PayOrderFromBookBatchActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.lv_result);
    // A null result means the layout lacks the id; the exception names the field and points to the
    // @Optional annotation for views that may be absent.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558516' for field 'lvResult' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The lookup itself does not check the view's type, so a view of another type under this id
    // fails here with ClassCastException.
    target.lvResult = (com.hj.education.widget.MyListView) view;
    view = finder.findById(source, R.id.invoice_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558654' for field 'tvInvoiceType' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvInvoiceType = (android.widget.TextView) view;
    view = finder.findById(source, R.id.ll_people);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558648' for field 'llPeople' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llPeople = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.invoice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558653' for field 'llInvoice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llInvoice = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.edt_note);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558655' for field 'edtNote' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtNote = (android.widget.EditText) view;
    view = finder.findById(source, R.id.tv_address);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558625' for field 'tvAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAddress = (android.widget.TextView) view;
    view = finder.findById(source, R.id.tv_total_money);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558656' for field 'tvTotalMoney' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTotalMoney = (android.widget.TextView) view;
    view = finder.findById(source, R.id.tv_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558624' for field 'tvPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPhone = (android.widget.TextView) view;
    view = finder.findById(source, R.id.tv_people);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558623' for field 'tvPeople' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPeople = (android.widget.TextView) view;
  }

  /**
   * Sets every field that inject assigns back to null, releasing the views; this list of fields
   * must stay in step with inject.
   */
  public static void reset(com.selvevex.pay.PayOrderFromBookBatchActivity target) {
    target.lvResult = null;
    target.tvInvoiceType = null;
    target.llPeople = null;
    target.llInvoice = null;
    target.tvTopTitle = null;
    target.edtNote = null;
    target.tvAddress = null;
    target.tvTotalMoney = null;
    target.tvPhone = null;
    target.tvPeople = null;
  }
}
