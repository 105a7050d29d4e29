/*
 * Binds the detail screen's views to the activity's fields and clears them again. inject looks up
 * fourteen ids through the finder on the given source. It throws IllegalStateException when an id
 * is missing, and otherwise casts the view and stores it in the matching target field. reset sets
 * the same fourteen fields to null. Both must stay in step with the @InjectView fields in
 * GoodsDetailsActivity, which use these ids and field names.
 */
package com.midenor.mall.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.midenor.mall.R;

/**
 * Has only static methods and keeps no state of its own; every result is written into the target
 * passed in.
 */
public class GoodsDetailsActivity$$ViewInjector {
  /**
   * Lookups run in order and stop at the first missing id, so a failure partway leaves the earlier
   * fields assigned and the later ones untouched. Each view is cast to its field's declared type,
   * so a view of another class under one of these ids ends in ClassCastException instead of the
   * IllegalStateException below.
   */
  public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.GoodsDetailsActivity target, Object source) {
    View view;
    // How ids are resolved against source depends on the finder the caller passes in.
    view = finder.findById(source, R.id.btn_shop_cart);
    // A null result means the layout holds no view with this id. The message names both the id and
    // the field, and every later lookup repeats this check.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_shop_cart + "' for field 'btnShopCart' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnShopCart = (Button) view;
    view = finder.findById(source, R.id.tv_sale_count);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_sale_count + "' for field 'tvSaleCount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSaleCount = (TextView) view;
    view = finder.findById(source, R.id.btn_buy);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_buy + "' for field 'btnBuy' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnBuy = (Button) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_top_title + "' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.iv_shopcart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.iv_shopcart + "' for field 'ivShopcart' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivShopcart = (ImageView) view;
    view = finder.findById(source, R.id.ll_is_can_buy);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ll_is_can_buy + "' for field 'llIsCanBuy' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This field is a plain View, so no cast is made and any view class under this id is accepted;
    // pagerLayout below is handled the same way.
    target.llIsCanBuy = view;
    view = finder.findById(source, R.id.tv_badge);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_badge + "' for field 'tvBadge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBadge = (TextView) view;
    view = finder.findById(source, R.id.view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_pager + "' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPager = (ViewPager) view;
    view = finder.findById(source, R.id.pager_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager_layout + "' for field 'pagerLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pagerLayout = view;
    view = finder.findById(source, R.id.tv_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_name + "' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    view = finder.findById(source, R.id.pager_indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager_indicator + "' for field 'pagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The layout must declare a CirclePageIndicator, or a subclass of it, under this id for the
    // cast to succeed.
    target.pagerIndicator = (CirclePageIndicator) view;
    view = finder.findById(source, R.id.tv_market_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_market_price + "' for field 'tvMarketPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMarketPrice = (TextView) view;
    view = finder.findById(source, R.id.webview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.webview + "' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.webView = (WebView) view;
    view = finder.findById(source, R.id.tv_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_price + "' for field 'tvPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPrice = (TextView) view;
  }

  /**
   * Drops the references to the fourteen views that inject set. Nothing here checks that inject
   * ran first, and any of these fields read afterwards is null.
   */
  public static void reset(com.midenor.mall.activity.GoodsDetailsActivity target) {
    target.btnShopCart = null;
    target.tvSaleCount = null;
    target.btnBuy = null;
    target.tvTopTitle = null;
    target.ivShopcart = null;
    target.llIsCanBuy = null;
    target.tvBadge = null;
    target.viewPager = null;
    target.pagerLayout = null;
    target.tvName = null;
    target.pagerIndicator = null;
    target.tvMarketPrice = null;
    target.webView = null;
    target.tvPrice = null;
  }
}
