/*
 * Binds the views of EduServiceGirdFragment20160602. The inject method finds four ids with the
 * ButterKnife finder, throws an IllegalStateException naming the field if an id is absent, and
 * casts each view into its field. The reset method nulls the same four fields.
 */
package com.selvevex.home.edu_service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;

public class EduServiceGirdFragment20160602$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.edu_service.EduServiceGirdFragment20160602 target, Object source) {
    View view;
    // Lookups run in order, so a missing later id leaves the earlier fields already assigned.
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
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'lvListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // In this layout content_view must be a ListView, or the cast throws ClassCastException.
    target.lvListView = (ListView) view;
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = (LinearLayout) view;
  }

  /**
   * Drops the fragment's references to the views of a discarded layout.
   */
  public static void reset(com.selvevex.home.edu_service.EduServiceGirdFragment20160602 target) {
    target.tvEmpty = null;
    target.refreshView = null;
    target.lvListView = null;
    target.llEmpty = null;
  }
}
