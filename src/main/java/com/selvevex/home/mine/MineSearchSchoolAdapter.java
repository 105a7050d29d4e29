/*
 * Adapter behind the school search list: CommonAdapter supplies rows from the school search item
 * layout, and fillItemData writes each entry's schoolName into the row's text view.
 */
package com.selvevex.home.mine;

import android.content.Context;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.SchoolModel;
import com.midenor.mall.R;

public class MineSearchSchoolAdapter extends CommonAdapter<SchoolModel.SchoolInfo> {

    public MineSearchSchoolAdapter(Context context) {
        super(context,R.layout.bjcz_mine_search_school_adapter);
    }


    @Override
    protected void fillItemData(CommonViewHolder viewHolder, SchoolModel.SchoolInfo itemData, int position) {
        TextView tv = (TextView) viewHolder.findViewById(R.id.text);
        // A null entry skips setText, so the text view keeps whatever it already showed.
        if(itemData != null) {
            tv.setText(itemData.schoolName);
        }
    }
}
