/*
 * Binds the image pager activity's two title-bar texts and its pager, looking each up by id in the
 * given source; reset clears them. A null lookup throws IllegalStateException naming the field, so
 * the layout must contain all three ids or inject fails before initView runs.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hj.education.widget.HackyViewPager;
import com.midenor.mall.R;

public class EducationImageViewPagerActivity$$ViewInjector {
    /**
     * Fields are assigned one by one, so a throw leaves the later fields null.
     */
    public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.EducationImageViewPagerActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.tv_right);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558487' for field 'tvTopRightText' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvTopRightText = (TextView) view;
        view = finder.findById(source, R.id.tv_top_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvTopTitle = (TextView) view;
        view = finder.findById(source, R.id.view_pager);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558418' for field 'hackyViewPager' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.hackyViewPager = (HackyViewPager) view;
    }

    /**
     * After reset, the activity's view fields stay null until inject runs again.
     */
    public static void reset(com.midenor.mall.activity.EducationImageViewPagerActivity target) {
        target.tvTopRightText = null;
        target.tvTopTitle = null;
        target.hackyViewPager = null;
    }
}
