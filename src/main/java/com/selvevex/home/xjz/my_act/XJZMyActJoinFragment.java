/*
 * Shows a pull-to-refresh list of activities fetched page by page from mBaseApi.getJoinActivity
 * with the current account's token. onCreateView inflates the layout, injects the views and calls
 * initView, which binds the adapter to mList. Pull-down, refreshUI and pull-up all lead to
 * getJoinActivity. Its callback changes mList and mPageNo, and every outcome ends in updateUI.
 * mPageNo, mPageSize, mLoadingDialog, mBaseApi and mUserService are inherited from BaseFragment.
 */
package com.selvevex.home.xjz.my_act;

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

import com.selvevex.home.xjz.huo_dong_zui_xin.AdapterZuiXinHuoDong;
import com.selvevex.home.xjz.huo_dong_zui_xin.ZuiXinHuoDongModel;
import com.hj.education.callback.DataCallBack;
import com.hj.education.fragment.base.BaseFragment;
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

/**
 * 已报名
 */
public class XJZMyActJoinFragment extends BaseFragment implements  PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.tv_empty)
    TextView tvEmpty;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.content_view)
    PullableListView lvStudent;
    TextView tv;

    private AdapterZuiXinHuoDong mAdapter;
    /**
     * The adapter receives this list in initView, and onItemClick reads it by position. Only the
     * success callback changes it, by clearing and appending.
     */
    private List<ZuiXinHuoDongModel.ZuiXinHuoDong> mList = new ArrayList<ZuiXinHuoDongModel.ZuiXinHuoDong>();

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.bjcz_activity_list, null);
        ButterKnife.inject(this, contentView);
        initView();
        return contentView;
    }


    @Override
    protected void initView() {

        refreshView.setOnRefreshListener(this);
        // Pull-up starts disabled, and the success callback turns it on only once a full page has
        // arrived.
        lvStudent.setCanPullUp(false);

        tvEmpty.setText("您还未报名任何活动，赶快去选一个吧。");

        mAdapter = new AdapterZuiXinHuoDong(getActivity());
        mAdapter.setDatas(mList);
        lvStudent.setAdapter(mAdapter);
        lvStudent.setOnItemClickListener(this);
        llEmpty.setOnClickListener(this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Restarts from the first page so the success callback replaces mList instead of
        // appending.
        mPageNo = 1;
        llEmpty.setVisibility(View.GONE);
        getJoinActivity(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Asks for mPageNo as it stands, which the last non-empty page has already advanced.
        getJoinActivity(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into mList, the list the adapter was given.
        EducationAboutUsActivity.setData(getActivity(), mList.get(position).link);
    }

    /**
     * Loads only when nothing is shown yet and the fragment is visible, and it is the one path
     * that shows the loading dialog.
     */
    public void refreshUI(){
        if(mList.isEmpty() && isVisible()){
            mPageNo = 1;
            llEmpty.setVisibility(View.GONE);
            getJoinActivity(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAdapter exists only after initView has run from onCreateView.
        mAdapter.onDestroy();
    }

    /**
     * Runs after success, failure and the offline case alike. It dismisses the dialog whether or
     * not it was shown, ends the refresh header or footer with the given status, and shows the
     * empty view only when mList is empty.
     */
    private void updateUI(int status){
        mLoadingDialog.dismiss();
        refreshView.completed(status);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取报名过的活动列表
     *
     * @param isShowDialog 是否显示加载框
     */
    private void getJoinActivity(final boolean isShowDialog) {
        // Without a network it returns before any request; updateUI completes a pull gesture's
        // header as on a failure.
        if (!MNetWorkUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showToast(R.string.network_unavaliable);
            updateUI(PullToRefreshLayout.FAIL);
            return;
        }
        // Pull gestures pass false because the refresh header already shows progress.
        if (isShowDialog) mLoadingDialog.show(R.string.loading);
        mBaseApi.getJoinActivity(mUserService.getToken(mUserService.getAccount()), mPageNo, mPageSize, new DataCallBack<ZuiXinHuoDongModel>() {
            @Override
            public void success(ZuiXinHuoDongModel result, Response response) {

                if (result != null && result.isSuccess()) {
                    if (result.dataList != null) {
                        List<ZuiXinHuoDongModel.ZuiXinHuoDong> list = result.dataList;
                        // A first-page reply clears the list even when it carries no items, so
                        // refreshing into an empty result shows the empty view.
                        if (mPageNo == 1) mList.clear();
                        if (list != null && !list.isEmpty()) {
                            // For example, with a page size of 10: page 1 returns 10 items, so
                            // mPageNo becomes 2 and pull-up stays on. Page 2 returns 4 items, so
                            // mPageNo becomes 3 and pull-up turns off because 4 < 10.
                            mPageNo++;
                            mList.addAll(list);
                            lvStudent.setCanPullUp(!(list.size() < mPageSize));
                        }
                    }
                }
                // The server message is toasted for every non-null reply, whether or not isSuccess
                // holds.
                if (result != null) ToastUtil.showToast(result.responseMessage);
                updateUI(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void failure(RetrofitError error) {
                // A failed request leaves mList and mPageNo as they were, so the next load retries
                // the same page.
                updateUI(PullToRefreshLayout.FAIL);
            }
        });
    }

    /**
     * Forwards the click to BaseFragment.onClick, and the empty switch gives no view id its own
     * handling.
     */
    @Override
    public void onNoDoubleClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }
}
