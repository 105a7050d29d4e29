/*
 * Binds category entries into the horizontal tab strip. Each tab's width is the screen width less
 * a 50dp margin, split over the entry count capped at four, and the selected tab is the one at
 * selectIndex. A tap on a tab calls clickTypeView on the hosting activity, which moves the pager;
 * the page change then sets selectIndex back here. The last computed width is kept so the activity
 * can scroll the strip by whole tabs.
 */
package com.selvevex.home.xjz.huo_dong_common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvevex.home.xjz.huo_dong_hui_gu.XJZListHuoDongHuiGuActivity;
import com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongActivity;
import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.app.MyApplication;
import com.midenor.mall.R;

public class XJZListZuiXinHuoDongCategoryListAdapter extends CommonAdapter<ClassNameModel.ClassName> {

    private int selectIndex = 0;
    /**
     * Pixel width of one tab from the latest bind. It stays 0 until a row is bound with a
     * non-empty list, so any scroll computed from it before then is zero.
     */
    private int width;

    public XJZListZuiXinHuoDongCategoryListAdapter(Context context) {
        super(context, R.layout.bjcz_activity_category_list_item_xjz);
    }

    public void setSelectIndex(int index) {
        selectIndex = index;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public int getItemWidth() {
        return width;
    }

    @Override
    protected void fillItemData(CommonViewHolder viewHolder, ClassNameModel.ClassName itemData, final int position) {

        TextView tvName = (TextView) viewHolder.findViewById(R.id.tv_name);


        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvName.getLayoutParams();
        // For example, 3 entries on a 1080 px, density 3.0 screen give (1080 - 150) / 3 = 310 px
        // each. With 7 entries the count is capped at 4, giving 232 px, so four tabs fill the
        // width and the rest scroll.
        int size = getDatas().size();
        if (size > 0) {
            if (size > 4) {
                size = 4;
            }
            lp.width = (MyApplication.screenWidth - 50 * (int) MyApplication.screenDensity) / size;
            tvName.setLayoutParams(lp);
            width = lp.width;
        }


        if (itemData != null) {
            tvName.setText(itemData.name);
            // Set on every bind, so a reused cell drops the highlight of its earlier position.
            tvName.setSelected(selectIndex == position);

            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the two hosting activities are handled; in any other context the tap
                    // does nothing.
                    if (mContext instanceof XJZListZuiXinHuoDongActivity) {
                        ((XJZListZuiXinHuoDongActivity) mContext).clickTypeView(position);
                    } else if (mContext instanceof XJZListHuoDongHuiGuActivity) {
                        ((XJZListHuoDongHuiGuActivity) mContext).clickTypeView(position);
                    }

                }
            });
        }
    }
}
