/*
 * Binds the welcome screen's view pager and page indicator to the activity's fields by resource
 * id. It throws IllegalStateException when either view is absent from the layout, and reset()
 * clears both fields again.
 */
package com.midenor.mall.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.midenor.mall.R;

public class EducationWelcomePageActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.EducationWelcomePageActivity target, Object source) {
        View view;
        // Each view is looked up through the finder on the given source, then cast to the field's
        // type.
        view = finder.findById(source, R.id.view_pager);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558418' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.viewPager = (ViewPager) view;
        view = finder.findById(source, R.id.pager_indicator);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558446' for field 'pagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.pagerIndicator = (CirclePageIndicator) view;
    }

    public static void reset(com.midenor.mall.activity.EducationWelcomePageActivity target) {
        // Nulls both fields so the activity no longer holds references to the views.
        target.viewPager = null;
        target.pagerIndicator = null;
    }
}
