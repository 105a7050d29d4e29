/*
 * Shows a list of plain strings and highlights the row at selectIndex. selectIndex starts at -1,
 * so no row is highlighted at first. setSelectIndex does not refresh the list, so a change appears
 * only on the next rebind.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.midenor.mall.R;

import java.util.List;

public class EducationChooseClassListAdapter extends CommonAdapter<String> {

	private int selectIndex = -1;
	
	public EducationChooseClassListAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	@Override
	public void setDatas(List<String> list) {
		super.setDatas(list);
	}

	public void setSelectIndex(int index) {
		this.selectIndex = index;
	}
	
	public int getSelectIndex() {
		return selectIndex;
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder, String itemData,
			int position) {
		TextView tvName = viewHolder.findViewById(R.id.item_name);
		if (itemData != null) {
			tvName.setText(itemData);
			// This is set on every bind, false included, so a recycled row drops any stale
			// highlight.
			tvName.setSelected(position == selectIndex);
		}
	}
}
