/*
 * Binds the views of HomeFragment's layout to its fields and clears them again. inject looks up
 * each id under source through the finder, casts the view to the type of its field and assigns it.
 * A missing id throws IllegalStateException naming both the id and the field, so the first absent
 * view stops binding and any field after it stays unassigned. reset sets to null the same eleven
 * fields that inject fills.
 */
package com.selvevex.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableScrollView;
import com.viewpagerindicator.CirclePageIndicator;
import com.midenor.mall.R;

/**
 * Injector for com.selvevex.home.HomeFragment
 */
public class HomeFragment$$ViewInjector {
  /**
   * source is the object the finder searches, here the root view inflated in
   * HomeFragment.onCreateView. The casts assume the layout declares each id with a matching widget
   * class, otherwise a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.HomeFragment target, Object source) {
    View view;
    // The lookups run in a fixed order unrelated to the field order in HomeFragment, so a missing
    // view decides how many fields were already set when the exception is thrown.
    view = finder.findById(source, R.id.zui_xin_huo_dong1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.zui_xin_huo_dong1 + "' for field 'group1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group1 = (ImageView) view;
    view = finder.findById(source, R.id.scroll_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.scroll_view + "' for field 'scrollView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scrollView = (PullableScrollView) view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.refresh_view + "' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.pager_indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager_indicator + "' for field 'pagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pagerIndicator = (CirclePageIndicator) view;
    view = finder.findById(source, R.id.tv_notice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_notice + "' for field 'tvNotice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNotice = (TextView) view;
    view = finder.findById(source, R.id.view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_pager + "' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPager = (ViewPager) view;
    view = finder.findById(source, R.id.zui_xin_huo_dong2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.zui_xin_huo_dong2 + "' for field 'group2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group2 = (ImageView) view;
    view = finder.findById(source, R.id.btn0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn0 + "' for field 'btn0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btn0 = (ImageView) view;
    view = finder.findById(source, R.id.pager_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager_layout + "' for field 'pagerLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // pagerLayout is kept as a plain View with no cast, since HomeFragment only changes its layout
    // params.
    target.pagerLayout = view;
    view = finder.findById(source, R.id.btn1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn1 + "' for field 'btn1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btn1 = (ImageView) view;
    view = finder.findById(source, R.id.zui_xin_huo_dong0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.zui_xin_huo_dong0 + "' for field 'group0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group0 = (ImageView) view;
  }

  /**
   * After this runs, the fragment methods that touch these fields would fail until inject is
   * called again.
   */
  public static void reset(com.selvevex.home.HomeFragment target) {
    target.group1 = null;
    target.scrollView = null;
    target.refreshView = null;
    target.pagerIndicator = null;
    target.tvNotice = null;
    target.viewPager = null;
    target.group2 = null;
    target.btn0 = null;
    target.pagerLayout = null;
    target.btn1 = null;
    target.group0 = null;
  }
}
