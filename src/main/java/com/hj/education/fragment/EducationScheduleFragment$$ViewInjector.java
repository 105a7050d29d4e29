/*
 * Binds the views of EducationScheduleFragment's inflated layout to the fragment's package-private
 * fields, and clears them again. inject looks up 26 resource ids one after another through the
 * Finder. It throws IllegalStateException at the first id that is absent; otherwise it casts each
 * view and assigns it to the matching field. reset sets the same 26 fields back to null. The
 * fragment must run inject before any code that reads these fields without a null check.
 */
package com.hj.education.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

/**
 * Holds no state of its own: both methods are static and act only on the target passed in, so one
 * class serves every fragment instance.
 */
public class EducationScheduleFragment$$ViewInjector {
  /**
   * Precondition: source must be something the given Finder can search, such as the fragment's
   * inflated root view, and target must be the fragment that receives the views. The lookups run
   * in a fixed order that does not follow the layout; order only matters on failure, because
   * fields assigned before the failing lookup keep their new values when the exception propagates.
   */
  public static void inject(ButterKnife.Finder finder, final EducationScheduleFragment target, Object source) {
    View view;
    // A single local is reused for every lookup; each result is checked and stored before the next
    // findById overwrites it.
    view = finder.findById(source, R.id.bar04);
    // A missing id means the inflated layout lacks that view, so binding stops here at once
    // instead of leaving bar04 null for initView to dereference later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558715' for field 'bar04' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast expects a LinearLayout under this id; any other widget type fails here with
    // ClassCastException rather than when the field is first used.
    target.bar04 = (LinearLayout) view;
    view = finder.findById(source, R.id.bar03);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558706' for field 'bar03' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bar03 = (LinearLayout) view;
    view = finder.findById(source, R.id.kc09);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558714' for field 'kc09' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The kc and kct fields all take TextViews, so each of these casts fails the same way if the
    // layout places another widget type under the id.
    target.kc09 = (TextView) view;
    view = finder.findById(source, R.id.kc06);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558711' for field 'kc06' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kc06 = (TextView) view;
    view = finder.findById(source, R.id.kct09);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558710' for field 'kct09' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kct09 = (TextView) view;
    // Here the id name and the field name differ: R.id.tv_empty is stored in tvEmpty, and
    // R.id.ll_empty further down in llEmpty.
    view = finder.findById(source, R.id.tv_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558748' for field 'tvEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEmpty = (TextView) view;
    view = finder.findById(source, R.id.kc04);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558704' for field 'kc04' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kc04 = (TextView) view;
    view = finder.findById(source, R.id.kct06);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558707' for field 'kct06' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kct06 = (TextView) view;
    view = finder.findById(source, R.id.kct03);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558699' for field 'kct03' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kct03 = (TextView) view;
    view = finder.findById(source, R.id.kct10);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558716' for field 'kct10' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kct10 = (TextView) view;
    view = finder.findById(source, R.id.kct04);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558700' for field 'kct04' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kct04 = (TextView) view;
    view = finder.findById(source, R.id.kc08);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558713' for field 'kc08' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kc08 = (TextView) view;
    view = finder.findById(source, R.id.kc10);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558717' for field 'kc10' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kc10 = (TextView) view;
    // llEmpty is a LinearLayout like the four bar fields; the fragment toggles it between VISIBLE
    // and GONE, so a wrong type would break those calls too.
    view = finder.findById(source, R.id.ll_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558747' for field 'llEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llEmpty = (LinearLayout) view;
    view = finder.findById(source, R.id.kct07);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558708' for field 'kct07' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kct07 = (TextView) view;
    view = finder.findById(source, R.id.kc02);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558702' for field 'kc02' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kc02 = (TextView) view;
    view = finder.findById(source, R.id.kc03);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558703' for field 'kc03' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kc03 = (TextView) view;
    view = finder.findById(source, R.id.bar02);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558697' for field 'bar02' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bar02 = (LinearLayout) view;
    // The ten kct fields are looked up interleaved with the kc fields; a missing kct id stops
    // binding just like a missing kc id.
    view = finder.findById(source, R.id.kct01);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558695' for field 'kct01' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kct01 = (TextView) view;
    view = finder.findById(source, R.id.kct05);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558701' for field 'kct05' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kct05 = (TextView) view;
    view = finder.findById(source, R.id.kc01);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558696' for field 'kc01' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kc01 = (TextView) view;
    view = finder.findById(source, R.id.bar01);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558694' for field 'bar01' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bar01 = (LinearLayout) view;
    view = finder.findById(source, R.id.kc07);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558712' for field 'kc07' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kc07 = (TextView) view;
    view = finder.findById(source, R.id.kc05);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558705' for field 'kc05' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kc05 = (TextView) view;
    view = finder.findById(source, R.id.kct08);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558709' for field 'kct08' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kct08 = (TextView) view;
    view = finder.findById(source, R.id.kct02);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558698' for field 'kct02' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.kct02 = (TextView) view;
  }

  /**
   * Clears, in the order inject set them, every field that inject set, so the fragment no longer
   * refers to views of a discarded layout. Afterwards refreshUI and refreshUIKC write nothing
   * because of their null checks, but initView would throw NullPointerException.
   */
  public static void reset(EducationScheduleFragment target) {
    target.bar04 = null;
    target.bar03 = null;
    target.kc09 = null;
    target.kc06 = null;
    target.kct09 = null;
    target.tvEmpty = null;
    target.kc04 = null;
    target.kct06 = null;
    target.kct03 = null;
    target.kct10 = null;
    target.kct04 = null;
    target.kc08 = null;
    target.kc10 = null;
    target.llEmpty = null;
    target.kct07 = null;
    target.kc02 = null;
    target.kc03 = null;
    target.bar02 = null;
    target.kct01 = null;
    target.kct05 = null;
    target.kc01 = null;
    target.bar01 = null;
    target.kc07 = null;
    target.kc05 = null;
    target.kct08 = null;
    target.kct02 = null;
  }
}
