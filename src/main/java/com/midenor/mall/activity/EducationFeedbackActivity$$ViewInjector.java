/*
 * Binds the feedback screen's title view, first calling the base gallery binder for the inherited
 * fields, and reset also clears through the base binder first. A missing title view throws an
 * IllegalStateException naming the field.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvevex.activity.base.BaseGralleryActivity$$ViewInjector;
import com.midenor.mall.R;

public class EducationFeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EducationFeedbackActivity target, Object source) {
    BaseGralleryActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
  }

  public static void reset(EducationFeedbackActivity target) {
    BaseGralleryActivity$$ViewInjector.reset(target);

    target.tvTopTitle = null;
  }
}
