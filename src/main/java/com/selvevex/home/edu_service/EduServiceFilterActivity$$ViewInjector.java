/*
 * Binds four required views of the filter activity to its fields by resource id, and clears them
 * again. inject looks up each one through the ButterKnife finder, casts it, and throws
 * IllegalStateException naming the field if a lookup returns null. reset nulls the same four
 * fields.
 */
package com.selvevex.home.edu_service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EduServiceFilterActivity$$ViewInjector {
  /**
   * Binding stops at the first missing id. Fields looked up earlier keep their values and later
   * ones are left unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvevex.home.edu_service.EduServiceFilterActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.lv_clazz);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558559' for field 'lvClazz' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvClazz = (ListView) view;
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = (LinearLayout) view;
    view = finder.findById(source, R.id.lv_grade);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558558' for field 'lvGrade' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvGrade = (ListView) view;
  }

  /**
   * Clears exactly the four fields that inject sets.
   */
  public static void reset(com.selvevex.home.edu_service.EduServiceFilterActivity target) {
    target.tvTopTitle = null;
    target.lvClazz = null;
    target.llEmpty = null;
    target.lvGrade = null;
  }
}
