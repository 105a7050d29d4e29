/*
 * Lets the user pick a province, then a city, then a district across three ViewPager pages, and
 * returns the three values to the caller as result extras. Tab clicks and swipes both move the
 * pager. onPageSelected highlights the matching tab and, after a delay, asks that page's fragment
 * to load its list, passing the id selected on the previous page. selectValue receives each picked
 * value, clears lower levels when a higher one changes, and either advances or submits on the last
 * page. mProvince, mCity and mDistrict hold the shared selection state.
 */
package com.midenor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationPcdFragmentPagerAdapter;
import com.hj.education.fragment.EducationAddressChoosePcdFragment;
import com.hj.education.model.CityModel;
import com.hj.education.model.DistrictModel;
import com.hj.education.model.ProvinceModel;
import com.hj.education.util.ToastUtil;
import com.midenor.mall.R;

import java.util.List;

public class EducationAddressChoosePcdActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	@InjectView(R.id.tv_right)
	TextView mTvTopRight;
	@InjectView(R.id.view_pager)
	ViewPager mViewPager;
	@InjectView(R.id.tv_top_title)
	TextView mTopTitleView;
	@InjectView(R.id.tab_province)
	TextView mTabProvince;
	@InjectView(R.id.tab_district)
	TextView mTabDistrict;
	@InjectView(R.id.tab_city)
	TextView mTabCity;
	private EducationPcdFragmentPagerAdapter mAdapter;
	/**
	 * Chosen value for each level, where null means not chosen yet. submit checks these, and
	 * onPageSelected passes the null state of city and district to the fragment.
	 */
	private String mProvince, mCity, mDistrict;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.education_activity_address_pcd_choose);
		ButterKnife.inject(this);
		initView();
	}

	@Override
	protected void initView() {
		mTopTitleView.setText(R.string.title_choose_pcd);
		// The activity is the listener for these views, and onNoDoubleClick switches on the tab
		// ids.
		mTvTopRight.setOnClickListener(this);
		mTabProvince.setOnClickListener(this);
		mTabCity.setOnClickListener(this);
		mTabDistrict.setOnClickListener(this);
		mAdapter = new EducationPcdFragmentPagerAdapter(getSupportFragmentManager());
		mViewPager.setAdapter(mAdapter);
		// Keeps one page on each side alive. With three pages, the middle page keeps both of its
		// neighbours in memory.
		mViewPager.setOffscreenPageLimit(1);
		mViewPager.setOnPageChangeListener(this);
		// Highlights the province tab to match the pager's first page.
		selectTab(0);
	}

	private void submit() {
		// Checks levels from top to bottom, so the toast names the highest missing level. For
		// example, a province set with a null city shows choose_city, even if a district is set.
		if (TextUtils.isEmpty(mProvince)) {
			ToastUtil.showToast(R.string.choose_province);
		} else if (TextUtils.isEmpty(mCity)) {
			ToastUtil.showToast(R.string.choose_city);
		} else if (TextUtils.isEmpty(mDistrict)) {
			ToastUtil.showToast(R.string.choose_district);
		} else {
			Intent intent = new Intent();
			intent.putExtra("province", mProvince);
			intent.putExtra("city", mCity);
			intent.putExtra("district", mDistrict);
			// The result is set before onBackPressed closes the screen, so the caller receives
			// RESULT_OK along with the three extras.
			setResult(RESULT_OK, intent);
			onBackPressed();
		}
	}

	/**
	 * Marks exactly one tab as selected for positions 0 to 2. Any other position leaves all three
	 * unselected.
	 */
	private void selectTab(int position) {
		mTabProvince.setSelected(position == 0);
		mTabCity.setSelected(position == 1);
		mTabDistrict.setSelected(position == 2);
	}

	@Override
	public void onBackPressed() {
		ToastUtil.cancelToast();
		super.onBackPressed();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(final int position) {
		selectTab(position);
		// Load the page's data after the page switch has settled
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The cast requires the adapter to return an EducationAddressChoosePcdFragment for
				// every position.
				EducationAddressChoosePcdFragment fragment = (EducationAddressChoosePcdFragment) mAdapter.getItem(position);
				switch (position) {
					case 0: {
						fragment.getData("province", null, false);
					}
						break;
					case 1: {
						// The city list is keyed by the id selected on page 0. The last argument
						// is true while no city has been chosen.
						fragment.getData("city", getValue(0), mCity == null);
					}
						break;
					case 2: {
						fragment.getData("district", getValue(1), mDistrict == null);
					}
						break;
				}
			}
		}, 300);
	}

	/**
	 * Stores a value by level name without clearing the levels below it, unlike selectValue.
	 * Unknown keys are ignored.
	 */
	public void setValue(String key, String value) {
		if ("province".equals(key)) {
			mProvince = value;
		} else if ("city".equals(key)) {
			mCity = value;
		} else if ("district".equals(key)) {
			mDistrict = value;
		}
	}

	/**
	 * Acts on the page currently shown, and value must not be null. For example, on page 0 with
	 * mProvince A, choosing B sets B, clears city and district, and moves to page 1. Choosing A
	 * again keeps the lower levels.
	 */
	public void selectValue(String value) {
		int position = mViewPager.getCurrentItem();
		switch (position) {
			case 0: {
				if (!value.equals(mProvince)) {
					mProvince = value;
					mCity = null;
					mDistrict = null;
				}
			}
				break;
			case 1: {
				if (!value.equals(mCity)) {
					mCity = value;
					mDistrict = null;
				}
			}
				break;
			case 2: {
				// District is the last level, so there is nothing below it to clear.
				mDistrict = value;
			}
				break;
		}
		// Advances while the current page is before the last one (index getCount() - 1). On the
		// last page it submits instead.
		if (position < mAdapter.getCount() - 1) {
			mViewPager.setCurrentItem(++position);
		} else {
			submit();
		}
	}

	/**
	 * Returns the id of the item selected in that page's list as a string. It returns null when
	 * the list is empty or the item is none of the three model types. The select index is used
	 * directly, so it must be within the list's range.
	 */
	private String getValue(int position) {
		EducationAddressChoosePcdFragment fragment = (EducationAddressChoosePcdFragment) mAdapter.getItem(position);
		int index = fragment.getAdapter().getSelectIndex();
		List<Object> datas = fragment.getAreaList();
		if (!datas.isEmpty()) {
			Object obj = datas.get(index);
			if (obj instanceof ProvinceModel.Province) {
				return String.valueOf(((ProvinceModel.Province) obj).id);
			} else if (obj instanceof CityModel.City) {
				return String.valueOf(((CityModel.City) obj).id);
			} else if (obj instanceof DistrictModel.District) {
				return String.valueOf(((DistrictModel.District) obj).id);
			}
		}
		return null;
	}

	@Override
	public void onNoDoubleClick(View view) {
		// Tabs map to pages 0, 1 and 2 in province, city, district order, matching selectTab and
		// onPageSelected.
		switch (view.getId()) {
			case R.id.iv_back:
				onBackPressed();
				break;
			case R.id.tab_province:
				mViewPager.setCurrentItem(0);
				break;
			case R.id.tab_city:
				mViewPager.setCurrentItem(1);
				break;
			case R.id.tab_district:
				mViewPager.setCurrentItem(2);
				break;
		}
	}
}
