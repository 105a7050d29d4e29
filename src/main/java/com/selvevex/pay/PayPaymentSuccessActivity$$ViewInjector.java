/*
 * Binds the payment-success screen's money, title and message text views to the activity's fields,
 * and clears them again. inject needs the layout already set; a view that is not found stops
 * binding with an exception.
 */
package com.selvevex.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class PayPaymentSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PayPaymentSuccessActivity target, Object source) {
    View view;
    // The fields are looked up in declaration order, and each lookup must succeed before the next
    // field is assigned.
    view = finder.findById(source, R.id.tv_payment_money);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558658' for field 'tvMoney' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMoney = (TextView) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.tv_payment_message);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558661' for field 'tvMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMessage = (TextView) view;
  }

  /**
   * Clears the same three fields that inject filled, dropping the activity's references to those
   * views.
   */
  public static void reset(PayPaymentSuccessActivity target) {
    target.tvMoney = null;
    target.tvTopTitle = null;
    target.tvMessage = null;
  }
}
