/*
 * Shows a pull-to-refresh grid of products fetched page by page from mBaseApi, filtered by the
 * grade and category id last given to refreshUIGrade. refreshUIGrade and onRefresh restart at page
 * 1, onLoadMore asks for the page held in mPageNo, and all three go through getFilterProductList.
 * Its callback fills mProductList and calls updateUI, which ends the pull, refreshes the adapter
 * and shows the empty panel when no products are held. Tapping a cell opens GoodsDetailsActivity
 * for the product at that position.
 */
package com.selvevex.home.edu_service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hj.education.callback.DataCallBack;
import com.hj.education.fragment.base.BaseFragment;
import com.hj.education.model.ProductInfo;
import com.hj.education.model.ProductModel;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.hj.education.widget.MyGridView;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableScrollView;
import com.midenor.mall.R;
import com.midenor.mall.activity.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EduServiceGirdFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener{
	@InjectView(R.id.tv_empty)
	TextView tvEmpty;
	@InjectView(R.id.refresh_view)
	PullToRefreshLayout refreshView;
	@InjectView(R.id.ll_empty)
	LinearLayout llEmpty;
	@InjectView(R.id.content_view)
	PullableScrollView scrollView;
	@InjectView(R.id.gv_good)
	MyGridView gvProduct;
	
	/**
	 * Products loaded so far: a page-1 reply replaces them, and later pages append.
	 */
	private List<ProductInfo> mProductList = new ArrayList<ProductInfo>();
	/**
	 * One list reused by getFilterList, so each call overwrites the result of the call before.
	 */
	private List<ProductInfo> mFilterProductList = new ArrayList<ProductInfo>();
	
	
	private AdapterGrid2X10Recommend mAdapter;
	private String mGrade;
	private String mCategoryId;
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bjcz_edu_service_grid_fragment, null);
		ButterKnife.inject(this, view);
		
		initView();
		return view;
	}
	
	/**
	 * Does a case-sensitive substring match on name over loaded products only; an empty keyword
	 * keeps them all.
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
		mAdapter = new AdapterGrid2X10Recommend(getActivity());
		mAdapter.setDatas(mProductList);
		gvProduct.setFocusable(false);
		gvProduct.setAdapter(mAdapter);
		gvProduct.setOnItemClickListener(this);
		tvEmpty.setText(R.string.empty_message_life_service);
	}

	
	
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		mPageNo = 1;
		llEmpty.setVisibility(View.GONE);
		getFilterProductList(false, mPageNo);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// After page 1 returns items mPageNo is 2, so this asks for page 2; if page 2 comes back
		// empty, mPageNo stays 2 and the next load asks for it again.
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
		// Passes true so the loading dialog shows, unlike the pull paths, which pass false.
		getFilterProductList(true, mPageNo);
	}
	
	
	/**
	 * result is passed to completed: SUCCEED after any server reply, including a null or
	 * unsuccessful body; FAIL on transport failure.
	 */
	private void updateUI(int result){
		mLoadingDialog.dismiss();
		refreshView.completed(result);
		mAdapter.notifyDataSetChanged();
		// Decided from the list after the reply, so an empty first page shows the panel that
		// refresh hid.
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
	 * The callback compares the requested page, while the field mPageNo is the one that
	 * advances.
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
						// A page-1 reply clears old items even when it brings none.
						if (pageNo == 1)
							mProductList.clear();
						List<ProductInfo> list = data.productInfoList;
						if(list != null && !list.isEmpty()){
							// The page advances only when items arrive, so an error body or an
							// empty page leaves the same page to be asked for next.
							mPageNo++;
							mProductList.addAll(list);
						}
					}else{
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
