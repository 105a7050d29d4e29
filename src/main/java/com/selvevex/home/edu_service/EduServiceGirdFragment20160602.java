/*
 * Lists products from mBaseApi in a pull-to-refresh ListView, filtered by the grade and category
 * id last passed to refreshUIGrade. Page 1 is requested by refreshUIGrade, which shows a loading
 * dialog, and by onRefresh, which does not; onLoadMore requests the page held in mPageNo. The
 * reply fills mProductList. Then updateUI ends the pull, refreshes the adapter and shows the empty
 * panel when no products are held. Tapping a row opens GoodsDetailsActivity with the product at
 * that position.
 */
package com.selvevex.home.edu_service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.adapter.EducationLifeServiceSerachListAdapter;
import com.hj.education.callback.DataCallBack;
import com.hj.education.fragment.base.BaseFragment;
import com.hj.education.model.ProductInfo;
import com.hj.education.model.ProductModel;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;
import com.midenor.mall.activity.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EduServiceGirdFragment20160602 extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener{
	@InjectView(R.id.tv_empty)
	TextView tvEmpty;
	@InjectView(R.id.refresh_view)
	PullToRefreshLayout refreshView;
	@InjectView(R.id.ll_empty)
	LinearLayout llEmpty;
	@InjectView(R.id.content_view)
	ListView lvListView;
	
	/**
	 * Products loaded so far for the current filter; a page-1 reply replaces them and later pages
	 * append.
	 */
	private List<ProductInfo> mProductList = new ArrayList<ProductInfo>();
	/**
	 * Reused by every getFilterList call, so each call overwrites the list returned before.
	 */
	private List<ProductInfo> mFilterProductList = new ArrayList<ProductInfo>();
	
	private EducationLifeServiceSerachListAdapter mAdapter;
	private String mGrade;
	private String mCategoryId;
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bjcz_edu_service_grid_fragment_20160602, null);
		ButterKnife.inject(this, view);
		
		initView();
		return view;
	}
	
	/**
	 * Keeps loaded products whose name contains keyword, case-sensitive. An empty keyword keeps
	 * all, and products on pages not yet fetched are never searched.
	 */
	public List<ProductInfo> getFilterList(String keyword){
		mFilterProductList.clear();
		for(ProductInfo obj:mProductList){
			if(obj.name.contains(keyword)){
				mFilterProductList.add(obj);
			}
		}
		return mFilterProductList;
	}
	
	@Override
	protected void initView() {
		refreshView.setOnRefreshListener(this);
		mAdapter = new EducationLifeServiceSerachListAdapter(getActivity());
		mAdapter.setDatas(mProductList);
		lvListView.setFocusable(false);
		lvListView.setAdapter(mAdapter);
		lvListView.setOnItemClickListener(this);
		tvEmpty.setText(R.string.empty_message_life_service);
	}

	
	
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Page 1 makes the reply clear the list first; the empty panel stays hidden until updateUI
		// decides again.
		mPageNo = 1;
		llEmpty.setVisibility(View.GONE);
		getFilterProductList(false, mPageNo);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// mPageNo is advanced only by the reply: after a first page with items it is 2, and an
		// empty second page leaves it at 2 for the next pull.
		getFilterProductList(false, mPageNo);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		GoodsDetailsActivity.setData(getActivity(),mProductList.get(position).id);
	}

	public void refreshUIGrade(String mGrade,String mCategoryId){
		this.mGrade=mGrade;
		this.mCategoryId=mCategoryId;
		llEmpty.setVisibility(View.GONE);
		mPageNo = 1;
		getFilterProductList(true, mPageNo);
	}
	
	
	private void updateUI(int result){
		mLoadingDialog.dismiss();
		// Called once per fetch attempt, including the no-network exit, so completed follows every
		// request.
		refreshView.completed(result);
		mAdapter.notifyDataSetChanged();
		llEmpty.setVisibility(mProductList.isEmpty() ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onNoDoubleClick(View v) {
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mAdapter.onDestroy();
	}

	/**
	 * The callback checks the requested page and advances the field mPageNo.
	 */
	private void getFilterProductList(boolean isShowDialog, final int pageNo){
		if (!MNetWorkUtil.isNetworkConnected(getActivity())) {
			ToastUtil.showToast(R.string.network_unavaliable);
			// A pull still ends, as after a failed request.
			updateUI(PullToRefreshLayout.FAIL);
			return;
		}
		if(isShowDialog){
			mLoadingDialog.show(R.string.loading);
		}
		mBaseApi.getFilterProductList( mGrade, mCategoryId, pageNo, mPageSize, new DataCallBack<ProductModel>() {
			
			@Override
			public void success(ProductModel data, Response response) {
				if(data != null){
					if(data.isSuccess()){
						// Clears on a page-1 reply even when it carries no items, so an emptied
						// result shows the empty panel.
						if (pageNo == 1)
							mProductList.clear();
						List<ProductInfo> list = data.productInfoList;
						if(list != null && !list.isEmpty()){
							mPageNo++;
							mProductList.addAll(list);
						}
					}else{
						// An unsuccessful body shows its message but still ends with SUCCEED, and
						// the list and page number stay unchanged.
						ToastUtil.showToast(data.responseMessage);
					}
				}
				updateUI(PullToRefreshLayout.SUCCEED);
			}
			
			@Override
			public void failure(RetrofitError error) {
				updateUI(PullToRefreshLayout.FAIL);
			}
		});
	}
	
}
