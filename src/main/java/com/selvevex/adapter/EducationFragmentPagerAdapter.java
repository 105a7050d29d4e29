/*
 * Pager adapter whose pages are the Fragments in a list given by setFragments. Both the count and
 * each page come straight from that list.
 */
package com.selvevex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment页面适配器，每页一个Fragment
 */
public class EducationFragmentPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Empty until setFragments is called, so the pager shows no pages before then.
	 */
	private List<Fragment> mFragments = new ArrayList<Fragment>();

	public EducationFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * 保存调用者的列表本身，之后往列表里加Fragment再notifyDataSetChanged即可
	 */
	public void setFragments(List<Fragment> fragments) {
		mFragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}
}
