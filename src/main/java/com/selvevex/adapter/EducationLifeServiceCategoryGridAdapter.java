/*
 * Lays out category names in four equal grid cells and marks the one at selectIndex as selected.
 * selectIndex starts at 0, and changing it has no visible effect until the list is redrawn.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvevex.home.edu_service.CategoryModel;
import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.app.MyApplication;
import com.midenor.mall.R;

public class EducationLifeServiceCategoryGridAdapter extends CommonAdapter<CategoryModel.CategoryInfo> {

	private int selectIndex;

	public EducationLifeServiceCategoryGridAdapter(Context context) {
		super(context, R.layout.education_activity_life_service_category_grid_item);
	}
	
	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}
	
	public int getSelectIndex() {
		return selectIndex;
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder, CategoryModel.CategoryInfo itemData, int position) {
		TextView vName = (TextView) viewHolder.findViewById(R.id.tv_name);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vName.getLayoutParams();
		// Example: screenWidth 1080 and density 3 give (1080 - 150) / 4 = 232 px wide and 120 px
		// high. The width casts density to int before multiplying, so a density of 1.5 counts as 1
		// there but not in the height.
		params.width = (MyApplication.screenWidth - (int)MyApplication.screenDensity * 50) / 4;
		params.height = (int)(MyApplication.screenDensity * 40);
		vName.setLayoutParams(params);
		
		if (itemData != null) {
			vName.setText(itemData.name);
			
			// Set on every bound row so a recycled cell drops an earlier highlight.
			vName.setSelected(selectIndex == position);
		}
	}
}
