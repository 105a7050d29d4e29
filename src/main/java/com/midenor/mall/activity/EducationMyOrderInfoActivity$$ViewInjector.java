/*
 * Looks up every view the order detail screen uses and stores each one in the matching activity
 * field, and offers a reset that clears those fields again. inject runs when ButterKnife.inject is
 * called in onCreate, after the layout is set. Every lookup is required, so a missing id stops
 * injection with an IllegalStateException naming the field. reset sets all nineteen references
 * back to null, after which the activity must not touch its views until inject runs again.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationMyOrderInfoActivity$$ViewInjector {
  /**
   * The finder decides how views are searched, and source is the object searched; for an activity
   * target, that is the activity itself. Fields are assigned in the order shown, so a failure
   * partway through leaves earlier fields set and later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final EducationMyOrderInfoActivity target, Object source) {
    // One variable is reused for every lookup. Each result is checked before the cast, so a
    // missing view fails here with a message instead of causing a NullPointerException later in
    // setValue.
    View view;
    view = finder.findById(source, R.id.tv_address);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558625' for field 'tvAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares this id with a compatible view type; a mismatch throws
    // ClassCastException at this point.
    target.tvAddress = (TextView) view;
    view = finder.findById(source, R.id.btn_pay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558631' for field 'btnPay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnPay = (Button) view;
    view = finder.findById(source, R.id.tv_order_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558620' for field 'tvOrderStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderStatus = (TextView) view;
    view = finder.findById(source, R.id.tv_count);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558626' for field 'tvCount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCount = (TextView) view;
    view = finder.findById(source, R.id.tv_order_money);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558619' for field 'tvOrderMoney' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderMoney = (TextView) view;
    view = finder.findById(source, R.id.btn_cancel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558629' for field 'btnCancel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnCancel = (Button) view;
    view = finder.findById(source, R.id.iv_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558443' for field 'ivImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivImage = (ImageView) view;
    // The title view is required too, because initView writes the screen title into it right after
    // injection.
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.tv_order_num);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558621' for field 'tvOrderNum' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderNum = (TextView) view;
    view = finder.findById(source, R.id.tv_order_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558622' for field 'tvOrderDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderDate = (TextView) view;
    view = finder.findById(source, R.id.btn_refund);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558630' for field 'btnRefund' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnRefund = (Button) view;
    // rlBtn is the container setValue hides whenever the order status offers no action.
    view = finder.findById(source, R.id.rl_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558628' for field 'rlBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rlBtn = (RelativeLayout) view;
    view = finder.findById(source, R.id.tv_note);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558627' for field 'tvNote' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNote = (TextView) view;
    view = finder.findById(source, R.id.tv_market_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558587' for field 'tvMarketPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMarketPrice = (TextView) view;
    view = finder.findById(source, R.id.tv_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558415' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    // The field for the receive button is named btnGood, so the error message names btnGood rather
    // than the id.
    view = finder.findById(source, R.id.btn_receive_good);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558632' for field 'btnGood' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnGood = (Button) view;
    view = finder.findById(source, R.id.tv_people);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558623' for field 'tvPeople' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPeople = (TextView) view;
    view = finder.findById(source, R.id.tv_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558624' for field 'tvPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPhone = (TextView) view;
    view = finder.findById(source, R.id.tv_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558436' for field 'tvPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPrice = (TextView) view;
  }

  /**
   * Drops every view reference without looking anything up, so it works whether or not inject
   * completed.
   */
  public static void reset(EducationMyOrderInfoActivity target) {
    target.tvAddress = null;
    target.btnPay = null;
    target.tvOrderStatus = null;
    target.tvCount = null;
    target.tvOrderMoney = null;
    target.btnCancel = null;
    target.ivImage = null;
    target.tvTopTitle = null;
    target.tvOrderNum = null;
    target.tvOrderDate = null;
    target.btnRefund = null;
    target.rlBtn = null;
    target.tvNote = null;
    target.tvMarketPrice = null;
    target.tvName = null;
    target.btnGood = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.tvPrice = null;
  }
}
