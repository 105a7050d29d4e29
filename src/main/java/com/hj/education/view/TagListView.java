/*
 * Keeps a list of Label models alongside one inflated TagView child per label, laid out by
 * FlowLayout. addTag, addTags and setTags append to the list and inflate a view, and setTags first
 * empties both. removeTag takes a label out of both, finding its view by the view tag, which is
 * the Label itself. Clicks go through onClick to the click listener, while checked changes are
 * written back into the Label and then sent to the checked listener. Delete mode is read only
 * while a view is inflated, so it has to be set before the tags are added.
 */
package com.hj.education.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;

import com.hj.education.model.Label;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * tag列表,配合TagView使用
 */
public class TagListView extends FlowLayout implements View.OnClickListener {

	/**
	 * Labels in insertion order, kept in step with the child views; getTags hands out this same
	 * list, so changes to it are seen here.
	 */
	private final List<Label> mTags = new ArrayList<Label>();

	private OnTagCheckedChangedListener mOnTagCheckedChangedListener;

	private OnTagClickListener mOnTagClickListener;

	/** 是否是删除模式 */
	private boolean mIsDeleteMode = false;

	private int mTagViewBackgroundResId;
	private int mTagViewTextColorResId;
	

	public interface OnTagCheckedChangedListener {
		void onTagCheckedChanged(TagView checkBox, Label tag);
	}

	public void setOnTagCheckedChangedListener(OnTagCheckedChangedListener l) {
		mOnTagCheckedChangedListener = l;
	}

	public interface OnTagClickListener {
		void onTagClick(TagView checkBox, Label tag);
	}

	public void setOnTagClickListener(OnTagClickListener l) {
		mOnTagClickListener = l;
	}

	public TagListView(Context context) {
		super(context);
		init();
	}

	public TagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TagListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * label名字字数最大长度
	 */
	private int labelMaxlength = 4;

	/**
	 * Only TagView children carry a Label as their tag; other views and a missing listener are
	 * ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v instanceof TagView) {
			Label tag = (Label) (v.getTag());
			if (mOnTagClickListener != null) {
				mOnTagClickListener.onTagClick((TagView) (v), tag);
			}
		}
	}

	private void init() {

	}

	/**
	 * 根据标签创建TagView并添加到列表中
	 * 
	 * @param tag
	 *            使用的Tag属性: label, cnt, backgroundResId, textColor, isSelected
	 * @param checkEnable
	 *            是否可以选中(checkable / clickable)
	 */
	private void inflateTagView(final Label tag, boolean checkEnable) {
		// The view is inflated with no parent, so it gets its layout params when addView runs at
		// the end.
		TagView tagView = (TagView) View.inflate(getContext(), R.layout.manor_layout_tag,
				null);
		// A count of zero or more is appended, e.g. label "数学" with cnt 3 shows "数学 (3)"; a
		// negative count shows the bare label.
		if(tag.cnt>=0){
			tagView.setText(tag.label + " ("+tag.cnt+")");
		}else{
			tagView.setText(tag.label);
		}
		
		tagView.setTag(tag);
		// Ids of zero or less keep the layout's default background and text color.
		if(tag.backgroundResId>0){
			tagView.setBackgroundResource(tag.backgroundResId);
		}
		if(tag.textColor>0){
			tagView.setTextColor(getResources().getColor(tag.textColor));
		}
		
		
		
		// In delete mode the right padding becomes 5dp and a clear icon is drawn on the right;
		// views already added keep their look.
		if (mIsDeleteMode) {
			int padding = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources()
							.getDisplayMetrics());
			tagView.setPadding(tagView.getPaddingLeft(),
					tagView.getPaddingTop(), padding,
					tagView.getPaddingBottom());
			tagView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_clear, 0);
		}
		
		int left = tag.backgroundResId;
		
	
		int right = 0;
		if (tag.leftDrawableResId > 0) {
			left = tag.leftDrawableResId;
		}
		if (tag.rightDrawableResId > 0) {
			right = tag.rightDrawableResId;
		}
		
		

		// The checked state is set before the change listener is attached, so the initial state
		// does not fire onTagCheckedChanged.
		tagView.setChecked(tag.isSelected);
		tagView.setCheckEnable(checkEnable);
		tagView.setSelected(tag.isSelected);

		tagView.setOnClickListener(this);
		tagView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Writes the new state into the shared Label, so the list from getTags reflects
				// what the user picked.
				tag.isSelected = isChecked;
				// 标签状态改变事件
				if (mOnTagCheckedChangedListener != null) {
					mOnTagCheckedChangedListener.onTagCheckedChanged(
							(TagView) (buttonView), tag);
				}
			}
		});
		addView(tagView);
	}
	

	/**
	 * 标签名字显示字数
	 * @param len
	 */
	public void setLabelMaxLength(int len){
		// Clamps to 4..7: 2 becomes 4, 10 becomes 7, 5 stays 5; setLabelName only shortens text
		// for 4 and 7, and other values leave the text unchanged.
		if(len<4){
			labelMaxlength = 4;
		}else if(len>7){
			labelMaxlength = 7;
		}else{
			labelMaxlength = len;
		}
	}
	
	/**
	 * 给标签按钮定义文字
	 * @param tv
	 * @param labelname
	 */
	public void setLabelName(TagView tv,String labelname){
		switch(labelMaxlength){
			// A six-character name such as "历史与社会学" becomes "历史...会学".
			case 4://显示首尾各两个字
				if(labelname.length()<=4){
					tv.setText(labelname);
				}else{
					int len = labelname.length();
					CharSequence text1 = labelname.subSequence(0, 2);
					CharSequence text2 = labelname.subSequence(len-2, len);
					labelname = text1+"..."+text2;
					tv.setText(labelname);
				}
				break;
			case 7://显示前四个字和后三个字
				if(labelname.length()<=7){
					tv.setText(labelname);
				}else{
					int len = labelname.length();
					// A nine-character name keeps its first four and last three characters around
					// "...".
					CharSequence text1 = labelname.subSequence(0, 4);
					CharSequence text2 = labelname.subSequence(len-3, len);
					labelname = text1+"..."+text2;
					tv.setText(labelname);
				}
				break;
				default:break;
		}
	}

	/** 增加一个标签 */
	public void addTag(Label tag,boolean checkEnable) {
		mTags.add(tag);
		inflateTagView(tag,checkEnable);
	}

	/** 增加一个标签 */
	public void addTag(Label tag) {
		addTag(tag, false);
	}

	/**
	 * 添加 TagList-Items
	 * 
	 * @param tags
	 * @param checkEnable
	 *            是否可以选中(checkable / clickable)
	 */
	public void addTags(List<Label> tags, boolean checkEnable) {
		for (int i = 0; i < tags.size(); i++) {
			addTag(tags.get(i), checkEnable);
		}
	}

	/**
	 * 清空后重新设置标签
	 * 
	 * @param tags
	 * @param checkedEnabled
	 *            是否可以选中(checkable / clickable)
	 */
	public void setTags(List<? extends Label> tags, boolean checkedEnabled) {
		// Views and list are cleared first, so tags from the previous call are not kept or
		// duplicated.
		removeAllViews();
		mTags.clear();
		for (int i = 0; i < tags.size(); i++) {
			addTag(tags.get(i), checkedEnabled);
		}
	}

	/** 设置list标签，并设置为不可选中 */
	public void setTags(List<? extends Label> tags) {
		setTags(tags, false);
	}

	/** 增加一组标签 */
	public void addTags(List<Label> tags) {
		addTags(tags, false);
	}

	/** 获取所有标签 */
	public List<Label> getTags() {
		return mTags;
	}

	/** 根据标签查找对应的控件 */
	public View getViewByTag(Label tag) {
		return findViewWithTag(tag);
	}

	/** 删除一个标签 */
	public void removeTag(Label tag) {
		// Removes the first equal Label from the list; findViewWithTag matches by equals on the
		// view tag.
		mTags.remove(tag);
		removeView(getViewByTag(tag));
	}

	/**
	 * Only affects tags inflated after this call.
	 */
	public void setDeleteMode(boolean b) {
		mIsDeleteMode = b;
	}

	public void setTagViewBackgroundRes(int resId) {
		mTagViewBackgroundResId = resId;
	}

	public void setTagViewTextColorRes(int resId) {
		mTagViewTextColorResId = resId;
	}

}
