/*
 * Binds the five views that BaseGralleryActivity marks for injection, looking each up by resource
 * id through the Finder and casting it to its field's type, and clears those fields again in
 * reset.
 */
package com.selvevex.activity.base;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.hj.education.widget.MyGridView;
import com.midenor.mall.R;

/** ViewInjector编译单元 */
public class BaseGralleryActivity$$ViewInjector {
  /**
   * Source is the object the Finder searches; views are bound in order, so a missing view stops
   * binding and fields set before it stay set.
   */
  public static void inject(ButterKnife.Finder finder, final BaseGralleryActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.edt_content);
    // Throwing here, rather than leaving the field null, makes a layout without this id fail at
    // bind time instead of at first use.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558564' for field 'edtContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtContent = (EditText) view;
    view = finder.findById(source, R.id.edt_content_temp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558563' for field 'edtContentTemp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtContentTemp = (EditText) view;
    view = finder.findById(source, R.id.gv_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558562' for field 'gvPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvPhoto = (MyGridView) view;
    view = finder.findById(source, R.id.ll_photo_cover);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558740' for field 'llCover' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llCover = (LinearLayout) view;
    view = finder.findById(source, R.id.rl_photo_cover);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558739' for field 'rlCover' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rlCover = (RelativeLayout) view;
  }

  /**
   * Nulls every bound field so the activity no longer holds references to the views of its layout.
   */
  public static void reset(BaseGralleryActivity target) {
    target.edtContent = null;
    target.edtContentTemp = null;
    target.gvPhoto = null;
    target.llCover = null;
    target.rlCover = null;
  }
}
