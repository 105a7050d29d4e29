/*
 * Binds the six views the address chooser needs. inject looks up each id through the finder in the
 * given source and stores the result in the matching field of the target. reset sets those same
 * fields back to null. inject must run before any code reads these fields, and reset undoes it.
 */
package com.midenor.mall.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationAddressChoosePcdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.EducationAddressChoosePcdActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_right);
    // Every lookup is required. A missing id stops binding with an exception naming the id and the
    // field, so fields bound before it stay assigned and later ones stay unset.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_right + "' for field 'mTvTopRight' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast requires the view under this id to be a TextView. Any other view type fails here
    // with a ClassCastException.
    target.mTvTopRight = (TextView) view;
    view = finder.findById(source, R.id.view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_pager + "' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view_pager id must resolve to a support-library ViewPager, since the activity sets its
    // adapter and page listener through this field.
    target.mViewPager = (ViewPager) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_top_title + "' for field 'mTopTitleView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitleView = (TextView) view;
    view = finder.findById(source, R.id.tab_province);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tab_province + "' for field 'mTabProvince' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTabProvince = (TextView) view;
    view = finder.findById(source, R.id.tab_district);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tab_district + "' for field 'mTabDistrict' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTabDistrict = (TextView) view;
    view = finder.findById(source, R.id.tab_city);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tab_city + "' for field 'mTabCity' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTabCity = (TextView) view;
  }

  /**
   * Clears every field that inject assigned, in the same set of six. Code that reads them
   * afterwards will see null until inject runs again.
   */
  public static void reset(com.midenor.mall.activity.EducationAddressChoosePcdActivity target) {
    target.mTvTopRight = null;
    target.mViewPager = null;
    target.mTopTitleView = null;
    target.mTabProvince = null;
    target.mTabDistrict = null;
    target.mTabCity = null;
  }
}
