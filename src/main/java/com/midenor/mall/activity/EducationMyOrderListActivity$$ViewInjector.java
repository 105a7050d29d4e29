/*
 * Copies the two views found in source into the activity's annotated fields, and reset clears them
 * again.
 */
package com.midenor.mall.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

/**
 * Binds the title and the pager of order pages; both are required, and the first missing id
 * throws IllegalStateException.
 */
public class EducationMyOrderListActivity$$ViewInjector {
  /**
   * The title is assigned before the pager is looked up. A throw on the second id therefore leaves
   * tvTopTitle already set.
   */
  public static void inject(ButterKnife.Finder finder, final EducationMyOrderListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558418' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPager = (ViewPager) view;
  }

  /**
   * Only nulls the references and looks nothing up, so it works whether or not inject ran.
   */
  public static void reset(EducationMyOrderListActivity target) {
    target.tvTopTitle = null;
    target.viewPager = null;
  }
}
