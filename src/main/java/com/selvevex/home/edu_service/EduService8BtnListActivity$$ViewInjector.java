/*
 * Binds the activity's six required views for EduService8BtnListActivity. inject looks up each
 * view id in the given source through the ButterKnife finder, casts the result to the field's
 * widget type and assigns it to the target. reset clears the same fields, so it should be called
 * only after inject and only once the views are no longer used.
 */
package com.selvevex.home.edu_service;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hj.education.widget.MyGridView;
import com.hj.education.widget.MyHorizontalListView;
import com.midenor.mall.R;

public class EduService8BtnListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EduService8BtnListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.ib_more);
    // Every view here is mandatory: a missing id stops binding with an IllegalStateException
    // before any later fields are set, so the fields assigned above stay set while the rest stay
    // null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558416' for field 'ibMore' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ibMore = (ImageView) view;
    view = finder.findById(source, R.id.view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558418' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPager = (ViewPager) view;
    view = finder.findById(source, R.id.gv_category);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558419' for field 'gvCategory' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvCategory = (MyGridView) view;
    view = finder.findById(source, R.id.lv_category);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558417' for field 'lvCategory' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvCategory = (MyHorizontalListView) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.iv_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558520' for field 'iconSearch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.iconSearch = (ImageView) view;
  }

  /**
   * Nulls exactly the six fields inject sets, dropping the target's references to its views;
   * target itself must not be null.
   */
  public static void reset(EduService8BtnListActivity target) {
    target.ibMore = null;
    target.viewPager = null;
    target.gvCategory = null;
    target.lvCategory = null;
    target.tvTopTitle = null;
    target.iconSearch = null;
  }
}
