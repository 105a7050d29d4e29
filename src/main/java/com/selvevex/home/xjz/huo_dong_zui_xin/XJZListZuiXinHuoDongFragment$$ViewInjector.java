/*
 * Fills the three view fields of one latest-activity page from its root view. Each view is found
 * by id, checked and cast, and reset clears them.
 */
package com.selvevex.home.xjz.huo_dong_zui_xin;

import android.view.View;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class XJZListZuiXinHuoDongFragment$$ViewInjector {
  /**
   * Binds the empty view, the pull-to-refresh layout and the list, in that order; a missing id
   * throws IllegalStateException and stops at that field.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (com.jingchen.pulltorefresh.PullToRefreshLayout) view;
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'lvNotice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The list field is bound to the content_view id, which is the pullable list inside the
    // refresh layout.
    target.lvNotice = (com.jingchen.pulltorefresh.pullableview.PullableListView) view;
  }

  /**
   * Sets the three bound fields back to null.
   */
  public static void reset(com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongFragment target) {
    target.llEmpty = null;
    target.refreshView = null;
    target.lvNotice = null;
  }
}
