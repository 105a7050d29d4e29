/*
 * Binds the five views of the address list screen to the activity's fields, and clears them again.
 * inject looks up each id in the source through the finder. If a view is absent, it throws an
 * IllegalStateException naming the field; otherwise it casts the view and stores it. reset sets
 * the same fields back to null so the activity stops referencing the views. Every lookup is
 * required, so inject must run after the layout has been set.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

public class EducationAddressManagerActivity$$ViewInjector {
  /**
   * All lookups share one local variable, and the first missing id stops the rest, which leaves
   * the later fields unset. A view of the wrong class fails at the cast with a ClassCastException
   * rather than the state exception.
   */
  public static void inject(ButterKnife.Finder finder, final EducationAddressManagerActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558549' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'lvAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvAddress = (PullableListView) view;
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = (LinearLayout) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject assigns, so any field added to inject needs a matching
   * line here.
   */
  public static void reset(EducationAddressManagerActivity target) {
    target.btnSubmit = null;
    target.refreshView = null;
    target.lvAddress = null;
    target.llEmpty = null;
    target.tvTopTitle = null;
  }
}
