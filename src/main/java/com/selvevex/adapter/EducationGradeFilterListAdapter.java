/*
 * Shows grade filter strings in the contact child row layout and uses only its name text. The VIP
 * badge is hidden on every bind, and the photo view is looked up but left untouched.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.midenor.mall.R;

public class EducationGradeFilterListAdapter
		extends CommonAdapter<String> {

	public EducationGradeFilterListAdapter(Context context) {
		super(context, R.layout.education_fragment_contact_child_list_item);
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder,
			String itemData, int position) {
		ImageView imgPhoto = viewHolder.findViewById(R.id.iv_photo);
		TextView tvName = viewHolder.findViewById(R.id.tv_name);
		ImageView imgVip = viewHolder.findViewById(R.id.iv_vip);
		// The badge is hidden before the null check, so it is hidden even for null entries.
		imgVip.setVisibility(View.GONE);
		if (itemData != null) {
			tvName.setText(itemData);
		}
	}
}
