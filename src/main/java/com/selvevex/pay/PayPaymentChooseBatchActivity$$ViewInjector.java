/*
 * Binds the payment screen's four annotated fields from the views in source, and nulls them in
 * reset.
 */
package com.selvevex.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

/**
 * Binds the title, product name, amount and pay button; each one is required, and the first
 * missing id throws IllegalStateException.
 */
public class PayPaymentChooseBatchActivity$$ViewInjector {
  /**
   * Assigns in the order title, name, amount, button; an exception stops all later assignments.
   */
  public static void inject(ButterKnife.Finder finder, final PayPaymentChooseBatchActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.tv_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558415' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    // The layout id tv_payment_money goes into the field named tvMoney, so id and field name
    // differ here.
    view = finder.findById(source, R.id.tv_payment_money);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558658' for field 'tvMoney' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMoney = (TextView) view;
    // Cast to Button; the activity sets its click listener later, in initView.
    view = finder.findById(source, R.id.btn_pay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558631' for field 'btnPay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnPay = (Button) view;
  }

  /**
   * Drops the references so the views can be released; it performs no lookup.
   */
  public static void reset(PayPaymentChooseBatchActivity target) {
    target.tvTopTitle = null;
    target.tvName = null;
    target.tvMoney = null;
    target.btnPay = null;
  }
}
