/*
 * Shows past activities grouped by category: a tab strip and an expandable grid both list the
 * categories, and a ViewPager holds one fragment per category. On creation the views are bound,
 * and getClassName fetches the categories. On success it fills the category list that both
 * adapters read, adds one fragment per entry, and calls onPageSelected(0) by hand. Every page
 * change then syncs both adapters' selection, scrolls the strip, records mCategoryId and asks that
 * page's fragment to reload. The calendar button reloads the current page for one chosen day.
 */
package com.selvevex.home.xjz.huo_dong_hui_gu;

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

/**
 * 活动回顾
 */
public class XJZListHuoDongHuiGuActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	@InjectView(R.id.view_pager)
	ViewPager viewPager;

	@InjectView(R.id.iv_phone)
	ImageView ivPhone;
	@InjectView(R.id.gv_category)
	MyGridView gvCategory;
	@InjectView(R.id.tv_top_title)
	TextView tvTopTitle;
	@InjectView(R.id.lv_category)
	MyHorizontalListView lvCategory;
	@InjectView(R.id.ib_more)
	View ibMore;

	private Animation mTopIn;
	private Animation mTopOut;
	private XJZListZuiXinHuoDongCategoryListAdapter mCategoryListAdapter;
	private XJZListZuiXinHuoDongCategoryGridAdapter mCategoryGridAdapter;

	/**
	 * Both category adapters receive this list through setDatas, so clearing, refilling and then
	 * notifying here updates the strip and the grid together. Page index i maps to entry i.
	 */
	private List<ClassNameModel.ClassName> mCategoryList = new ArrayList<ClassNameModel.ClassName>();
	private EducationFragmentPagerAdapter mFragmentAdapter;
	/**
	 * Filled with one fragment per category in getClassName, so page positions and category
	 * positions line up.
	 */
	private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    /**
     * Id of the category on the current page. It is set in onPageSelected and sent along with the
     * date filter.
     */
    int mCategoryId;


    /**
     * Starts this screen with no extras; the categories are fetched after it opens.
     */
    public static void setData(Context context) {
		Intent intent = new Intent(context, XJZListHuoDongHuiGuActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bjcz_activity_list_huodong_all);
		// Views must be bound before initView touches them.
		ButterKnife.inject(this);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mCategoryListAdapter != null) {
			mCategoryListAdapter.onDestroy();
		}
		if (mCategoryGridAdapter != null) {
			mCategoryGridAdapter.onDestroy();
		}
	}

	@Override
	protected void initView() {
		ivPhone.setVisibility(View.VISIBLE);
		ivPhone.setImageResource(R.drawable.icon_calendar_black);
		tvTopTitle.setText("活动回顾");

		mCategoryListAdapter = new XJZListZuiXinHuoDongCategoryListAdapter(this);
		mCategoryListAdapter.setDatas(mCategoryList);
		lvCategory.setAdapter(mCategoryListAdapter);

		mFragmentAdapter = new EducationFragmentPagerAdapter(getSupportFragmentManager());
		mFragmentAdapter.setFragments(mFragmentList);
		viewPager.setAdapter(mFragmentAdapter);
		viewPager.setOffscreenPageLimit(1);
		viewPager.setOnPageChangeListener(this);


		mCategoryGridAdapter = new XJZListZuiXinHuoDongCategoryGridAdapter(this);
		mCategoryGridAdapter.setDatas(mCategoryList);
		gvCategory.setAdapter(mCategoryGridAdapter);
		gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Highlights the tapped cell and folds the grid. It then waits for the fold
				// animation plus 100 ms before switching page, so the page change runs after the
				// grid is hidden.
				mCategoryGridAdapter.setSelectIndex(position);
				mCategoryGridAdapter.notifyDataSetChanged();
				hideCoverLayout();
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						viewPager.setCurrentItem(position);

					}
				}, mTopOut.getDuration() + 100);
			}
		});

		// Loaded here, after the listener is set but before any tap can run, because taps read
		// mTopOut's duration.
		mTopIn = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
		mTopOut = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);

		ibMore.setSelected(false);

		getClassName();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Selecting a page drives the rest: both adapters take the new index, so the tab and grid
		// highlights match the pager.
		moveCategoryView(position);
		mCategoryListAdapter.setSelectIndex(position);
		mCategoryListAdapter.notifyDataSetChanged();
		mCategoryGridAdapter.setSelectIndex(position);
		mCategoryGridAdapter.notifyDataSetChanged();
		// The position indexes mCategoryList directly, so pages must not outnumber categories.
		mCategoryId=mCategoryList.get(position).id;

        final XJZListHuoDongHuiGuFragment fragment = (XJZListHuoDongHuiGuFragment) mFragmentAdapter.getItem(position);

		// After 300 ms the page's fragment reloads for this category with no day filter.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				fragment.refreshUIGrade(mCategoryId,"");
			}
		}, 300);
	}

	/**
	 * Called by the tab adapter on a tap; the pager's page change then runs onPageSelected.
	 */
	public void clickTypeView(int index) {
		viewPager.setCurrentItem(index);
	}

	/**
	 * Scrolls the strip so the selected tab sits third from the left where it can. With 8
	 * categories and a tab width of 232, indexes 0 to 2 give 0 and indexes 3 and 4 give (index -
	 * 2) × 232. Indexes 5 to 7 give (8 - 5) × 232 = 696, the furthest scroll. Five or fewer
	 * categories never scroll.
	 */
	private void moveCategoryView(int index) {
		int size = mCategoryList.size();
		if (size <= 5) {
			return;
		}
		int interval = 0;
		if (index <= 2) {
			interval = 0;
		} else if (index >= 3 && index < size - 3) {
			interval = (index - 2) * mCategoryListAdapter.getItemWidth();
		} else if (index >= size - 3) {
			interval = (size - 5) * mCategoryListAdapter.getItemWidth();
		}
		lvCategory.scrollTo(interval);
	}

	/**
	 * Starts the slide-in and shows the grid at once; ibMore's selected state marks the grid as
	 * open.
	 */
	private void showCoverLayout() {
		gvCategory.setAnimation(mTopIn);
		mTopIn.start();
		gvCategory.setVisibility(View.VISIBLE);
		ibMore.setSelected(true);
	}

	/**
	 * The grid stays visible until the slide-out duration has passed and only then is hidden, so
	 * isShown() still returns true during the fold.
	 */
	private void hideCoverLayout() {
		gvCategory.setAnimation(mTopOut);
		mTopOut.start();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				gvCategory.setVisibility(View.GONE);
				ibMore.setSelected(false);
			}
		}, mTopOut.getDuration());
	}

	/**
	 * Without a network only a toast is shown, and nothing is fetched.
	 */
	private void getClassName() {
		if (!MNetWorkUtil.isNetworkConnected(this)) {
			ToastUtil.showToast(R.string.network_unavaliable);
		} else {
			mLoadingDialog.show(R.string.loading);
			mBaseApi.getClassName(new DataCallBack<ClassNameModel>() {
				@Override
				public void success(ClassNameModel data, Response response) {
					mLoadingDialog.dismiss();
					if (data != null) {
						if (data.isSuccess()) {
							List<ClassNameModel.ClassName> list = data.categoryList;
							if (list != null && !list.isEmpty()) {
								// Reached only for a non-empty list, so a failed or empty reply
								// keeps the earlier categories.
								mCategoryList.clear();
								mCategoryList.addAll(list);
								mCategoryListAdapter.notifyDataSetChanged();
								mCategoryGridAdapter.notifyDataSetChanged();

								int size = mCategoryList.size();
								for (int i = 0; i < size; i++) {
									mFragmentList.add(new XJZListHuoDongHuiGuFragment());
								}
								mFragmentAdapter.notifyDataSetChanged();
								// ViewPager 不为第一页调用 onPageSelected，这里补上，第一页才会载入
								onPageSelected(0);

							}
						} else {
							ToastUtil.showToast(data.responseMessage);
						}
					}
				}

				@Override
				public void failure(RetrofitError error) {
					// A failure only closes the loading dialog, with no message shown.
					mLoadingDialog.dismiss();
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		// Back first folds an open grid and closes the screen only when the grid is hidden.
		if (gvCategory.isShown()) {
			hideCoverLayout();
		} else {
			super.onBackPressed();
		}
	}


	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				onBackPressed();
				break;
			case R.id.ib_more:
				if (gvCategory.isShown()) {
					hideCoverLayout();
				} else {
					showCoverLayout();
				}
				break;
			// This button shows the calendar icon set in initView and opens the date picker.
			case R.id.iv_phone:
				showDatePickerDialog();
				break;

		}
	}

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
				// Calendar months are zero-based, hence the +1. Fields are not zero-padded, so the
				// fifth day of the third month gives year-3-5.
				String day = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
				dialog.dismiss();
				// Before the categories have come there is no page to filter.
				if (mFragmentList.isEmpty()) {
					return;
				}
				// The tab adapter's index follows the pager. The day is applied to that page
				// together with the category id from the last page selection.
				int index = mCategoryListAdapter.getSelectIndex();
				XJZListHuoDongHuiGuFragment fragment = (XJZListHuoDongHuiGuFragment) mFragmentAdapter.getItem(index);
				fragment.refreshUIGrade(mCategoryId,day);

			}
		});
		// The picker range runs from three months before now to three months after.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -3);
		Calendar c1 = Calendar.getInstance();
		c1.add(Calendar.MONTH, 3);
		dialog.initDate(c.getTime(), c1.getTime());
		dialog.show();
	}
}
