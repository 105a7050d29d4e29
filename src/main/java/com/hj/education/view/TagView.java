/*
 * ToggleButton whose checked state can be locked off. setCheckEnable(false) clears the check and
 * makes later setChecked calls do nothing, which also blocks toggling by click, since toggling
 * goes through setChecked.
 */
package com.hj.education.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * TagListView中的一个标签，可设置是否允许选中
 */
public class TagView extends ToggleButton {

	/** 是否可以选中；父类构造时还未赋值，此时为false */
	private boolean mCheckEnable = true;

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// 不用开/关文字，选中状态切换时保留标签文字
		setTextOn(null);
		setTextOff(null);
		setText("");
	}

	public void setCheckEnable(boolean b) {
		mCheckEnable = b;
		if (!mCheckEnable) {
			// Calls the parent directly because this class's setChecked now ignores requests.
			super.setChecked(false);
		}
	}

	@Override
	public void setChecked(boolean checked) {
		if (mCheckEnable) {
			super.setChecked(checked);
		}
	}
}
