/*
 * Binds and unbinds the four views of EducationAboutUsActivity for ButterKnife. inject looks up
 * each id in source through the finder and writes the view to the matching package-visible field,
 * and reset nulls those same fields. All four lookups are required, so a missing id stops
 * injection with IllegalStateException before later fields are set.
 */
package com.midenor.mall.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationAboutUsActivity$$ViewInjector {
  /**
   * Runs in bar, webView, tvClose, tvTopTitle order, so a failure leaves every field after it
   * unassigned; the casts assume the layout uses those widget types.
   */
  public static void inject(ButterKnife.Finder finder, final com.midenor.mall.activity.EducationAboutUsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pb_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558530' for field 'bar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bar = (ProgressBar) view;
    view = finder.findById(source, R.id.webview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558531' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.webView = (WebView) view;
    view = finder.findById(source, R.id.tv_close);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558529' for field 'tvClose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvClose = (TextView) view;
    view = finder.findById(source, R.id.tv_top_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
  }

  public static void reset(com.midenor.mall.activity.EducationAboutUsActivity target) {
    target.bar = null;
    target.webView = null;
    target.tvClose = null;
    target.tvTopTitle = null;
  }
}
