/*
 * Binds and unbinds the eleven views of EducationAddressAddActivity for ButterKnife. inject
 * resolves each id against source through the finder and throws IllegalStateException naming the
 * field as soon as one is missing; otherwise it casts the view and stores it in the activity's
 * package-visible field. reset nulls the same eleven fields. Lookups do not depend on each other,
 * so their order only decides which fields are already set when a lookup fails.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationAddressAddActivity$$ViewInjector {
  /**
   * The activity calls ButterKnife.inject after setContentView, so the layout's views exist when
   * these lookups run; none of them is optional.
   */
  public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.EducationAddressAddActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.address_detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558543' for field 'edtDetail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtDetail = (EditText) view;
    // tvProvince is a TextView, not an EditText, and the activity relies on that to send its
    // validation failure to a toast instead of setError.
    view = finder.findById(source, R.id.province);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558540' for field 'tvProvince' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvProvince = (TextView) view;
    // The four clear icons are bound like the inputs, so a missing icon fails injection even
    // though the activity only toggles their visibility.
    view = finder.findById(source, R.id.consignee_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558535' for field 'ivConsigneeClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivConsigneeClear = (ImageView) view;
    view = finder.findById(source, R.id.mobile_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558538' for field 'ivMobileClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivMobileClear = (ImageView) view;
    view = finder.findById(source, R.id.consignee);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558536' for field 'edtConsignee' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtConsignee = (EditText) view;
    view = finder.findById(source, R.id.common_address);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558547' for field 'tvCommonAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The activity uses tvCommonAddress as a toggle whose selected state becomes the isDefault
    // flag.
    target.tvCommonAddress = (TextView) view;
    view = finder.findById(source, R.id.address_detail_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558542' for field 'ivDetailClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivDetailClear = (ImageView) view;
    view = finder.findById(source, R.id.mobile);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558539' for field 'edtMobile' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtMobile = (EditText) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    // edtCode carries no validation annotation in the activity, yet its view is still required
    // here.
    view = finder.findById(source, R.id.code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558546' for field 'edtCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtCode = (EditText) view;
    view = finder.findById(source, R.id.code_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558545' for field 'ivCodeClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivCodeClear = (ImageView) view;
  }

  /**
   * Clears every bound field, so the activity holds no view references afterwards.
   */
  public static void reset(com.midenor.mall.activity.EducationAddressAddActivity target) {
    target.edtDetail = null;
    target.tvProvince = null;
    target.ivConsigneeClear = null;
    target.ivMobileClear = null;
    target.edtConsignee = null;
    target.tvCommonAddress = null;
    target.ivDetailClear = null;
    target.edtMobile = null;
    target.tvTopTitle = null;
    target.edtCode = null;
    target.ivCodeClear = null;
  }
}
