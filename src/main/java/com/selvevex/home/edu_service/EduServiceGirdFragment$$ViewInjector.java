/*
 * Binds the views of EduServiceGirdFragment from a layout. The inject method looks up five ids
 * through the ButterKnife finder, throws an IllegalStateException naming the field when one is
 * absent, and casts each found view into its field. The reset method puts the same fields back to
 * null.
 */
package com.selvevex.home.edu_service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hj.education.widget.MyGridView;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableScrollView;
import com.midenor.mall.R;

public class EduServiceGirdFragment$$ViewInjector {
  /**
   * Views are looked up and assigned one by one, so when a later id is missing the exception
   * leaves the earlier fields already set.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.edu_service.EduServiceGirdFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558748' for field 'tvEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEmpty = (TextView) view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = (LinearLayout) view;
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'scrollView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The content_view id must hold a PullableScrollView, or this cast throws ClassCastException
    // instead of the missing-view error.
    target.scrollView = (PullableScrollView) view;
    view = finder.findById(source, R.id.gv_good);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558442' for field 'gvProduct' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvProduct = (MyGridView) view;
  }

  /**
   * Clears each field inject sets, so the fragment holds no views of a discarded layout; it works
   * whether or not inject ran.
   */
  public static void reset(com.selvevex.home.edu_service.EduServiceGirdFragment target) {
    target.tvEmpty = null;
    target.refreshView = null;
    target.llEmpty = null;
    target.scrollView = null;
    target.gvProduct = null;
  }
}
