/*
 * Binds the five views the fitness list activity uses, looking each up by id in the given source
 * and casting it to its field type; reset clears them again. A lookup that returns null throws
 * IllegalStateException naming the field, so a layout missing any of these ids fails at inject
 * time, before initView can touch the views.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

public class EducationFitNessListActivity$$ViewInjector {
    /**
     * Lookups run in field order, and the first missing view throws, so the fields after it stay
     * unassigned.
     */
    public static void inject(ButterKnife.Finder finder, final EducationFitNessListActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.content_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558408' for field 'lvFitNess' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.lvFitNess = (PullableListView) view;
        view = finder.findById(source, R.id.tv_top_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvTopTitle = (TextView) view;
        view = finder.findById(source, R.id.ll_empty);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.llEmpty = (LinearLayout) view;
        view = finder.findById(source, R.id.tv_empty);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558748' for field 'tvEmpty' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvEmpty = (TextView) view;
        view = finder.findById(source, R.id.refresh_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558407' for field 'refreshView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.refreshView = (PullToRefreshLayout) view;
    }

    /**
     * Nulls every bound field; the activity must not use these views again until inject runs once
     * more.
     */
    public static void reset(EducationFitNessListActivity target) {
        target.lvFitNess = null;
        target.tvTopTitle = null;
        target.llEmpty = null;
        target.tvEmpty = null;
        target.refreshView = null;
    }
}
