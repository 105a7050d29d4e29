/*
 * Binds tvResultTip and tvTopTitle of EducationRegister03Activity, and nulls them again in reset.
 */
package com.selvevex.register;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

/**
 * Don't modify!!!
 */
public class EducationRegister03Activity$$ViewInjector {
  /**
   * A missing view throws IllegalStateException and a view of the wrong class fails the cast. The
   * first field stays set if the second lookup fails.
   */
  public static void inject(ButterKnife.Finder finder, final EducationRegister03Activity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_result_tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558672" + "' for field 'tvResultTip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvResultTip = (TextView) view;

    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + "2131558522" + "' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
  }

  /**
   * After this, the activity must not use either view until inject runs again.
   */
  public static void reset(EducationRegister03Activity target) {
    target.tvResultTip = null;
    target.tvTopTitle = null;
  }
}
