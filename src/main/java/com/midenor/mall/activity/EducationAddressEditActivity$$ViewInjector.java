/*
 * Binds the views of the address-edit screen into the activity's fields and later clears them.
 * inject looks up each view id through the Finder against source, throws IllegalStateException as
 * soon as one is missing, and casts each found view to its field's widget type. reset sets the
 * same thirteen fields back to null.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationAddressEditActivity$$ViewInjector {
  /**
   * Steps run one at a time, so if a lookup fails, the fields assigned before it stay set and the
   * ones after it stay untouched. A view whose class does not match its field's type fails at the
   * cast with ClassCastException, not with the IllegalStateException below.
   */
  public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.EducationAddressEditActivity target, Object source) {
    // One local is reused for every lookup; each view is stored in its field right after its own
    // null check.
    View view;
    view = finder.findById(source, R.id.consignee);
    if (view == null) {
      // Each view bound here is required; there is no path that skips a missing view and carries
      // on.
      throw new IllegalStateException("Required view with id '2131558536' for field 'mEdtConsignee' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mEdtConsignee = (EditText) view;
    view = finder.findById(source, R.id.code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558546' for field 'mEdtCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mEdtCode = (EditText) view;
    view = finder.findById(source, R.id.mobile_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558538' for field 'mImgMobileClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImgMobileClear = (ImageView) view;
    view = finder.findById(source, R.id.save);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558533' for field 'mBtnSave' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnSave = (Button) view;
    view = finder.findById(source, R.id.address_detail_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558542' for field 'mImgDetailClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImgDetailClear = (ImageView) view;
    view = finder.findById(source, R.id.common_address);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558547' for field 'mTvCommonAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTvCommonAddress = (TextView) view;
    view = finder.findById(source, R.id.province);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558540' for field 'mTvProvince' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTvProvince = (TextView) view;
    view = finder.findById(source, R.id.mobile);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558539' for field 'mEdtMobile' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mEdtMobile = (EditText) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'mTopTitleView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitleView = (TextView) view;
    view = finder.findById(source, R.id.code_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558545' for field 'mImgCodeClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImgCodeClear = (ImageView) view;
    view = finder.findById(source, R.id.address_detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558543' for field 'mEdtDetail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mEdtDetail = (EditText) view;
    view = finder.findById(source, R.id.delete);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558548' for field 'mBtnDelete' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The delete control is bound as a TextView, so any TextView subclass in the layout, Button
    // included, passes the cast.
    target.mBtnDelete = (TextView) view;
    view = finder.findById(source, R.id.consignee_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558535' for field 'mImgConsigneeClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImgConsigneeClear = (ImageView) view;
  }

  /**
   * After this runs, the activity's code can no longer touch these views without a
   * NullPointerException. So it belongs only where the views are no longer used.
   */
  public static void reset(com.midenor.mall.activity.EducationAddressEditActivity target) {
    target.mEdtConsignee = null;
    target.mEdtCode = null;
    target.mImgMobileClear = null;
    target.mBtnSave = null;
    target.mImgDetailClear = null;
    target.mTvCommonAddress = null;
    target.mTvProvince = null;
    target.mEdtMobile = null;
    target.mTopTitleView = null;
    target.mImgCodeClear = null;
    target.mEdtDetail = null;
    target.mBtnDelete = null;
    target.mImgConsigneeClear = null;
  }
}
