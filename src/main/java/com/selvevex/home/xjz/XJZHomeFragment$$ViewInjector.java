/*
 * Binds the views of XJZHomeFragment's layout to its fields and clears them again. inject looks up
 * each id through the ButterKnife Finder and stores the result in the matching field of target,
 * and reset sets the same twenty fields back to null. inject must run after the layout is inflated
 * and before the fragment reads any of these fields, which is why XJZHomeFragment.onCreateView
 * calls ButterKnife.inject before initView.
 */
package com.selvevex.home.xjz;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableScrollView;
import com.viewpagerindicator.CirclePageIndicator;
import com.midenor.mall.R;

public class XJZHomeFragment$$ViewInjector {
  /**
   * Every lookup is checked before it is assigned, so the first missing id throws
   * IllegalStateException naming both the id and the field. Fields assigned before that point keep
   * their views, and fields after it stay unassigned. Each step reads only its own id, so the
   * order of the lookups can change without affecting the others.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.xjz.XJZHomeFragment target, Object source) {
    // view is scratch storage reused for every lookup and holds only the latest result.
    View view;
    // The Finder decides how the id is resolved against source, for example as a View or an
    // Activity, so the same code serves each kind of source.
    view = finder.findById(source, R.id.pager_indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager_indicator + "' for field 'pagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Only five fields are cast to a concrete class: CirclePageIndicator, PullToRefreshLayout,
    // ViewPager, PullableScrollView and TextView. A layout element of another class fails at such
    // a cast with ClassCastException, not with the missing-view message.
    target.pagerIndicator = (CirclePageIndicator) view;
    view = finder.findById(source, R.id.item3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.item3 + "' for field 'group3' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Plain View fields accept whatever element carries the id without a cast, so these
    // assignments never fail on type.
    target.group3 = view;
    view = finder.findById(source, R.id.item4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.item4 + "' for field 'group4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group4 = view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.refresh_view + "' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.iv_btn1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.iv_btn1 + "' for field 'ivBtn1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivBtn1 = view;
    view = finder.findById(source, R.id.item1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.item1 + "' for field 'group1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group1 = view;
    view = finder.findById(source, R.id.item5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.item5 + "' for field 'group5' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group5 = view;
    view = finder.findById(source, R.id.edt_account);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.edt_account + "' for field 'edtAccount' was not found. If this view is optional add '@Optional' annotation.");
    }
    // edtAccount is kept as a plain View because the fragment only attaches a click listener to
    // it.
    target.edtAccount = view;
    view = finder.findById(source, R.id.item0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.item0 + "' for field 'group0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group0 = view;
    view = finder.findById(source, R.id.iv_btn2_copy);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.iv_btn2_copy + "' for field 'ivBtn2Copy' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivBtn2Copy = view;
    view = finder.findById(source, R.id.view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_pager + "' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPager = (ViewPager) view;
    view = finder.findById(source, R.id.iv_btn2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.iv_btn2 + "' for field 'ivBtn2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivBtn2 = view;
    view = finder.findById(source, R.id.iv_btn0_copy);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.iv_btn0_copy + "' for field 'ivBtn0Copy' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivBtn0Copy = view;
    view = finder.findById(source, R.id.iv_btn3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.iv_btn3 + "' for field 'ivBtn3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivBtn3 = view;
    view = finder.findById(source, R.id.scroll_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.scroll_view + "' for field 'scrollView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scrollView = (PullableScrollView) view;
    view = finder.findById(source, R.id.tv_notice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_notice + "' for field 'tvNotice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNotice = (TextView) view;
    view = finder.findById(source, R.id.pager_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager_layout + "' for field 'pagerLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pagerLayout = view;
    view = finder.findById(source, R.id.item2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.item2 + "' for field 'group2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group2 = view;
    view = finder.findById(source, R.id.iv_btn1_copy);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.iv_btn1_copy + "' for field 'ivBtn1Copy' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivBtn1Copy = view;
    view = finder.findById(source, R.id.iv_btn0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.iv_btn0 + "' for field 'ivBtn0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivBtn0 = view;
  }

  /**
   * Drops every view reference that inject set, with no lookups and no checks. After this runs,
   * the fragment's view fields stay null until inject runs again, and code that touches them in
   * between gets a NullPointerException.
   */
  public static void reset(com.selvevex.home.xjz.XJZHomeFragment target) {
    target.pagerIndicator = null;
    target.group3 = null;
    target.group4 = null;
    target.refreshView = null;
    target.ivBtn1 = null;
    target.group1 = null;
    target.group5 = null;
    target.edtAccount = null;
    target.group0 = null;
    target.ivBtn2Copy = null;
    target.viewPager = null;
    target.ivBtn2 = null;
    target.ivBtn0Copy = null;
    target.ivBtn3 = null;
    target.scrollView = null;
    target.tvNotice = null;
    target.pagerLayout = null;
    target.group2 = null;
    target.ivBtn1Copy = null;
    target.ivBtn0 = null;
  }
}
