/*
 * Fills a single-choice list of invoice types. The last row always shows an add icon in place of
 * the radio mark. Each row's checked state comes from the item's id, not from any tap, and the
 * radio button is made unclickable so taps go to the row.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.InvoiceTypeModel;
import com.midenor.mall.R;

public class EducationInvoiceTypeListAdapter extends CommonAdapter<InvoiceTypeModel.InvoiceType> {

	public EducationInvoiceTypeListAdapter(Context context) {
		super(context, R.layout.simple_list_item_single_choice);
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder, InvoiceTypeModel.InvoiceType itemData, int position) {
		RadioButton vRadioBtn = (RadioButton) viewHolder.findViewById(R.id.radio_btn);
		TextView vText = (TextView) viewHolder.findViewById(R.id.text);
		viewHolder.findViewById(R.id.layout);
		vRadioBtn.setClickable(false);
		if (itemData != null) {
			// With 3 items, position 2 gets a transparent button and the add icon. Other rows
			// restore the radio drawable and clear the background, because row views are recycled.
			if (position == getDatas().size() - 1) {
				vRadioBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
				vRadioBtn.setBackgroundResource(android.R.drawable.ic_menu_add);
			} else {
				vRadioBtn.setButtonDrawable(R.drawable.selector_radio_buttom);
				vRadioBtn.setBackgroundDrawable(null);
			}
			
			// Set in both branches so a recycled row never keeps an old check.
			if (itemData.id == 1) {
				vRadioBtn.setChecked(true);
			} else {
				vRadioBtn.setChecked(false);
			}
			
			vText.setText(itemData.Type);
		}
	}

}
