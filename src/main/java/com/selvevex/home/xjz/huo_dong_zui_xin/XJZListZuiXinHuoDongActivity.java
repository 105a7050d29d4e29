/*
 * Shows the latest activities as one pager page per category. It fetches the category list once,
 * builds one fragment for each entry, and keeps a horizontal category strip, a drop-down category
 * grid and the pager pointing at the same index. The same category list object is handed to both
 * category adapters, so filling it in getClassName updates both. Choosing a page by swiping,
 * tapping the grid or calling clickTypeView goes through onPageSelected, which scrolls the strip,
 * marks the selection and, after a short delay, asks that page's fragment to reload for its
 * category. The calendar icon picks a date and reloads the current page with that date.
 */
package com.selvevex.home.xjz.huo_dong_zui_xin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationFragmentPagerAdapter;
import com.selvevex.home.xjz.huo_dong_common.ClassNameModel;
import com.selvevex.home.xjz.huo_dong_common.XJZListZuiXinHuoDongCategoryGridAdapter;
import com.selvevex.home.xjz.huo_dong_common.XJZListZuiXinHuoDongCategoryListAdapter;
import com.hj.education.callback.DataCallBack;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.hj.education.widget.CalendarPickerDialog;
import com.hj.education.widget.MyGridView;
import com.hj.education.widget.MyHorizontalListView;
import com.squareup.timessquare.CalendarPickerView;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class XJZListZuiXinHuoDongActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @InjectView(R.id.lv_category)
    MyHorizontalListView lvCategory;
    @InjectView(R.id.gv_category)
    MyGridView gvCategory;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.ib_more)
    View ibMore;

    /**
     * Filled only by getClassName; its indexes line up with the pager pages and the entries of
     * both category adapters.
     */
    private List<ClassNameModel.ClassName> mCategoryList = new ArrayList<>();
    private EducationFragmentPagerAdapter mFragmentAdapter;
    /**
     * One fragment per category, in category order, so a page index is also a category index.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private XJZListZuiXinHuoDongCategoryListAdapter mCategoryListAdapter;
    private XJZListZuiXinHuoDongCategoryGridAdapter mCategoryGridAdapter;
    /**
     * The slide-in and slide-out animations for the category grid; the slide-out duration also
     * sets the delays used when hiding it.
     */
    private Animation mTopIn;
    private Animation mTopOut;
    /**
     * Last date picked in the calendar, as year-month-day with no zero padding.
     */
    private String mDate;
    /**
     * Category id last sent to a fragment; the first page always uses 0.
     */
    int mCategoryId;

    /**
     * Opens this screen with no extras; all its data is fetched after it starts.
     */
    public static void setData(Context context) {
        Intent intent = new Intent(context, XJZListZuiXinHuoDongActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjcz_activity_list_huodong_all);
        // Binding must happen before initView, which reads every injected field.
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCategoryListAdapter != null)
            mCategoryListAdapter.onDestroy();
        if (mCategoryGridAdapter != null)
            mCategoryGridAdapter.onDestroy();
    }

    @Override
    protected void initView() {
        ivPhone.setVisibility(View.VISIBLE);
        ivPhone.setImageResource(R.drawable.icon_calendar_black);
        tvTopTitle.setText("最新活动");
        mCategoryListAdapter = new XJZListZuiXinHuoDongCategoryListAdapter(this);
        mCategoryListAdapter.setDatas(mCategoryList);
        lvCategory.setAdapter(mCategoryListAdapter);

        mFragmentAdapter = new EducationFragmentPagerAdapter(getSupportFragmentManager());
        mFragmentAdapter.setFragments(mFragmentList);
        viewPager.setAdapter(mFragmentAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(this);

        mCategoryGridAdapter = new XJZListZuiXinHuoDongCategoryGridAdapter(this);
        mCategoryGridAdapter.setDatas(mCategoryList);
        gvCategory.setAdapter(mCategoryGridAdapter);
        // A grid tap marks the entry, starts hiding the grid and switches the page only after the
        // slide-out plus 100 ms, so the page change is not seen under the grid. mTopOut is loaded
        // further down; the listener reads it only when tapped.
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                mCategoryGridAdapter.setSelectIndex(position);
                mCategoryGridAdapter.notifyDataSetChanged();
                //点击项按钮
                hideCoverLayout();
                //紧缩一点时间刷新之前盖住
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        viewPager.setCurrentItem(position);
                    }
                }, mTopOut.getDuration() + 100);
            }
        });

        mTopIn = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOut = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);

        // Unselected means the grid is closed; showCoverLayout and hideCoverLayout keep this in
        // step with the grid.
        ibMore.setSelected(false);
        getClassName();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Runs for every page change and once by hand for page 0 after the categories load.
     */
    @Override
    public void onPageSelected(int position) {
        moveCategoryView(position);
        mCategoryListAdapter.setSelectIndex(position);
        mCategoryListAdapter.notifyDataSetChanged();
        mCategoryGridAdapter.setSelectIndex(position);
        mCategoryGridAdapter.notifyDataSetChanged();
        // Page 0 sends id 0 instead of its entry's id; page 2, for example, sends
        // mCategoryList.get(2).id.
        mCategoryId = position == 0 ? 0 : mCategoryList.get(position).id;
        // The refresh waits 300 ms and passes an empty date, so changing page clears the date
        // filter for that fragment.
        XJZListZuiXinHuoDongFragment fragment = (XJZListZuiXinHuoDongFragment) mFragmentAdapter.getItem(position);
        //紧缩一点时间刷新之前盖住
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.refreshUIGrade(mCategoryId, "");
            }
        }, 300);
    }

    /**
     * 点击类型
     */
    public void clickTypeView(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Scrolls the strip only when there are more than 5 categories. For example, with 8 categories
     * and item width w, positions 0 to 2 give offset 0, positions 3 and 4 give w and 2w, and
     * positions 5 to 7 stay at (8 - 5) * w = 3w. The selection stays centred except near either
     * end.
     */
    private void moveCategoryView(int position) {
        int count = mCategoryList.size();
        int offset = 0;
        //目前固定显示5个类型，这里也是写死
        if (count > 5) {
            if (position <= 2) {
                //前三个类型时不滚动
                offset = 0;
            } else if (position >= 3 && position < count - 3) {
                offset = (position - 2) * mCategoryListAdapter.getItemWidth();
            } else if (position >= count - 3) {
                offset = (count - 5) * mCategoryListAdapter.getItemWidth();
            }
            lvCategory.scrollTo(offset);
        }
    }

    /**
     * Starts the slide-in, shows the grid and marks the more button as selected.
     */
    private void showCoverLayout() {
        gvCategory.setAnimation(mTopIn);
        mTopIn.start();
        gvCategory.setVisibility(View.VISIBLE);
        ibMore.setSelected(true);
    }

    /**
     * The grid is hidden and the more button cleared only once the slide-out has run its full
     * duration.
     */
    private void hideCoverLayout() {
        gvCategory.setAnimation(mTopOut);
        mTopOut.start();
        //紧缩一点时间刷新之前盖住
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gvCategory.setVisibility(View.GONE);
                ibMore.setSelected(false);
            }
        }, mTopOut.getDuration());
    }

    /**
     * 得到类型信息
     */
    private void getClassName() {
        // Without a network connection it shows a toast and returns, so the screen keeps no
        // categories and no pages.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        mLoadingDialog.show(R.string.loading);
        mBaseApi.getClassName(new DataCallBack<ClassNameModel>() {
            @Override
            public void success(ClassNameModel result, Response arg1) {
                // The dialog is closed before any check, so an empty or failed reply still removes
                // it.
                mLoadingDialog.dismiss();
                if (result == null) return;
                if (result.isSuccess()) {
                    List<ClassNameModel.ClassName> dataList = result.categoryList;
                    // An empty or missing list keeps the previous categories.
                    if (dataList == null || dataList.isEmpty())
                        return;
                    mCategoryList.clear();
                    mCategoryList.addAll(dataList);
                    mCategoryListAdapter.notifyDataSetChanged();
                    mCategoryGridAdapter.notifyDataSetChanged();
                    //添加fragment
                    int size = mCategoryList.size();
                    // The category list is refilled before the fragments are added, so the page
                    // count matches the number of categories.
                    for (int i = 0; i < size; i++) {
                        mFragmentList.add(new XJZListZuiXinHuoDongFragment());
                    }
                    // After the pager adapter is told about the new pages, page 0 is selected by
                    // hand so it loads its data.
                    mFragmentAdapter.notifyDataSetChanged();
                    // ViewPager 不为第一页调用 onPageSelected，这里补上，第一页才会载入
                    onPageSelected(0);
                } else {
                    ToastUtil.showToast(result.responseMessage);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        //显示类型布局的话先隐藏
        if (gvCategory.isShown()) {
            // While the grid is open, back closes it instead of leaving the screen.
            hideCoverLayout();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Handles the back, calendar and more buttons; the more button toggles the grid by whether
        // it is currently shown.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_phone:
                showDatePickerDialog();
                break;
            case R.id.ib_more:
                if (gvCategory.isShown()) {
                    hideCoverLayout();
                } else {
                    showCoverLayout();
                }
                break;
        }
    }

    /**
     * The picker spans from three months before to three months after the current date.
     */
    private void showDatePickerDialog() {
        final CalendarPickerDialog dialog = new CalendarPickerDialog(this);
        dialog.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateUnselected(Date date) {
            }

            @Override
            public void onDateSelected(Date date) {
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                // Calendar.MONTH counts from 0, hence the + 1: month index 2 gives "3".
                mDate = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
                int index = viewPager.getCurrentItem();
                // The date goes to the page currently shown, together with the category id last
                // sent by onPageSelected; the reload waits 300 ms.
                final XJZListZuiXinHuoDongFragment fragment = (XJZListZuiXinHuoDongFragment) mFragmentAdapter.getItem(index);
                //紧缩一点时间刷新之前盖住
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        fragment.refreshUIGrade(mCategoryId, mDate);
                    }
                }, 300);
                dialog.dismiss();
            }
        });
        Calendar startCal = Calendar.getInstance();
        startCal.add(Calendar.MONTH, -3);
        Calendar endCal = Calendar.getInstance();
        endCal.add(Calendar.MONTH, 3);
        dialog.initDate(startCal.getTime(), endCal.getTime());
        dialog.show();
    }
}
