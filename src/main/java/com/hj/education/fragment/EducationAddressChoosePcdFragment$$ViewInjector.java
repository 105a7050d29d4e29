/*
 * ButterKnife binding for the area chooser fragment: inject finds the list view in the inflated
 * source and stores it in the target, and reset clears it again.
 */
package com.hj.education.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationAddressChoosePcdFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.hj.education.fragment.EducationAddressChoosePcdFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.listview);
    // A missing view fails right away at injection instead of later as a null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131558692' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (ListView) view;
  }

  public static void reset(com.hj.education.fragment.EducationAddressChoosePcdFragment target) {
    target.mListView = null;
  }
}
