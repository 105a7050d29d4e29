/*
 * Binds the five bottom-tab images of the main screen to its fields, and clears them again. inject
 * looks each one up by id through the finder in the order 0, 1, 3, 4, 2, the same order in which
 * the fields are declared. It throws IllegalStateException at the first image that is missing, and
 * any fields bound earlier stay set. reset nulls all five in the same order.
 */
package com.selvevex.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvevex.main.EducationMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.iv_tab_0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558596' for field 'ivTab0' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each lookup reuses the single view variable; the cast to ImageView fails with
    // ClassCastException if the layout holds another view type at that id.
    target.ivTab0 = (ImageView) view;
    view = finder.findById(source, R.id.iv_tab_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558597' for field 'ivTab1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivTab1 = (ImageView) view;
    view = finder.findById(source, R.id.iv_tab_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558599' for field 'ivTab3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivTab3 = (ImageView) view;
    view = finder.findById(source, R.id.iv_tab_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558600' for field 'ivTab4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivTab4 = (ImageView) view;
    view = finder.findById(source, R.id.iv_tab_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558598' for field 'ivTab2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivTab2 = (ImageView) view;
  }

  public static void reset(com.selvevex.main.EducationMainActivity target) {
    target.ivTab0 = null;
    target.ivTab1 = null;
    target.ivTab3 = null;
    target.ivTab4 = null;
    target.ivTab2 = null;
  }
}
