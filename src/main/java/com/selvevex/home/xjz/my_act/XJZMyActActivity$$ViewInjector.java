/*
 * Binds the four @InjectView fields of XJZMyActActivity, which are the two tab headers, the title
 * and the pager, and clears them again. inject looks up each id in the source in turn and throws
 * IllegalStateException on the first one missing, so a layout change that drops an id fails
 * immediately.
 */
package com.selvevex.home.xjz.my_act;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class XJZMyActActivity$$ViewInjector {
  /**
   * Every lookup reuses the view local, is null-checked, and is cast to the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.xjz.my_act.XJZMyActActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558428' for field 'tv0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tv0 = (TextView) view;
    view = finder.findById(source, R.id.tv_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558429' for field 'tv1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tv1 = (TextView) view;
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
   * Nulls all four fields, so they must not be used after this runs.
   */
  public static void reset(com.selvevex.home.xjz.my_act.XJZMyActActivity target) {
    target.tv0 = null;
    target.tv1 = null;
    target.tvTopTitle = null;
    target.viewPager = null;
  }
}
