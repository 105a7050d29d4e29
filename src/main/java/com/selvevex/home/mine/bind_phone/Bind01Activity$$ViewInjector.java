/*
 * Binds the five views that Bind01Activity needs from a layout source into the activity's fields,
 * and clears them again. inject looks each one up in a fixed order and stops at the first that is
 * missing, while reset undoes every assignment.
 */
package com.selvevex.home.mine.bind_phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class Bind01Activity$$ViewInjector {
    /**
     * Each lookup goes through the Finder, so the same code serves any source it supports. A null
     * result throws IllegalStateException naming the field, and a view of the wrong type fails its
     * cast with ClassCastException, before any later field is set.
     */
    public static void inject(ButterKnife.Finder finder, Bind01Activity target, Object source) {
        View view;
        view = finder.findById(source, R.id.tv_code_tip);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558671' for field 'tvCodeTip' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvCodeTip = (TextView) view;
        view = finder.findById(source, R.id.tv_top_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvTopTitle = (TextView) view;
        view = finder.findById(source, R.id.btn_submit);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558509' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.btnSubmit = (Button) view;
        view = finder.findById(source, R.id.edt_code);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558566' for field 'edtCode' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.edtCode = (EditText) view;
        view = finder.findById(source, R.id.btn_code);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558565' for field 'btnCode' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.btnCode = (Button) view;
    }

    /**
     * Sets all five injected fields back to null so the activity no longer holds its views; inject
     * must run again before they are used.
     */
    public static void reset(Bind01Activity target) {
        target.tvCodeTip = null;
        target.tvTopTitle = null;
        target.btnSubmit = null;
        target.edtCode = null;
        target.btnCode = null;
    }
}
