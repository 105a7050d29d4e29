/*
 * Binds the shopping-cart screen's view fields to views found by id in a given source, and can
 * clear them again. inject looks up each of eleven ids in turn through the finder, casts the
 * result where the field has a narrower type, and stores it on the activity. reset nulls the same
 * fields. inject throws unless the layout holding these ids is already in place.
 */
package com.selvevex.home.edu_service;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

public class ShopCartActivity$$ViewInjector {
  /**
   * Fails fast: every lookup here is required, so the first id missing from source throws
   * IllegalStateException and the fields after it stay unassigned. Fields declared as plain View
   * take the result with no cast.
   */
  public static void inject(ButterKnife.Finder finder, final ShopCartActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.tv_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558748' for field 'tvEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEmpty = (TextView) view;
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = view;
    view = finder.findById(source, R.id.tv_billing);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558726' for field 'tvBilling' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBilling = (TextView) view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Like the other casts, this throws ClassCastException if the layout has a different view type
    // under this id.
    target.refreshView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.tv_right);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558487' for field 'tvRight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvRight = (TextView) view;
    view = finder.findById(source, R.id.tv_total);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558725' for field 'tvTotal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTotal = (TextView) view;
    view = finder.findById(source, R.id.view1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558723' for field 'view1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.view1 = view;
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'lvContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    // lvContent is bound from the content_view id, not from an id that matches its name.
    target.lvContent = (PullableListView) view;
    view = finder.findById(source, R.id.iv_select_all);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558724' for field 'ivSelectAll' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivSelectAll = view;
    view = finder.findById(source, R.id.btn_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558749' for field 'btnEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnEmpty = view;
  }

  /**
   * Drops every reference that inject set, so the activity no longer holds its views; any of these
   * fields read after this call is null.
   */
  public static void reset(ShopCartActivity target) {
    target.tvTopTitle = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.tvBilling = null;
    target.refreshView = null;
    target.tvRight = null;
    target.tvTotal = null;
    target.view1 = null;
    target.lvContent = null;
    target.ivSelectAll = null;
    target.btnEmpty = null;
  }
}
