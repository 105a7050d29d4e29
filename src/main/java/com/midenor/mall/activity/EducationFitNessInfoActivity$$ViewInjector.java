/*
 * Binds the fitness-report screen's fourteen TextViews into fields of the activity, and clears
 * them again. inject looks up each id in the source through the Finder. It throws
 * IllegalStateException naming the field and its numeric id when a lookup returns null, and
 * otherwise casts the view to TextView. reset sets the same fourteen fields back to null.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public  class EducationFitNessInfoActivity$$ViewInjector {
  /**
   * The lookups run in a fixed sequence that differs from the activity's field declaration order.
   * They are independent of each other, but the first missing id stops the method. Fields looked
   * up earlier stay assigned and later ones are left untouched, so the target can end up partly
   * bound.
   */
  public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.EducationFitNessInfoActivity target, Object source) {
    View view;
    // Each block follows the same three steps: find, reject null, cast. A view of another class
    // fails at the cast with ClassCastException.
    view = finder.findById(source, R.id.tv_kilometre);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558577' for field 'tvKilometre' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvKilometre = (TextView) view;
    view = finder.findById(source, R.id.tv_jump_rope);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558575' for field 'tvJumpRope' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvJumpRope = (TextView) view;
    view = finder.findById(source, R.id.tv_fifty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558571' for field 'tvFifty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvFifty = (TextView) view;
    view = finder.findById(source, R.id.tv_eight_hundred);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558576' for field 'tvEightHundred' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEightHundred = (TextView) view;
    // tv_top_title is also bound by the find-password screen's injector, so each of the two
    // layouts must contain a view with this id.
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.tv_seat);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558572' for field 'tvSeat' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSeat = (TextView) view;
    view = finder.findById(source, R.id.tv_weight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558569' for field 'tvWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvWeight = (TextView) view;
    view = finder.findById(source, R.id.tv_sit_up);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558574' for field 'tvSitUp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSitUp = (TextView) view;
    // tv_username and tv_name are separate ids bound to separate fields. The activity fills one
    // with the formatted student name and the other with the report name.
    view = finder.findById(source, R.id.tv_username);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558489' for field 'tvUsername' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUsername = (TextView) view;
    view = finder.findById(source, R.id.tv_lung);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558570' for field 'tvLung' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvLung = (TextView) view;
    view = finder.findById(source, R.id.tv_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558415' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    view = finder.findById(source, R.id.tv_four_hundred);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558573' for field 'tvFourHundred' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvFourHundred = (TextView) view;
    view = finder.findById(source, R.id.tv_pull_up);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558578' for field 'tvPullUp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPullUp = (TextView) view;
    // Last lookup; once it passes, every field cleared in reset has been assigned.
    view = finder.findById(source, R.id.tv_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558568' for field 'tvHeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvHeight = (TextView) view;
  }

  /**
   * Clears exactly the fields inject assigns; the activity's later access to them would throw
   * NullPointerException until inject runs again.
   */
  public static void reset(com.midenor.mall.activity.EducationFitNessInfoActivity target) {
    target.tvKilometre = null;
    target.tvJumpRope = null;
    target.tvFifty = null;
    target.tvEightHundred = null;
    target.tvTopTitle = null;
    target.tvSeat = null;
    target.tvWeight = null;
    target.tvSitUp = null;
    target.tvUsername = null;
    target.tvLung = null;
    target.tvName = null;
    target.tvFourHundred = null;
    target.tvPullUp = null;
    target.tvHeight = null;
  }
}
