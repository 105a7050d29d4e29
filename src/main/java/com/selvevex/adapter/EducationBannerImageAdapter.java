/*
 * Pages through a list of banner image paths in a ViewPager, with a parallel list of link URLs
 * matched by index. instantiateItem inflates a new page, loads its picture and wires a tap that,
 * under EducationMainActivity, opens EducationAboutUsActivity with the URL at the same position.
 * Each created page is remembered in tags so that onDestroy can clear and release it; destroyItem
 * only detaches the page. Until setData is called both lists are empty and the pager shows no
 * pages.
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

import com.selvevex.main.EducationMainActivity;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ResGCUtils;
import com.hj.education.widget.ViewHolder;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class EducationBannerImageAdapter extends PagerAdapter {

    private Context context;
    private List<String> list = new ArrayList<String>();
    private List<String> listUrls = new ArrayList<String>();

    /**
     * Holds each page view created so far. destroyItem does not remove entries, so the list grows
     * as pages are recreated until onDestroy empties it.
     */
    ArrayList<View> tags = new ArrayList<View>();

    public EducationBannerImageAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Both lists are kept by reference. A null dataList makes getCount throw a
     * NullPointerException.
     */
    public void setData(List<String> dataList, List<String> urlList) {
        list = dataList;
        listUrls = urlList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, which
        // is how data from setData reaches pages that already exist.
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
                R.layout.manor_layout_image, null);
        ImageView iv = ViewHolder.get(view, R.id.iv_image);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof EducationMainActivity) {
                    // The bounds check lets the URL list be shorter than the image list; with 3
                    // images and 2 URLs, a tap on the third image does nothing.
                    if (position < listUrls.size() && !TextUtils.isEmpty(listUrls.get(position))) {
                        EducationAboutUsActivity.setData(context, listUrls.get(position));
                    }
                }
            }
        });
        // A null path skips loading and leaves the image view as it was inflated.
        if (list.get(position) != null) {
            ImageUtil.showImage(iv, ImageUtil.getPath(list.get(position)));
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
