/*
 * Modal loading dialog with one message line. onCreate inflates the layout, looks up the message
 * view and blocks cancel by back press or outside touch. The message view exists only once
 * onCreate has run during the first show, so the show overloads call super.show before setting
 * text. Exceptions from show and dismiss are caught and their stack traces printed.
 */
package com.hj.education.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.midenor.mall.R;

public class EducationLoadingDialog extends Dialog {

    public Context context;

    private TextView mTextView;

    public EducationLoadingDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_dialog_loading);
        mTextView = (TextView) findViewById(R.id.loading_msg);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 指定显示的信息
     *
     * @param resId
     */
    public void setText(int resId) {
        mTextView.setText(context.getResources().getString(
                resId));
    }

    /**
     * 指定显示的信息
     *
     * @param text
     */
    public void setText(String text) {
        mTextView.setText(text);
    }

    /**
     * Shows first so that onCreate has created mTextView before the text is set.
     */
    public void show(int resId) {
        try {
            super.show();
            mTextView.setText(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(String text) {
        try {
            super.show();
            mTextView.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
