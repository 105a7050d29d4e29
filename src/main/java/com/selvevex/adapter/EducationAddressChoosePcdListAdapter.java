/*
 * Binds a mixed list of province, city or district entries to a one-text row and highlights the
 * row whose position equals selectIndex. A tap highlights the tapped row, stores its position and
 * redraws the list. After 300 ms it passes the entry's name to the hosting
 * EducationAddressChoosePcdActivity through selectValue. Items of any other type keep whatever
 * text the row already had, but they still get selection and click handling.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.CityModel;
import com.hj.education.model.DistrictModel;
import com.hj.education.model.ProvinceModel;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAddressChoosePcdActivity;

import java.util.List;

public class EducationAddressChoosePcdListAdapter extends CommonAdapter<Object> {

	private Context context;
	/**
	 * Position of the highlighted row. It defaults to 0, so the first row shows as selected until
	 * setSelectIndex changes it.
	 */
	private int selectIndex;

	public int getSelectIndex() {
		return selectIndex;
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}

	public EducationAddressChoosePcdListAdapter(Context context, List<Object> mList) {
		super(context, R.layout.education_fragment_address_choose_pcd_list_item, mList);
		this.context = context;
	}

	@Override
	protected void fillItemData(final CommonViewHolder viewHolder,
			final Object itemData, final int position) {
		final TextView name = viewHolder.findViewById(R.id.item_name);
		if (itemData != null) {
			if (itemData instanceof ProvinceModel.Province) {
				name.setText(((ProvinceModel.Province) itemData).name);
			} else if (itemData instanceof CityModel.City) {
				name.setText(((CityModel.City) itemData).name);
			} else if (itemData instanceof DistrictModel.District) {
				name.setText(((DistrictModel.District) itemData).name);
			}
			// This is set on every bind, false included, so a recycled row never keeps another
			// row's highlight.
			name.setSelected(position == selectIndex);
			name.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					name.setSelected(true);
					selectIndex = position;
					// Rebinding every row is what clears the highlight from the previously
					// selected row.
					notifyDataSetChanged();
					// The callback runs 300 ms later on a Handler bound to the current thread's
					// looper, so the redrawn highlight is on screen before the activity receives
					// the name.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// Only an EducationAddressChoosePcdActivity host receives the value;
							// with any other context a tap only moves the highlight.
							if (context instanceof EducationAddressChoosePcdActivity) {
								if (itemData instanceof ProvinceModel.Province) {
									((EducationAddressChoosePcdActivity) context).selectValue(((ProvinceModel.Province) itemData).name);
								} else if (itemData instanceof CityModel.City) {
									((EducationAddressChoosePcdActivity) context).selectValue(((CityModel.City) itemData).name);
								} else if (itemData instanceof DistrictModel.District) {
									((EducationAddressChoosePcdActivity) context).selectValue(((DistrictModel.District) itemData).name);
								}
							}
						}
					}, 300);
				}
			});
		}
	}
}
