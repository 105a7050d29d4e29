/*
 * Horizontal scroll view that renders every adapter item at once into one horizontal LinearLayout.
 * setAdapter registers an observer, and each change or invalidation removes all child views and
 * asks the adapter for new ones with no convertView. Nothing is recycled, so the cost of a rebuild
 * grows with the item count.
 */
package com.hj.education.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表：把adapter的每一项横向排在一行里，可左右滑动；数据变化时重新生成各项
 */
public class MyHorizontalListView extends HorizontalScrollView {

    private LinearLayout mContainer;
    private ListAdapter mAdapter;

    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public MyHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering first keeps the old adapter from rebuilding this view after it has
            // been replaced.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        fillViews();
    }

    /**
     * 滑动到横向位置x
     */
    public void scrollTo(int x) {
        // A one-argument overload, separate from View.scrollTo(int, int); it animates to x and
        // keeps the vertical offset at 0.
        smoothScrollTo(x, 0);
    }

    private void fillViews() {
        mContainer.removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A null convertView means every item gets a newly built view on each rebuild.
            mContainer.addView(mAdapter.getView(i, null, mContainer));
        }
    }
}
