/*
 * Binds six TextViews of EducationSettingActivity's layout to its fields by id, and clears them in
 * reset. Each view is found through the Finder, checked for null and cast to TextView before it is
 * stored, so the fields are set in the order the lookups run.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationSettingActivity$$ViewInjector {
  /**
   * Checks the six required views in order; the first missing one throws and the rest are not
   * assigned.
   */
  public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.EducationSettingActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_contact_us);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558718' for field 'tvContactUs' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view with one of these ids that is not a TextView fails at this cast with
    // ClassCastException, not with the IllegalStateException above.
    target.tvContactUs = (TextView) view;
    // tv_top_title is the same id that EducationRecommendCodeActivity's injector binds for its
    // title.
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.tv_about_us);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558720' for field 'tvAboutUs' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAboutUs = (TextView) view;
    view = finder.findById(source, R.id.tv_app_version);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558721' for field 'tvAppVersion' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAppVersion = (TextView) view;
    view = finder.findById(source, R.id.tv_cache_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558719' for field 'tvCacheClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCacheClear = (TextView) view;
    view = finder.findById(source, R.id.tv_feedback);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558497' for field 'tvFeedback' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvFeedback = (TextView) view;
  }

  /**
   * Drops all six references, so inject must run again before these views are used.
   */
  public static void reset(com.midenor.mall.activity.EducationSettingActivity target) {
    target.tvContactUs = null;
    target.tvTopTitle = null;
    target.tvAboutUs = null;
    target.tvAppVersion = null;
    target.tvCacheClear = null;
    target.tvFeedback = null;
  }
}
