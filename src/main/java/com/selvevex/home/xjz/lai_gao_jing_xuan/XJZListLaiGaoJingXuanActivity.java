/*
 * Shows a paged, pull-to-refresh list of featured submissions, backed by mList, which is handed
 * once to AdapterLaiGaoJingXuan. getList fetches page mPageNo. On success it clears mList for page
 * 1, appends the page, and advances mPageNo. updateUI then ends the refresh, notifies the adapter
 * and toggles the empty view. A response that needs a new login opens the login screen with
 * request code 1, and a successful return reloads from page 1.
 */
package com.selvevex.home.xjz.lai_gao_jing_xuan;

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
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class XJZListLaiGaoJingXuanActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.content_view)
    PullableListView lvNotice;
    private AdapterLaiGaoJingXuan mAdapter;

    /**
     * Mutated in place by getList; the adapter is only notified, never given a new list, so rows
     * always mirror this list.
     */
    private List<LaiGaoJingXuanModel.LaiGaoJingXuan> mList = new ArrayList<LaiGaoJingXuanModel.LaiGaoJingXuan>();
    /**
     * Starts the activity with no extras, despite the name.
     */
    public static void setData(Context context) {
        Intent intent = new Intent(context, XJZListLaiGaoJingXuanActivity.class);
        context.startActivity(intent);
    }

    /**
     * mAdapter is null only if initView never ran.
     */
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
        tvTopTitle.setText("来稿精选");
        refreshView.setOnRefreshListener(this);
        mAdapter = new AdapterLaiGaoJingXuan(this);
        // Must come before getData so that later notifyDataSetChanged calls refer to this same
        // list.
        mAdapter.setDatas(mList);
        lvNotice.setAdapter(mAdapter);
        lvNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly, and the tapped entry's link opens in
                // EducationAboutUsActivity.
                EducationAboutUsActivity.setData(XJZListLaiGaoJingXuanActivity.this,mList.get(position).link);
            }
        });
        getData();
    }

    /**
     * Used on first load and after login. Unlike onRefresh, it also hides the empty view and shows
     * the loading dialog.
     */
    private void getData() {
        mPageNo = 1;
        llEmpty.setVisibility(View.GONE);
        getList(true);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to page 1 makes the success handler clear mList, so a refresh replaces the
        // rows instead of appending.
        mPageNo = 1;
        getList(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Requests the current mPageNo, which was advanced only after the last non-empty page, so
        // a failed load retries the same page.
        getList(false);
    }

    /**
     * state is SUCCEED after any server reply and FAIL after a network failure. The empty view is
     * recomputed from mList in both cases.
     */
    private void updateUI(int state) {
        mLoadingDialog.dismiss();
        refreshView.completed(state);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the login launch in getList.
        switch (requestCode) {
            // returned from the login screen
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    getData();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getList(boolean showLoading) {
        // Returns before any request or dialog when offline: the toast appears and a pull ends.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            updateUI(PullToRefreshLayout.FAIL);
            return;
        }
        if (showLoading) {
            mLoadingDialog.show(R.string.loading);
        }
        mBaseApi.getLaiGaoJingXuan(mPageNo, mPageSize, new DataCallBack<LaiGaoJingXuanModel>() {
            @Override
            public void success(LaiGaoJingXuanModel data, Response response) {
                if (data != null) {
                    if (data.isSuccess() && data.dataList!=null) {
                        List<LaiGaoJingXuanModel.LaiGaoJingXuan> list = data.dataList;
                        // For example, with mPageSize 10, a full first page sets mPageNo to 2 and
                        // enables pull-up. A later page of 4 makes 14 rows, sets mPageNo to 3, and
                        // disables pull-up.
                        if (mPageNo == 1) {
                            mList.clear();
                        }
                        if (list != null && !list.isEmpty()) {
                            mPageNo++;
                            mList.addAll(list);
                            lvNotice.setCanPullUp(list.size() >= mPageSize);
                        }
                    } else if (data.isNeedLoginAgain()) {
                        ToastUtil.showToast(data.responseMessage);
                        EducationLoginActivity.setDataForResult(XJZListLaiGaoJingXuanActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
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

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
