/*
 * Binds the three views that XJZListHuoDongHuiGuFragment uses to its fields by resource id. Each
 * view is looked up in source, cast to its field's type, and a missing one raises an
 * IllegalStateException naming the field. reset sets the same three fields back to null.
 */
package com.selvevex.home.xjz.huo_dong_hui_gu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

public class XJZListHuoDongHuiGuFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final XJZListHuoDongHuiGuFragment target, Object source) {
    View view;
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
    // The content_view id is bound to the lvNotice field.
    view = finder.findById(source, R.id.content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558408' for field 'lvNotice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvNotice = (PullableListView) view;
  }

  public static void reset(XJZListHuoDongHuiGuFragment target) {
    target.refreshView = null;
    target.llEmpty = null;
    target.lvNotice = null;
  }
}
