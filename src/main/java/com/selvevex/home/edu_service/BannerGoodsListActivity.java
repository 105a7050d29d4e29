/*
 * Shows a paged, pull-to-refresh list of the products attached to one banner id. The id arrives in
 * the "id" extra set by setData. initView wires the adapter to mProductList and starts the first
 * load. getList fetches one page and appends it, and updateUI then ends the refresh state and
 * shows or hides the empty view. Tapping a row opens the details screen for that product's id.
 */
package com.selvevex.home.edu_service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationLifeServiceSerachListAdapter;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.ProductInfo;
import com.hj.education.model.ProductModel;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;
import com.midenor.mall.activity.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 
 *轮播商品列表
 */
public class BannerGoodsListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.content_view)
    PullableListView lvNotice;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;

    private List<ProductInfo> mProductList = new ArrayList<ProductInfo>();
    private EducationLifeServiceSerachListAdapter mAdapter;
    /**
     * Banner id read from the intent in initView and sent with every page request.
     */
    int id ;
    
    /**
     * Callers open the screen through this method so the id is stored under the "id" key that
     * initView reads.
     */
    public static void setData(Context context, int id) {
        Intent mIntent = new Intent(context, BannerGoodsListActivity.class);
        mIntent.putExtra("id", id);
        context.startActivity(mIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjcz_activity_list_attach_top);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
        // A missing extra yields 0, which is still sent to the server.
        id = getIntent().getIntExtra("id", 0);
        tvTopTitle.setText("商品列表");
        refreshView.setOnRefreshListener(this);
        mAdapter = new EducationLifeServiceSerachListAdapter(this);
        // The adapter is given mProductList itself, so the clearing and appending in getList show
        // up after notifyDataSetChanged.
        mAdapter.setDatas(mProductList);
        lvNotice.setAdapter(mAdapter);
        lvNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsDetailsActivity.setData(BannerGoodsListActivity.this, mProductList.get(position).id);
            }
        });
        
        getData();
    }

    /**
     * Used for the first load and after a result from request 1. It shows the loading dialog,
     * unlike the pull gestures.
     */
    private void getData() {
        mPageNo = 1;
        llEmpty.setVisibility(View.GONE);
        getList(true);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to page 1 makes the callback clear the old rows before adding the new page.
        mPageNo = 1;
        getList(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // mPageNo is left as it is, so the next page is asked for.
        getList(false);
    }

    /**
     * state is passed to the refresh layout: SUCCEED after a response, FAIL after a network
     * failure.
     */
    private void updateUI(int state) {
        mLoadingDialog.dismiss();
        refreshView.completed(state);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(mProductList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // Request code 1 with RESULT_OK reloads from page 1.
        case 1:
            if (resultCode == Activity.RESULT_OK) {
                getData();
            }
            break;
        default:
            break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getList(boolean isShowLoading) {
        // With no connection the method returns before any request, ending a pull as a failure does.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            updateUI(PullToRefreshLayout.FAIL);
            return;
        }

        if (isShowLoading) {
            mLoadingDialog.show(R.string.loading);
        }


        // mBaseApi, mPageNo, mPageSize and mLoadingDialog are inherited fields.
        mBaseApi.getBannerProductList(id, mPageNo,mPageSize, new DataCallBack<ProductModel>() {

            @Override
            public void success(ProductModel data, Response response) {
                if (data != null) {
                    if (data.isSuccess()) {
                        // The list is cleared only for page 1, so later pages are appended to it.
                        if (mPageNo == 1) {
                            mProductList.clear();
                        }
                        List<ProductInfo> recordList = data.productInfoList;
                        // The page number advances only when records come back. An empty page
                        // leaves it unchanged, so the next load-more asks for the same page again.
                        if (recordList != null && !recordList.isEmpty()) {
                            mPageNo++;
                            mProductList.addAll(recordList);
                        }

                    } else {
                        ToastUtil.showToast(data.responseMessage);
                    }
                }
                // This runs even for a null or unsuccessful response, which still dismisses the
                // dialog and updates the empty view.
                updateUI(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void failure(RetrofitError error) {
                updateUI(PullToRefreshLayout.FAIL);
            }

        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only the back button is handled here.
        switch (v.getId()) {
        case R.id.iv_back:
            this.onBackPressed();
            break;
        }
    }

}
