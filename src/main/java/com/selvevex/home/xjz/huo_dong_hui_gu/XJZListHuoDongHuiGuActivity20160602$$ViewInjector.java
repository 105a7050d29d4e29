/*
 * Binds the five views that XJZListHuoDongHuiGuActivity20160602 uses to its fields by resource id,
 * and unbinds them again. inject looks each id up in source through the finder and casts the view
 * to the field's type. It stops with an IllegalStateException naming the field at the first id
 * that is not found. It therefore only works once the layout holding these ids is in place. reset
 * sets the same five fields back to null.
 */
package com.selvevex.home.xjz.huo_dong_hui_gu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

public class XJZListHuoDongHuiGuActivity20160602$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final XJZListHuoDongHuiGuActivity20160602 target, Object source) {
    View view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      // A missing view fails at once, so the activity never runs with a null field for any of
      // these views.
      throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.iv_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558521' for field 'ivPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivPhone = (ImageView) view;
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
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'lvNotice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The content_view id is bound to the field lvNotice, so the list's id and the field name
    // differ.
    target.lvNotice = (PullableListView) view;
  }

  /**
   * Clears every field that inject set, so the activity no longer holds on to the views after
   * unbinding.
   */
  public static void reset(XJZListHuoDongHuiGuActivity20160602 target) {
    target.refreshView = null;
    target.ivPhone = null;
    target.llEmpty = null;
    target.tvTopTitle = null;
    target.lvNotice = null;
  }
}
