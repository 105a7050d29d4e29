/*
 * Binds the six required views of the past-activities screen from a layout source into the
 * activity's fields, and clears them again. For each id, inject looks the view up through the
 * ButterKnife finder and casts it to the field's type. If a view is absent, it throws
 * IllegalStateException naming the field. It must run after the content view is set, and reset
 * nulls the same six fields.
 */
package com.selvevex.home.xjz.huo_dong_hui_gu;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hj.education.widget.MyGridView;
import com.hj.education.widget.MyHorizontalListView;
import com.midenor.mall.R;

public class XJZListHuoDongHuiGuActivity$$ViewInjector {
  /**
   * The first absent id stops the binding with an exception, leaving every later field in this
   * order unset.
   */
  public static void inject(ButterKnife.Finder finder, final XJZListHuoDongHuiGuActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558418' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPager = (ViewPager) view;
    view = finder.findById(source, R.id.iv_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558521' for field 'ivPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivPhone = (ImageView) view;
    view = finder.findById(source, R.id.gv_category);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558419' for field 'gvCategory' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvCategory = (MyGridView) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.lv_category);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558417' for field 'lvCategory' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvCategory = (MyHorizontalListView) view;
    view = finder.findById(source, R.id.ib_more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558416' for field 'ibMore' was not found. If this view is optional add '@Optional' annotation.");
    }
    // ibMore is declared as a plain View, so no cast is applied.
    target.ibMore = view;
  }

  /**
   * Drops the view references; any use of these fields after reset sees null.
   */
  public static void reset(XJZListHuoDongHuiGuActivity target) {
    target.viewPager = null;
    target.ivPhone = null;
    target.gvCategory = null;
    target.tvTopTitle = null;
    target.lvCategory = null;
    target.ibMore = null;
  }
}
