/*
 * Binds three TextViews from the source hierarchy into the activity's package-visible fields, and
 * reset sets them back to null. A missing view throws IllegalStateException naming the field.
 */
package com.hj.education.wxapi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class WXPayEntryActivity$$ViewInjector {
  /**
   * Lookups run in field order, so a missing title view stops binding before the message and money
   * fields are set.
   */
  public static void inject(ButterKnife.Finder finder, final WXPayEntryActivity target, Object source) {
    View view;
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
    view = finder.findById(source, R.id.tv_payment_money);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558658' for field 'tvMoney' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMoney = (TextView) view;
  }

  public static void reset(WXPayEntryActivity target) {
    target.tvTopTitle = null;
    target.tvMessage = null;
    target.tvMoney = null;
  }
}
