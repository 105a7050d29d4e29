/*
 * Binds the login screen's views into EducationLoginActivity's fields. inject looks up each id
 * through the given finder, throws IllegalStateException when one is missing, and casts the view
 * to the field's type; reset nulls the same four fields. inject only works once the layout holding
 * these ids is set, which onCreate arranges by calling setContentView before ButterKnife.inject.
 */
package com.selvevex.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midenor.mall.R;

public class EducationLoginActivity$$ViewInjector {
    /**
     * The one view variable is reused for every lookup. Each null check comes before its cast, so
     * a missing id fails here with a message naming the field, not later in the activity.
     */
    public static void inject(ButterKnife.Finder finder, final com.selvevex.login.EducationLoginActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.tv_top_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558522' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvTopTitle = (TextView) view;
        view = finder.findById(source, R.id.btn_register);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558592' for field 'btnRegister' was not found. If this view is optional add '@Optional' annotation.");
        }
        // btnRegister is declared as a plain View, so no cast is applied and a view of any type
        // with this id is accepted.
        target.btnRegister = view;
        view = finder.findById(source, R.id.edt_password);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558511' for field 'edtPassword' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.edtPassword = (EditText) view;
        view = finder.findById(source, R.id.edt_account);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131558423' for field 'edtAccount' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.edtAccount = (EditText) view;
    }

    /**
     * Clears every reference inject assigned; the fields stay null until inject runs again.
     */
    public static void reset(com.selvevex.login.EducationLoginActivity target) {
        target.tvTopTitle = null;
        target.btnRegister = null;
        target.edtPassword = null;
        target.edtAccount = null;
    }
}
