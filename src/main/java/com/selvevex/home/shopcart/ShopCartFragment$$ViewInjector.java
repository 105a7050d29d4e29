/*
 * Binds the twelve views ShopCartFragment uses from an inflated layout into its fields, and clears
 * them again. inject looks each one up through the Finder in a fixed order and throws at the first
 * missing one, while reset nulls every field it set.
 */
package com.selvevex.home.shopcart;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

public class ShopCartFragment$$ViewInjector {
    /**
     * A null lookup throws IllegalStateException naming the field. Fields declared as plain View
     * accept whatever view has the id, while typed fields are cast and throw ClassCastException if
     * the layout holds another type.
     */
    public static void inject(ButterKnife.Finder finder, ShopCartFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.iv_back);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558517' for field 'ivBack' was not found. If this view is optional add '@Optional' annotation.");
        }
        // ivBack, ivSelectAll, view1, llEmpty and btnEmpty are kept as plain View, so any widget
        // class at these ids is accepted.
        target.ivBack = view;
        view = finder.findById(source, R.id.iv_select_all);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558724' for field 'ivSelectAll' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.ivSelectAll = view;
        view = finder.findById(source, R.id.view1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558723' for field 'view1' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.view1 = view;
        view = finder.findById(source, R.id.tv_right);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558487' for field 'tvRight' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvRight = (TextView) view;
        view = finder.findById(source, R.id.tv_total);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558725' for field 'tvTotal' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvTotal = (TextView) view;
        view = finder.findById(source, R.id.tv_top_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvTopTitle = (TextView) view;
        view = finder.findById(source, R.id.refresh_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The refresh container must be a PullToRefreshLayout for this cast to succeed, since the
        // fragment registers its refresh listener on it.
        target.refreshView = (PullToRefreshLayout) view;
        view = finder.findById(source, R.id.ll_empty);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.llEmpty = view;
        // The content_view id fills the lvContent field, so the message names lvContent rather
        // than the id.
        view = finder.findById(source, R.id.content_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558408' for field 'lvContent' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The list must be a PullableListView, because the fragment calls its pull-control
        // methods.
        target.lvContent = (PullableListView) view;
        view = finder.findById(source, R.id.btn_empty);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558749' for field 'btnEmpty' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.btnEmpty = view;
        view = finder.findById(source, R.id.tv_billing);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558726' for field 'tvBilling' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvBilling = (TextView) view;
        view = finder.findById(source, R.id.tv_empty);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558748' for field 'tvEmpty' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvEmpty = (TextView) view;
    }

    /**
     * Nulls all twelve fields so the fragment drops its view references; inject must run again
     * before they are used.
     */
    public static void reset(ShopCartFragment target) {
        target.ivBack = null;
        target.ivSelectAll = null;
        target.view1 = null;
        target.tvRight = null;
        target.tvTotal = null;
        target.tvTopTitle = null;
        target.refreshView = null;
        target.llEmpty = null;
        target.lvContent = null;
        target.btnEmpty = null;
        target.tvBilling = null;
        target.tvEmpty = null;
    }
}
