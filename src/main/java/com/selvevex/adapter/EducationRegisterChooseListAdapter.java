/*
 * Shows a single name per row for a list that can hold area, school, grade or class entries. The
 * row's type is chosen at bind time from the item's runtime class.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.AreaModel;
import com.hj.education.model.ClazzModel;
import com.hj.education.model.GradeModel;
import com.hj.education.model.SchoolModel;
import com.midenor.mall.R;

import java.util.List;

public class EducationRegisterChooseListAdapter extends CommonAdapter<Object> {

	public EducationRegisterChooseListAdapter(Context context) {
		super(context, R.layout.education_activity_register_choose_list_item);
	}

	/**
	 * Only forwards to the base class, so the list may freely mix the four model types as plain
	 * Objects.
	 */
	@Override
	public void setDatas(List<Object> dataSource) {
		super.setDatas(dataSource);
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder, Object itemData, int position) {
		TextView tvName = viewHolder.findViewById(R.id.tv_name);

		if (itemData != null) {
			// The first instanceof match wins. A non-null item of any other type gets no text set.
			if (itemData instanceof AreaModel.Area) {
				tvName.setText(((AreaModel.Area) itemData).areaName);
			} else if (itemData instanceof SchoolModel.SchoolInfo) {
				tvName.setText(((SchoolModel.SchoolInfo) itemData).schoolName);
			} else if (itemData instanceof GradeModel.GradeInfo) {
				tvName.setText(((GradeModel.GradeInfo) itemData).gradeName);
			} else if (itemData instanceof ClazzModel.ClazzInfo) {
				tvName.setText(((ClazzModel.ClazzInfo) itemData).clazzName);
			}
		}
	}
}
