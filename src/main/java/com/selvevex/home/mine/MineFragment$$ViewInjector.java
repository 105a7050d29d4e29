/*
 * Fills MineFragment's five annotated fields from the views found in source, and reset nulls them
 * again.
 */
package com.selvevex.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

/**
 * Binds the photo, the user's three texts and the improve-information row; each one is required,
 * and the first missing id throws IllegalStateException.
 */
public class MineFragment$$ViewInjector {
  /**
   * Each field is assigned before the next lookup. An exception partway leaves the earlier fields
   * set and the later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final MineFragment target, Object source) {
    View view;
    // source is the fragment's inflated root, passed in by ButterKnife.inject(this, view) in
    // onCreateView.
    view = finder.findById(source, R.id.iv_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558750' for field 'ivPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivPhoto = (ImageView) view;
    view = finder.findById(source, R.id.tv_username);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558489' for field 'tvUsername' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUsername = (TextView) view;
    view = finder.findById(source, R.id.tv_school_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558751' for field 'tvSchoolName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSchoolName = (TextView) view;
    view = finder.findById(source, R.id.tv_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558624' for field 'tvPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPhone = (TextView) view;
    // tv_improve_information is also in MineFragment's ROW_IDS, so this same view gets both this
    // field and a click listener.
    view = finder.findById(source, R.id.tv_improve_information);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558752' for field 'tvImproveInformation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvImproveInformation = (TextView) view;
  }

  /**
   * Sets all five fields to null without any lookup, so it can run whether or not inject
   * completed.
   */
  public static void reset(MineFragment target) {
    target.ivPhoto = null;
    target.tvUsername = null;
    target.tvSchoolName = null;
    target.tvPhone = null;
    target.tvImproveInformation = null;
  }
}
