/*
 * Binds the payment-failed screen's three text views to the activity's fields with Butterknife,
 * and clears those fields again. inject must run after the activity's layout is set, or the
 * lookups find nothing.
 */
package com.selvevex.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class PayPaymentFailedActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PayPaymentFailedActivity target, Object source) {
    View view;
    // Each required view is looked up in turn. A missing one throws at once, leaving any later
    // fields unassigned.
    view = finder.findById(source, R.id.tv_message);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558657' for field 'tvMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMessage = (TextView) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.tv_payment_money);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558658' for field 'tvMoney' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMoney = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject assigned, so the activity no longer holds references to
   * views it has let go of.
   */
  public static void reset(PayPaymentFailedActivity target) {
    target.tvMessage = null;
    target.tvTopTitle = null;
    target.tvMoney = null;
  }
}
