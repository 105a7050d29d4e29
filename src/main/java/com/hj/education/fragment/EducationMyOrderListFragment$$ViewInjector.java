/*
 * ButterKnife binding for the order list fragment: inject finds the list, the pull-to-refresh
 * layout and the empty-state layout in source and assigns them to the target's fields. reset nulls
 * all three so the views can be released.
 */
package com.hj.education.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

public class EducationMyOrderListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.hj.education.fragment.EducationMyOrderListFragment target, Object source) {
    View view;
    // Each lookup throws if its view is missing, so a layout that lacks any of the three ids fails
    // at injection.
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'lvOrder' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvOrder = (PullableListView) view;
    // Views are cast without a type check, so each id must belong to a view of the declared type
    // or a ClassCastException follows.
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
  }

  public static void reset(com.hj.education.fragment.EducationMyOrderListFragment target) {
    target.lvOrder = null;
    target.refreshView = null;
    target.llEmpty = null;
  }
}
