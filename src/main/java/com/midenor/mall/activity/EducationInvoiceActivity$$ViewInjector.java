/*
 * Binds EducationInvoiceActivity's five annotated view fields. inject looks up each id in source
 * through the ButterKnife finder, casts the view to the field's type and assigns it; reset sets
 * the same fields back to null. Lookups run in field order, and the first id not found stops the
 * binding with an IllegalStateException naming that field. A layout missing one of these ids
 * therefore fails at inject rather than later.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

public class EducationInvoiceActivity$$ViewInjector {
  /**
   * If this returns without throwing, every field is non-null, which the activity's initView
   * depends on.
   */
  public static void inject(ButterKnife.Finder finder, final EducationInvoiceActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = (LinearLayout) view;
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'lvInvoiceType' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvInvoiceType = (PullableListView) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.tv_right);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558487' for field 'tvRight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvRight = (TextView) view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (PullToRefreshLayout) view;
  }

  /**
   * After this the activity's view references are null, so any handler that touches them would
   * fail on this target.
   */
  public static void reset(EducationInvoiceActivity target) {
    target.llEmpty = null;
    target.lvInvoiceType = null;
    target.tvTopTitle = null;
    target.tvRight = null;
    target.refreshView = null;
  }
}
