/*
 * Binds the five TextViews of EducationSettingFragment's layout to its fields and clears them
 * again. inject looks up each id with the Finder, stops with IllegalStateException at the first
 * missing view, and casts the rest to TextView; reset nulls the same five fields.
 */
package com.hj.education.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationSettingFragment$$ViewInjector {
  /**
   * The fragment reaches this method through ButterKnife.inject(this, view), so source is its
   * inflated root view.
   */
  public static void inject(ButterKnife.Finder finder, final EducationSettingFragment target, Object source) {
    View view;
    // The order of lookups matters only on failure: fields bound before a missing id stay assigned
    // when the exception propagates.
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
    view = finder.findById(source, R.id.tv_about_us);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558720' for field 'tvAboutUs' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAboutUs = (TextView) view;
    view = finder.findById(source, R.id.tv_contact_us);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558718' for field 'tvContactUs' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvContactUs = (TextView) view;
  }

  /**
   * After this, the fragment's initView and setValue would throw NullPointerException, since they
   * use these fields without null checks.
   */
  public static void reset(EducationSettingFragment target) {
    target.tvAppVersion = null;
    target.tvCacheClear = null;
    target.tvFeedback = null;
    target.tvAboutUs = null;
    target.tvContactUs = null;
  }
}
