/*
 * Lays out category names as equal-width cells, with at most four sharing the screen width. It
 * keeps the last computed width for callers through getItemWidth. The cell at selectIndex is
 * marked as selected. A tap is passed to clickTypeView of the hosting activity, but only when the
 * context is one of the two known activity types; in any other context a tap does nothing.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvevex.home.edu_service.CategoryModel;
import com.selvevex.home.edu_service.EduService8BtnListActivity;
import com.selvevex.home.edu_service.EduService8BtnListActivity20160602;
import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.app.MyApplication;
import com.midenor.mall.R;

public class EducationLifeServiceCategoryListAdapter extends CommonAdapter<CategoryModel.CategoryInfo> {

	private int selectIndex;
	/**
	 * Last cell width in px, written by fillItemData; it stays 0 until a row has been bound with a
	 * non-empty list.
	 */
	private int width;

	public EducationLifeServiceCategoryListAdapter(Context context) {
		super(context, R.layout.bjcz_activity_category_list_item_life_service);
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}

	public int getSelectIndex() {
		return selectIndex;
	}

	public int getItemWidth() {
		return width;
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder, CategoryModel.CategoryInfo itemData, final int position) {
		TextView vName = (TextView) viewHolder.findViewById(R.id.tv_name);

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vName.getLayoutParams();
		int totals = getDatas().size();
		// The count is capped at 4 and the check keeps the division away from zero. With
		// screenWidth 1080 and density 3, six items give (1080 - 120) / 4 = 240 px, and two give
		// 480 px.
		if (totals > 0) {
			if (totals > 4) {
				totals = 4;
			}
			params.width = (MyApplication.screenWidth - (int) MyApplication.screenDensity * 40) / totals;
			vName.setLayoutParams(params);
			width = params.width;
		}

		if (itemData != null) {
			vName.setText(itemData.name);

			// Set for every row, so a recycled view keeps no older selection.
			vName.setSelected(selectIndex == position);

			// A new listener is set on every bind, so a recycled cell reports its current
			// position.
			vName.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mContext instanceof EduService8BtnListActivity) {
						((EduService8BtnListActivity) mContext).clickTypeView(position);

					} else if (mContext instanceof EduService8BtnListActivity20160602) {
						((EduService8BtnListActivity20160602) mContext).clickTypeView(position);
					}
				}
			});
		}
	}
}
