/*
 * Binds EducationSearchActivity's result list and search field to its fields by id, and clears
 * them in reset. inject checks lv_result first and then search, and a missing view throws
 * IllegalStateException before the later field is set.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.EducationSearchActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.lv_result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558516' for field 'lvResult' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvResult = (ListView) view;
    view = finder.findById(source, R.id.search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558676' for field 'search' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search = (EditText) view;
  }

  /**
   * Nulls both fields so the activity no longer holds the views.
   */
  public static void reset(com.midenor.mall.activity.EducationSearchActivity target) {
    target.lvResult = null;
    target.search = null;
  }
}
