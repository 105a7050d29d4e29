/*
 * Binds category entries into the cells of the expandable category grid. Each cell gets a fixed
 * size, and only the cell whose position equals selectIndex is marked as selected. The activity
 * sets selectIndex and then calls notifyDataSetChanged so the highlight is redrawn.
 */
package com.selvevex.home.xjz.huo_dong_common;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.app.MyApplication;
import com.midenor.mall.R;

public class XJZListZuiXinHuoDongCategoryGridAdapter extends CommonAdapter<ClassNameModel.ClassName> {

    /**
     * Position of the highlighted cell. It starts at the first entry and is not checked against
     * the list size.
     */
    private int selectIndex = 0;

    public XJZListZuiXinHuoDongCategoryGridAdapter(Context context) {
        super(context, R.layout.bjcz_activity_category_grid_item_xjz);
    }

    public void setSelectIndex(int index) {
        selectIndex = index;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void fillItemData(CommonViewHolder viewHolder, ClassNameModel.ClassName itemData, final int position) {

        TextView tvName = (TextView) viewHolder.findViewById(R.id.tv_name);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvName.getLayoutParams();
        // Four cells share the screen width less a 50dp margin. For example, width 1080 and
        // density 3.0 give (1080 - 150) / 4 = 232 px. The density is cut to an int before
        // multiplying, so 2.75 counts as 2.
        lp.width = (MyApplication.screenWidth - 50 * (int) MyApplication.screenDensity) / 4;
        // The height is 40dp in pixels, so 120 px at density 3.0.
        lp.height = (int) (40 * MyApplication.screenDensity);
        tvName.setLayoutParams(lp);
        if (itemData != null) {
            tvName.setText(itemData.name);
            tvName.setSelected(selectIndex == position);
        }
    }
}
