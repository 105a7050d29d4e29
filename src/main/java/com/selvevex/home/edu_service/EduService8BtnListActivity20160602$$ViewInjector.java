/*
 * Binds six required views of the 8-button list activity to its fields by resource id, and can
 * clear them again. inject looks up each view through the ButterKnife finder against source and
 * casts it to the field's type. If any lookup returns null it throws IllegalStateException naming
 * that field, so a layout that lacks one of these ids fails as soon as binding runs. reset sets
 * the same six fields back to null.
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

public class EduService8BtnListActivity20160602$$ViewInjector {
  /**
   * Lookups run in a fixed order, and the first missing view stops binding. Fields bound before
   * the failure stay set and later ones stay untouched. source is whatever the finder resolves
   * views from, and target only receives the casts.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.edu_service.EduService8BtnListActivity20160602 target, Object source) {
    // One local is reused for every lookup. Each null check therefore tests the view that was just
    // found.
    View view;
    view = finder.findById(source, R.id.view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558418' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPager = (ViewPager) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.gv_category);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558419' for field 'gvCategory' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvCategory = (MyGridView) view;
    view = finder.findById(source, R.id.ib_more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558416' for field 'ibMore' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ibMore = (ImageView) view;
    view = finder.findById(source, R.id.lv_category);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558417' for field 'lvCategory' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvCategory = (MyHorizontalListView) view;
    view = finder.findById(source, R.id.iv_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558520' for field 'iconSearch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.iconSearch = (ImageView) view;
  }

  /**
   * Nulls exactly the fields that inject assigns. After this the activity no longer holds
   * references to these views.
   */
  public static void reset(com.selvevex.home.edu_service.EduService8BtnListActivity20160602 target) {
    target.viewPager = null;
    target.tvTopTitle = null;
    target.gvCategory = null;
    target.ibMore = null;
    target.lvCategory = null;
    target.iconSearch = null;
  }
}
