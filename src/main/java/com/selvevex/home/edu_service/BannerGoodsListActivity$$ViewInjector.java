/*
 * Fills the four view fields of BannerGoodsListActivity from its layout and clears them again.
 * inject looks up each id in turn on the given source and casts it to the field's type. reset
 * nulls the same fields.
 */
package com.selvevex.home.edu_service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

public class BannerGoodsListActivity$$ViewInjector {
  /**
   * Each missing view throws an IllegalStateException that names both the id and the field. Fields
   * assigned before the failing one keep their values.
   */
  public static void inject(ButterKnife.Finder finder, final BannerGoodsListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.ll_empty
        + "' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = (LinearLayout) view;
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.content_view
        + "' for field 'lvNotice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvNotice = (PullableListView) view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.refresh_view
        + "' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.tv_top_title
        + "' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
  }

  /**
   * Drops the view references so the activity no longer holds them.
   */
  public static void reset(BannerGoodsListActivity target) {
    target.llEmpty = null;
    target.lvNotice = null;
    target.refreshView = null;
    target.tvTopTitle = null;
  }
}
