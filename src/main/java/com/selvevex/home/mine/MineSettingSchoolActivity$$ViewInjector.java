/*
 * Binds the four @InjectView fields of MineSettingSchoolActivity by id. inject looks up each id in
 * source through the finder, casts the view to the field's type and assigns it, and throws an
 * IllegalStateException at the first required view that is missing. reset sets the same fields
 * back to null. The activity calls ButterKnife.inject(this) right after setContentView, so that
 * layout must hold every id.
 */
package com.selvevex.home.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class MineSettingSchoolActivity$$ViewInjector {
  /**
   * Fields are filled in order, so a missing view leaves the earlier fields set and the later ones
   * null.
   */
  public static void inject(ButterKnife.Finder finder, final MineSettingSchoolActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.et_setting_school);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558515' for field 'etSettingSchool' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.etSettingSchool = (EditText) view;
    view = finder.findById(source, R.id.lv_result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558516' for field 'lvResult' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvResult = (ListView) view;
    view = finder.findById(source, R.id.tv_setting_school);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558499' for field 'tvSettingSchool' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSettingSchool = (TextView) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
  }

  /**
   * After reset, any code that reaches these fields gets a null reference.
   */
  public static void reset(MineSettingSchoolActivity target) {
    target.etSettingSchool = null;
    target.lvResult = null;
    target.tvSettingSchool = null;
    target.tvTopTitle = null;
  }
}
