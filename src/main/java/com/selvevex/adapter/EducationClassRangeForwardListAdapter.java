/*
 * Renders each reply as one HTML line. With a receiver, reply_name3 is filled with the author
 * name, the receiver name and the content; without one, reply_name2 is filled with the author name
 * and the content.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.DynamicModel;
import com.midenor.mall.R;

public class EducationClassRangeForwardListAdapter extends CommonAdapter<DynamicModel.ReplyInfo> {

	public EducationClassRangeForwardListAdapter(Context context) {
		super(context, R.layout.education_activity_range_forward_list_item);
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder,
			DynamicModel.ReplyInfo itemData, int position) {
		TextView tvNickname = viewHolder.findViewById(R.id.tv_nickname);
		if (itemData != null) {
			if (itemData.receiver != null) {
				// Both branches read author.name, so a reply without an author throws a
				// NullPointerException.
				tvNickname.setText(Html.fromHtml(mContext.getString(R.string.reply_name3, itemData.author.name, itemData.receiver.name, itemData.content)));
				
			} else {
				tvNickname.setText(Html.fromHtml(mContext.getString(R.string.reply_name2, itemData.author.name, itemData.content)));
			}
		}
	}
}
