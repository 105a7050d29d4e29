/*
 * Copies four views of an inflated layout into the matching fields of XJZMyActJoinFragment, and
 * can clear those fields again. inject looks up each id through the ButterKnife Finder on the
 * given source, then casts the view and assigns it. XJZMyActJoinFragment calls it through
 * ButterKnife.inject right after inflating its layout.
 */
package com.selvevex.home.xjz.my_act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

public class XJZMyActJoinFragment$$ViewInjector {
  /**
   * Lookups run in field order, and the first missing id throws IllegalStateException, so any
   * fields after it stay unassigned. Each cast expects the layout view to have the field's type,
   * or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.xjz.my_act.XJZMyActJoinFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.tv_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558748' for field 'tvEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEmpty = (TextView) view;
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = (LinearLayout) view;
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'lvStudent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvStudent = (PullableListView) view;
  }

  /**
   * Drops the fragment's references to all four views. The fragment's code must not touch these
   * fields after this call until inject runs again.
   */
  public static void reset(com.selvevex.home.xjz.my_act.XJZMyActJoinFragment target) {
    target.refreshView = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.lvStudent = null;
  }
}
