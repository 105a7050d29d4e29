/*
 * Pages through banner records in a ViewPager, each page showing the record's Picture in the
 * fix_xy layout. A tap under EducationMainActivity dispatches on Type: 1 opens Url in
 * EducationAboutUsActivity, 2 opens GoodsDetailsActivity with Data, 3 opens
 * BannerGoodsListActivity with Data, and any other value does nothing. Created pages are kept in
 * tags so that onDestroy can clear their tags and release them; destroyItem only detaches.
 * bannerList starts null, so setData has to run before the pager calls getCount.
 */
package com.selvevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvevex.home.edu_service.BannerGoodsListActivity;
import com.selvevex.main.EducationMainActivity;
import com.hj.education.model.BannerModel20160602;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ResGCUtils;
import com.hj.education.widget.ViewHolder;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;
import com.midenor.mall.activity.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class EducationBannerImageFitXYAdapter extends PagerAdapter {

    private Context context;
    /**
     * Stays null until setData is called, and getCount dereferences it directly.
     */
    private List<BannerModel20160602.BannerDetail> bannerList;

    ArrayList<View> tags = new ArrayList<View>();

    public EducationBannerImageFitXYAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setData(List<BannerModel20160602.BannerDetail> mBannerList) {
        bannerList = mBannerList;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged, so a list swapped in by setData
        // replaces the pages already shown.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.manor_layout_image_fix_xy, null);
        ImageView iv = ViewHolder.get(view, R.id.iv_image);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof EducationMainActivity) {
                    //0未定义，不可点击。1，跳转到网页内容。2商品id，3商品归类
                    switch(bannerList.get(position).Type) {
                        case 1:
                            // A Type 1 record with an empty or null Url is ignored.
                            if (!TextUtils.isEmpty(bannerList.get(position).Url)) {
                                EducationAboutUsActivity.setData(context, bannerList.get(position).Url);
                            }
                            break;
                        case 2:
                            GoodsDetailsActivity.setData(context, bannerList.get(position).Data);
                            break;
                        case 3:
                            BannerGoodsListActivity.setData(context, bannerList.get(position).Data);
                            break;
                    }
                }
            }
        });
        // An empty or null Picture skips loading and leaves the image view blank.
        if (!TextUtils.isEmpty(bannerList.get(position).Picture)) {
            ImageUtil.showImageClassDynamicBannker(iv, ImageUtil.getPath(bannerList.get(position).Picture));
        }

        if (!tags.contains(view)) {
            tags.add(view);
        }
        container.addView(view);
        return view;
    }

    /**
     * 清除图片
     */
    public void onDestroy() {
        // Each view's tag is cleared before release, and the list is then emptied so a second call
        // has nothing to release.
        if (tags != null) {
            for (View t : tags) {
                t.setTag(null);
                ResGCUtils.ReleaseOprea(t);
            }
            tags.clear();
        }
    }
}
