/*
 * Fills the six view fields of the latest-activity screen from its layout. Each view is looked up
 * by id through the given finder and cast to its field's type. reset clears the same fields again.
 */
package com.selvevex.home.xjz.huo_dong_zui_xin;

import android.view.View;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class XJZListZuiXinHuoDongActivity$$ViewInjector {
  /**
   * Works in a fixed order: find the view, fail if it is absent, then cast and assign. A missing
   * id stops the binding at that field with an IllegalStateException naming it, so fields after it
   * stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.lv_category);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558417' for field 'lvCategory' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvCategory = (com.hj.education.widget.MyHorizontalListView) view;
    view = finder.findById(source, R.id.gv_category);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558419' for field 'gvCategory' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvCategory = (com.hj.education.widget.MyGridView) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.iv_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558521' for field 'ivPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivPhone = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558418' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findById(source, R.id.ib_more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558416' for field 'ibMore' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Stored as a plain View, so this is the only field assigned without a cast.
    target.ibMore = view;
  }

  /**
   * Sets all six fields that inject fills back to null.
   */
  public static void reset(com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongActivity target) {
    target.lvCategory = null;
    target.gvCategory = null;
    target.tvTopTitle = null;
    target.ivPhone = null;
    target.viewPager = null;
    target.ibMore = null;
  }
}
