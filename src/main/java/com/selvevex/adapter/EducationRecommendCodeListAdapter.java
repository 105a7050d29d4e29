/*
 * Binds one recommend-code row: it shows the entry's username and relate code, and its unbind
 * button hands that code back to the hosting activity. Nothing in the row is filled or wired when
 * the item is null.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.RecommendCodeModel;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationRecommendCodeActivity;

public class EducationRecommendCodeListAdapter extends CommonAdapter<RecommendCodeModel.RecommendCode> {

	public EducationRecommendCodeListAdapter(Context context) {
		super(context, R.layout.education_activity_recommend_code_list_item);
	}


	@Override
	protected void fillItemData(CommonViewHolder viewHolder, final RecommendCodeModel.RecommendCode itemData, int position) {
		TextView tvUsername = viewHolder.findViewById(R.id.tv_username);
		TextView tvSchoolName = viewHolder.findViewById(R.id.tv_school_name);
		Button btnUnbundling = viewHolder.findViewById(R.id.btn_unbundling);
		
		// A null item leaves the row's views untouched and its button gets no listener.
		if (itemData != null) {
			tvUsername.setText(itemData.Username);
			// The school-name view is filled with RelateCode, the same value the unbind button
			// later sends.
			tvSchoolName.setText(itemData.RelateCode);
			
			btnUnbundling.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Unbinding only works when the adapter was built with an
					// EducationRecommendCodeActivity as its context. Under any other context the
					// click does nothing.
					if (mContext instanceof EducationRecommendCodeActivity) {
						EducationRecommendCodeActivity act = (EducationRecommendCodeActivity) mContext;
						// The item is captured as final, so each row's button sends its own code,
						// not whichever row was bound last.
						act.deleteUserRelateCode(true, itemData.RelateCode);
					}
				}
			});
		}
	}
}
