/*
 * Shows three pages, each an EducationAddressChoosePcdFragment. Each fragment is added to the
 * FragmentManager without a container, and its view is then placed into the pager by hand. The
 * fragments are cached in list and reused until removeAllFragment clears the cache, after which
 * getItem creates new ones. Building page 0 always loads province data.
 */
package com.selvevex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hj.education.fragment.EducationAddressChoosePcdFragment;

import java.util.ArrayList;

public class EducationPcdFragmentPagerAdapter extends PagerAdapter {

	private FragmentManager fm;
	private ArrayList<Fragment> list = new ArrayList<Fragment>();

	public EducationPcdFragmentPagerAdapter(FragmentManager fm) {
		this.fm = fm;
	}

	@Override
	public int getCount() {
		// Fixed at three pages, whatever the cache holds.
		return 3;
	}

	public void removeAllFragment() {
		list.clear();
	}

	public Fragment getItem(int position) {
		Fragment fragment = null;
		// The cache is indexed by order of first instantiation. It matches position only when
		// pages are first created in ascending order.
		if (list.size() > position) {
			fragment = list.get(position);
		} else {
			switch (position) {
			case 0:
				fragment = new EducationAddressChoosePcdFragment();
				break;
			case 1:
				fragment = new EducationAddressChoosePcdFragment();
				break;
			case 2:
				fragment = new EducationAddressChoosePcdFragment();
				break;
			}
		}
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = this.getItem(position);
		if (!list.contains(fragment)) {
			list.add(fragment);
		}

		// Added with only a tag, so the pager container is not involved.
		// executePendingTransactions runs the add at once, so getView can be read just below.
		if (!fragment.isAdded()) {
			FragmentTransaction ft = fm.beginTransaction();
			// All three fragments share one tag, the class's simple name.
			ft.add(fragment, fragment.getClass().getSimpleName());
			ft.commitAllowingStateLoss();
			fm.executePendingTransactions();
		}

		// A view that already has a parent cannot be added again, so it is added only while
		// detached.
		if (fragment.getView().getParent() == null) {
			container.addView(fragment.getView());
		}

		// Page 0 asks for the province list on every instantiation, which includes each rebuild
		// forced by POSITION_NONE.
		if (position == 0) {
			((EducationAddressChoosePcdFragment)fragment).getData("province", null, true);
		}
		return fragment.getView();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the page's view, as instantiateItem returned it, so no cache lookup is
		// needed.
		container.removeView((View) object);
	}

	/**
	 * Matches the fragment view that instantiateItem returned as the page key.
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}
}
