/*
 * Fills a grid with square thumbnails whose side comes from screen width, column count and
 * spacing, optionally followed by an add cell. getCount adds one cell for the add button when
 * canEdit is set and caps the total at maxSize. getView shows an image for positions inside the
 * list and shows the add cell only just past the list, while the list is below maxSize. A tap on
 * an enabled image opens EducationImageViewPagerActivity on the whole list at that position; a tap
 * on the add cell calls showPhotoCover on a hosting EducationFeedbackActivity. Each row view is
 * kept in tags for onDestroy, and because onDestroy sets tags to null, getView must not run
 * afterwards.
 */
package com.selvevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvevex.activity.base.BaseActivity;
import com.hj.education.app.MyApplication;
import com.hj.education.model.ImageModel;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ResGCUtils;
import com.hj.education.widget.ViewHolder;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationFeedbackActivity;
import com.midenor.mall.activity.EducationImageViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Gridview图片适配器
 */

public class EducationImageGridAdapter extends BaseAdapter {

    /**
     * Row views handed out by getView, kept for release in onDestroy.
     */
    ArrayList<View> tags = new ArrayList<View>();
    private List<ImageModel.Image> imageList = new ArrayList<ImageModel.Image>();
    private boolean canShowBigImg = true;//是否可以查看大图
    private boolean canEdit = false;//是否可编辑
    private boolean isLocal = false;//是否为本地图片
    private boolean isRound = false;//是否为圆形
    /**
     * Side of each square cell in pixels, fixed once in the constructor.
     */
    private int width;
    private Context context;
    private RelativeLayout.LayoutParams lp;
    /**
     * When 0, getCount applies no cap, but the add cell needs imageList.size() < maxSize, so with
     * 0 it never shows.
     */
    private int maxSize;

    public EducationImageGridAdapter(Context context, int num, int space) {
        super();
        this.context = context;
        // Cell side = (screen width - space dp in pixels) / num; e.g. width 1080, density 3, space
        // 10, num 3 gives (1080 - 30) / 3 = 350. The product is cast to int, so density 1.5 with
        // space 10 takes 15 pixels.
        width = (MyApplication.screenWidth - (int) (MyApplication.screenDensity * space)) / num;
    }

    public void setData(List<ImageModel.Image> list) {
        // The list is kept by reference. The image click handler casts it to ArrayList, so the
        // viewer can only open a list that is an ArrayList.
        imageList = list;
    }

    public void setMaxSize(int max) {
        maxSize = max;
    }

    public void setCanShowBigImg(boolean b) {
        this.canShowBigImg = b;
    }

    public void setIsRound(boolean b) {
        isRound = b;
    }

    public void setIsLocal(boolean b) {
        isLocal = b;
    }

    public void setCanEdit(boolean b) {
        canEdit = b;
    }

    @Override
    public ImageModel.Image getItem(int position) {
        // Returns null for the add cell position just past the list.
        return position < imageList.size() ? imageList.get(position) : null;
    }

    @Override
    public int getCount() {
        // Worked example: with canEdit on and maxSize 4, 3 images give 4 cells, the last one being
        // add. 4 images give 5, capped to 4, so the add cell disappears once the grid is full.
        int size = canEdit ? imageList.size() + 1 : imageList.size();
        if (maxSize > 0 && size >= maxSize) {
            size = maxSize;
        }
        return size;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.education_activity_publish_activity_gridview_item,
                    parent, false);
        }
        ImageView img = ViewHolder.get(convertView, R.id.iv_image);
        if (!tags.contains(convertView)) {
            tags.add(convertView);
        }
        TextView add = ViewHolder.get(convertView, R.id.tv_add);
        // One LayoutParams object, taken from the first row's image and resized, is then shared by
        // the image and add views of every row.
        if (lp == null) {
            lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
            lp.width = width;
            lp.height = width;
        }
        img.setLayoutParams(lp);
        add.setLayoutParams(lp);
        img.setVisibility(position < imageList.size() ? View.VISIBLE : View.GONE);
        // With 2 images and maxSize 4, position 2 shows the add cell; with 4 images no position
        // does.
        add.setVisibility(position == imageList.size() && imageList.size() < maxSize ? View.VISIBLE : View.GONE);
        ImageModel.Image image = getItem(position);
        if (image != null) {
            ImageUtil.showImage(img, image.smallImg);
        }

        // Disabling is enough to stop taps because a disabled view ignores clicks, although a
        // listener from an earlier bind stays attached.
        if (canShowBigImg) {
            img.setEnabled(true);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof BaseActivity) {
                        EducationImageViewPagerActivity.setData((BaseActivity) context, (ArrayList<ImageModel.Image>) imageList, position, canEdit, isLocal);
                    }
                }
            });
        } else {
            img.setEnabled(false);
        }

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof EducationFeedbackActivity) {
                    ((EducationFeedbackActivity) context).showPhotoCover();
                }
            }
        });
        return convertView;
    }

    /**
     * 清除图片
     */
    public void onDestroy() {
        if (tags != null) {
            for (View t : tags) {
                t.setTag(null);
                ResGCUtils.ReleaseOprea(t);
            }
            tags.clear();
        }
        // Setting tags to null makes any later getView throw at tags.contains, while the null
        // check above keeps a second onDestroy call harmless.
        tags = null;
    }
}
