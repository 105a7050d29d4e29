/*
 * Binds the seven view fields of EducationImproveInformationActivity to views looked up by id in a
 * given source, and clears them again. inject finds each id through the ButterKnife finder, throws
 * IllegalStateException for the first id that yields no view, and casts each found view to its
 * field's type; reset sets the same seven fields back to null.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationImproveInformationActivity$$ViewInjector {
  /**
   * Fields are assigned one at a time in this order, so if a later lookup throws, the earlier
   * fields are already set and the later ones keep their old values. A found view of another type
   * fails the cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final EducationImproveInformationActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_school);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558434' for field 'tvSchool' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSchool = (TextView) view;
    view = finder.findById(source, R.id.tv_grade);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558439' for field 'tvGrade' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvGrade = (TextView) view;
    view = finder.findById(source, R.id.tv_area);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558581' for field 'tvArea' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvArea = (TextView) view;
    view = finder.findById(source, R.id.tv_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558415' for field 'edtName' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The field edtName is filled from the tv_name id and cast to EditText.
    target.edtName = (EditText) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.lv_choose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558583' for field 'lvChoose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvChoose = (ListView) view;
    view = finder.findById(source, R.id.tv_clazz);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558582' for field 'tvClazz' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvClazz = (TextView) view;
  }

  /**
   * Drops the view references; until inject runs again, code on the target that reads these fields
   * gets null.
   */
  public static void reset(EducationImproveInformationActivity target) {
    target.tvSchool = null;
    target.tvGrade = null;
    target.tvArea = null;
    target.edtName = null;
    target.tvTopTitle = null;
    target.lvChoose = null;
    target.tvClazz = null;
  }
}
