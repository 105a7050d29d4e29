/*
 * Binds the views of EducationRecommendCodeActivity's layout to its fields and clears them again.
 * inject looks up five ids in a fixed order through the ButterKnife Finder, casts each match to
 * its field's type and stores it on the target. reset sets the same five fields to null. inject
 * must run after the layout is in place, because a missing id throws before any later field is
 * set.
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

public class EducationRecommendCodeActivity$$ViewInjector {
  /**
   * source is what the Finder searches, and for an activity that is the activity itself. A view
   * with the right id but a different class fails at the cast with ClassCastException, not at the
   * null check.
   */
  public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.EducationRecommendCodeActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'lvNews' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvNews = (PullableListView) view;
    view = finder.findById(source, R.id.btn_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558565' for field 'btnCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnCode = (Button) view;
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = (LinearLayout) view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
  }

  /**
   * After reset these fields are null, so any use of them throws NullPointerException until inject
   * runs again.
   */
  public static void reset(com.midenor.mall.activity.EducationRecommendCodeActivity target) {
    target.lvNews = null;
    target.btnCode = null;
    target.llEmpty = null;
    target.refreshView = null;
    target.tvTopTitle = null;
  }
}
