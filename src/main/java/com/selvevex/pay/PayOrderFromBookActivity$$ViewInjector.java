/*
 * Binds the activity's view fields to layout views. inject looks up each id through the
 * ButterKnife finder on the given source, stops with an IllegalStateException naming the id and
 * field when a view is missing, and otherwise casts the view and stores it on the target. reset
 * sets the same fields back to null. The activity calls ButterKnife.inject(this) in onCreate, so
 * every field read by initView and the later handlers is set before use.
 */
package com.selvevex.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class PayOrderFromBookActivity$$ViewInjector {
  /**
   * Runs the lookups in a fixed order and stops at the first missing view, so the fields bound
   * before that point stay set while the rest stay unset.
   */
  public static void inject(ButterKnife.Finder finder, PayOrderFromBookActivity target, Object source) {
    // One local is reused for every lookup; each value is checked and assigned before the next
    // findById replaces it.
    View view;
    view = finder.findById(source, R.id.tv_top_title);
    // Every binding is required, so a layout without this id fails here with a clear message
    // rather than later with a null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_top_title + "' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast must match both the field type and the real view class; a mismatch throws
    // ClassCastException.
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.tv_market_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_market_price + "' for field 'tvMarketPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMarketPrice = (TextView) view;
    view = finder.findById(source, R.id.ll_people);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ll_people + "' for field 'llPeople' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llPeople = (LinearLayout) view;
    view = finder.findById(source, R.id.tv_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_price + "' for field 'tvPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPrice = (TextView) view;
    view = finder.findById(source, R.id.edt_count);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.edt_count + "' for field 'edtCount' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Bound as a TextView to match the field type, even though the name suggests an editable
    // field; the quantity methods only call getText and setText.
    target.edtCount = (TextView) view;
    view = finder.findById(source, R.id.tv_sale_count);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_sale_count + "' for field 'tvSaleCount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSaleCount = (TextView) view;
    view = finder.findById(source, R.id.edt_note);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.edt_note + "' for field 'edtNote' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The note field is the only EditText binding; createOrders reads its text into every order
    // item.
    target.edtNote = (EditText) view;
    view = finder.findById(source, R.id.invoice_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.invoice_type + "' for field 'tvInvoiceType' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvInvoiceType = (TextView) view;
    view = finder.findById(source, R.id.iv_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.iv_image + "' for field 'ivImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivImage = (ImageView) view;
    view = finder.findById(source, R.id.tv_total_money);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_total_money + "' for field 'tvTotalMoney' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTotalMoney = (TextView) view;
    view = finder.findById(source, R.id.tv_address);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_address + "' for field 'tvAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAddress = (TextView) view;
    view = finder.findById(source, R.id.tv_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_phone + "' for field 'tvPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPhone = (TextView) view;
    view = finder.findById(source, R.id.tv_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_name + "' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    view = finder.findById(source, R.id.invoice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.invoice + "' for field 'llInvoice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llInvoice = (LinearLayout) view;
    view = finder.findById(source, R.id.tv_people);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_people + "' for field 'tvPeople' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPeople = (TextView) view;
  }

  /**
   * Sets every field that inject fills back to null, so the activity keeps no references to the
   * old views; a field read after this is null.
   */
  public static void reset(PayOrderFromBookActivity target) {
    target.tvTopTitle = null;
    target.tvMarketPrice = null;
    target.llPeople = null;
    target.tvPrice = null;
    target.edtCount = null;
    target.tvSaleCount = null;
    target.edtNote = null;
    target.tvInvoiceType = null;
    target.ivImage = null;
    target.tvTotalMoney = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvName = null;
    target.llInvoice = null;
    target.tvPeople = null;
  }
}
