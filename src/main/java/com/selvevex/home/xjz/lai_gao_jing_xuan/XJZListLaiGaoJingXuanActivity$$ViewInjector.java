/*
 * Binds the four views that XJZListLaiGaoJingXuanActivity declares with @InjectView, and clears
 * them again. inject looks up each id in the source and throws IllegalStateException when a
 * required view is absent, so a layout without any of these ids fails at inject time rather than
 * later with a null field.
 */
package com.selvevex.home.xjz.lai_gao_jing_xuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

public class XJZListLaiGaoJingXuanActivity$$ViewInjector {
  /**
   * Each lookup overwrites the shared view local and is checked before the cast. The first missing
   * id aborts, leaving later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.xjz.lai_gao_jing_xuan.XJZListLaiGaoJingXuanActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = (LinearLayout) view;
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'lvNotice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvNotice = (PullableListView) view;
  }

  /**
   * Sets every bound field to null so that no view reference outlives the layout.
   */
  public static void reset(com.selvevex.home.xjz.lai_gao_jing_xuan.XJZListLaiGaoJingXuanActivity target) {
    target.tvTopTitle = null;
    target.refreshView = null;
    target.llEmpty = null;
    target.lvNotice = null;
  }
}
