/*
 * Binds the fragment's 22 view fields, each looked up by resource id through the ButterKnife
 * finder and cast to the field's declared type. inject fills them in a fixed order and throws on
 * the first id the finder cannot resolve. reset sets the same fields back to null. The fragment
 * must go through inject before any code reads these fields, and after reset every field is null
 * again until inject runs once more.
 */
package com.selvevex.home.edu_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hj.education.widget.MyGridView;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableScrollView;
import com.midenor.mall.R;

/**
 * The field names here must match the package-private fields of EduServiceHomeFragment, because
 * the fields are assigned directly rather than through setters.
 */
public class EduServiceHomeFragment$$ViewInjector {
  /**
   * source is whatever the finder searches; for this fragment it is the root view that
   * onCreateView inflates and passes to ButterKnife.inject. Each step looks up the view, checks it
   * for null, casts it and stores it.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.edu_service.EduServiceHomeFragment target, Object source) {
    // One local is reused for every lookup, so each assignment below only sees the view returned
    // by the lookup just before it.
    View view;
    view = finder.findById(source, R.id.tv_category2);
    // A missing id stops inject here. Fields already assigned keep their new views, and the fields
    // after this one keep whatever they held before. A view of the wrong class fails at the cast
    // with a ClassCastException instead.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558455' for field 'tvCategory2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCategory2 = (TextView) view;
    view = finder.findById(source, R.id.iv_sort);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558523' for field 'ivSort' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivSort = (ImageView) view;
    view = finder.findById(source, R.id.group_window);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558465' for field 'groupWindow' was not found. If this view is optional add '@Optional' annotation.");
    }
    // groupWindow is stored as a plain View without a cast, so any view class in the layout is
    // accepted. The same holds for groupLocal and edtAccount.
    target.groupWindow = view;
    view = finder.findById(source, R.id.iv_window0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558466' for field 'ivWindow0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivWindow0 = (ImageView) view;
    view = finder.findById(source, R.id.group_local);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558469' for field 'groupLocal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.groupLocal = view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.tv_category0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558453' for field 'tvCategory0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCategory0 = (TextView) view;
    view = finder.findById(source, R.id.tv_category3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558457' for field 'tvCategory3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCategory3 = (TextView) view;
    view = finder.findById(source, R.id.scroll_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558444' for field 'scrollView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scrollView = (PullableScrollView) view;
    // The id name and the field name differ here: zui_xin_huo_dong2 goes into group2, and the ids
    // ending in 0 and 1 go into group0 and group1 further down.
    view = finder.findById(source, R.id.zui_xin_huo_dong2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558452' for field 'group2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group2 = (ImageView) view;
    view = finder.findById(source, R.id.tv_category4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558458' for field 'tvCategory4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCategory4 = (TextView) view;
    view = finder.findById(source, R.id.zui_xin_huo_dong0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558450' for field 'group0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group0 = (ImageView) view;
    view = finder.findById(source, R.id.gv_gridview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558471' for field 'gvGridview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvGridview = (MyGridView) view;
    view = finder.findById(source, R.id.iv_window2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558468' for field 'ivWindow2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivWindow2 = (ImageView) view;
    view = finder.findById(source, R.id.edt_account);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558423' for field 'edtAccount' was not found. If this view is optional add '@Optional' annotation.");
    }
    // edtAccount is typed as View, so the fragment can only attach a click listener to it and not
    // read any text from it.
    target.edtAccount = view;
    view = finder.findById(source, R.id.gv_local);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558470' for field 'gvLocal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvLocal = (MyGridView) view;
    view = finder.findById(source, R.id.tv_category5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558460' for field 'tvCategory5' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCategory5 = (TextView) view;
    view = finder.findById(source, R.id.tv_category7);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558464' for field 'tvCategory7' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCategory7 = (TextView) view;
    view = finder.findById(source, R.id.zui_xin_huo_dong1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558451' for field 'group1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.group1 = (ImageView) view;
    view = finder.findById(source, R.id.iv_window1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558467' for field 'ivWindow1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivWindow1 = (ImageView) view;
    view = finder.findById(source, R.id.tv_category1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558454' for field 'tvCategory1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCategory1 = (TextView) view;
    view = finder.findById(source, R.id.tv_category6);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558462' for field 'tvCategory6' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCategory6 = (TextView) view;
  }

  /**
   * Clears exactly the 22 fields that inject sets, in the same order, and touches no view state.
   * After this call, any fragment code that dereferences one of these fields gets a
   * NullPointerException until inject runs again.
   */
  public static void reset(com.selvevex.home.edu_service.EduServiceHomeFragment target) {
    target.tvCategory2 = null;
    target.ivSort = null;
    target.groupWindow = null;
    target.ivWindow0 = null;
    target.groupLocal = null;
    target.refreshView = null;
    target.tvCategory0 = null;
    target.tvCategory3 = null;
    target.scrollView = null;
    target.group2 = null;
    target.tvCategory4 = null;
    target.group0 = null;
    target.gvGridview = null;
    target.ivWindow2 = null;
    target.edtAccount = null;
    target.gvLocal = null;
    target.tvCategory5 = null;
    target.tvCategory7 = null;
    target.group1 = null;
    target.ivWindow1 = null;
    target.tvCategory1 = null;
    target.tvCategory6 = null;
  }
}
