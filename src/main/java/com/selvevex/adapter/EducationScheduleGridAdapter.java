/*
 * Fills a timetable grid that has seven columns. The first seven cells are the weekday header, and
 * every later cell is a lesson slot. Lesson slots in the column of the selected week day are
 * marked as selected. setSelectWeekIndex should be called before the grid is drawn.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.midenor.mall.R;

public class EducationScheduleGridAdapter extends CommonAdapter<String> {
	/**
	 * A value of 0 selects column 6 and any other value n selects column n-1. Because it defaults
	 * to 0, the last column is highlighted until a day is set.
	 */
	private int index;

	public EducationScheduleGridAdapter(Context context) {
		super(context, R.layout.education_activity_my_schedule_grid_item);
	}
	
	public void setSelectWeekIndex(int index) {
		this.index = index;
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder, String itemData, int position) {
		TextView tvName = viewHolder.findViewById(R.id.tv_name);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvName.getLayoutParams();
		// Every cell gets the same fixed height from the height_button dimension, whatever its
		// content.
		lp.height = (int) mContext.getResources().getDimension(R.dimen.height_button);
		tvName.setLayoutParams(lp);
		
		// Positions 0 to 6 are the header row and are never marked as selected.
		if (position < 7) {
			tvName.setBackgroundResource(R.drawable.layout_schedule_date_bg);
			tvName.setTextSize(15);
		} else {
			tvName.setBackgroundResource(R.drawable.layout_schedule_content_bg);
			
			if (index == 0) {
				// For example, index 3 gives column 2, so positions 9, 16 and 23 are selected.
				tvName.setSelected(position % 7 == 6 ? true : false);
			} else {
				tvName.setSelected(position % 7 == index - 1 ? true : false);
			}
			
			tvName.setTextSize(13);
		}
		
		if (itemData != null) {
			tvName.setText(itemData);
		}
	}
}
