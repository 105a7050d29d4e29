/*
 * Binds address entries to rows showing contact, phone and a full address made by joining
 * province, city, district and street with no separator. An entry with isDefault == 1 gets the
 * white background, the visible select mark and text passed through the item_address template as
 * HTML. Any other value gets the grey background, hides the mark and shows the plain joined text.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.AddressModel;
import com.midenor.mall.R;

public class EducationAddressManagerListAdapter extends CommonAdapter<AddressModel.AddressInfo> {

	public EducationAddressManagerListAdapter(Context context) {
		super(context, R.layout.education_activity_address_manager_list_item);
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder,
			AddressModel.AddressInfo itemData, int position) {
		LinearLayout layout = viewHolder.findViewById(R.id.item_layout);
		TextView name = viewHolder.findViewById(R.id.item_name);
		TextView tel = viewHolder.findViewById(R.id.item_tel);
		TextView address = viewHolder.findViewById(R.id.item_address);
		ImageView select = viewHolder.findViewById(R.id.item_select);
		if (itemData != null) {
			name.setText(itemData.contact);
			tel.setText(itemData.tel);

			// Both branches set the background, the mark visibility and the text, so a recycled
			// row never keeps another entry's default styling.
			if (itemData.isDefault == 1) {
				layout.setBackgroundResource(R.drawable.layout_white_bg_with_bottom_line);
				select.setVisibility(View.VISIBLE);
				String str = mContext.getResources().getString(R.string.item_address);
				// String.format puts the joined address into the template's placeholder; for
				// example "A" + "B" + "C" + "12 Road" becomes "ABC12 Road" inside the template
				// before HTML parsing.
				address.setText(Html.fromHtml(String.format(str, itemData.province+ itemData.city + itemData.district + itemData.address)));
			} else {
				layout.setBackgroundResource(R.drawable.layout_grey_bg_with_bottom_line);
				select.setVisibility(View.GONE);
				address.setText(itemData.province+ itemData.city + itemData.district + itemData.address);
			}
		}
	}
}
