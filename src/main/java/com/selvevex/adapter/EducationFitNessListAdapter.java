/*
 * Lists fitness entries with a name and a date. The name is bolded when the entry's id appears in
 * the adapter's unread tag set. The date is parsed from sdf1 form and shown in sdf4 form.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.FitNessModel;
import com.hj.education.util.DateUtil;
import com.midenor.mall.R;

import java.text.ParseException;

public class EducationFitNessListAdapter extends CommonAdapter<FitNessModel.FitNessInfo> {

	public EducationFitNessListAdapter(Context context) {
		super(context, R.layout.education_activity_fit_ness_list_item);
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder,
			FitNessModel.FitNessInfo itemData, int position) {
		TextView tvName = viewHolder.findViewById(R.id.tv_name);
		TextView tvDate = viewHolder.findViewById(R.id.tv_date);
		if (itemData != null) {
			tvName.setText(itemData.name);
			try {
				tvDate.setText(DateUtil.sdf4.format(DateUtil.sdf1.parse(itemData.time)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			boolean isRead = true;
			// The lookup uses the id as a string, so the set has to hold ids in that form; for
			// example, id 42 matches "42".
			if (getTagsReds().contains(itemData.id + "")) {
				isRead = false;
			}
			TextPaint tp = tvName.getPaint(); 
			// Bold is set both on and off on every bind, so a recycled row does not stay bold.
			tp.setFakeBoldText(!isRead ? true : false);
		}
	}
}
