/*
 * Shows a pull-to-refresh list of activities fetched page by page from mBaseApi.getSignActivity
 * with the current account's token, rendered through AdapterSignHuoDong. onCreateView inflates,
 * injects and calls initView, which hands mList to the adapter. Pull-down, refreshUI and pull-up
 * all reach getSignActivity. Its callback updates mList and mPageNo and then calls updateUI.
 * Paging fields, the dialog, the API and the user service are inherited from BaseFragment.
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

public class XJZMyActSignFragment extends BaseFragment implements  PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.tv_empty)
    TextView tvEmpty;
    @InjectView(R.id.content_view)
    PullableListView lvStudent;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    TextView tv;

    private AdapterSignHuoDong mAdapter;
    /**
     * The adapter is given this list in initView, and onItemClick indexes it by position. Only the
     * success callback clears it or appends to it.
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
        // Load-more stays off until a reply fills a whole page.
        lvStudent.setCanPullUp(false);

        tvEmpty.setText("您还未报名任何活动，赶快去选一个吧。");

        mAdapter = new AdapterSignHuoDong(getActivity());
        mAdapter.setDatas(mList);
        lvStudent.setAdapter(mAdapter);
        lvStudent.setOnItemClickListener(this);
        llEmpty.setOnClickListener(this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Going back to page 1 makes the next success replace mList rather than extend it.
        mPageNo = 1;
        llEmpty.setVisibility(View.GONE);
        getSignActivity(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Uses the current mPageNo, which was already advanced past the last page that returned
        // items.
        getSignActivity(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mList directly, the same list the adapter displays.
        EducationAboutUsActivity.setData(getActivity(), mList.get(position).link);
    }

    /**
     * Fetches only if the list is still empty and the fragment is visible, and this path shows the
     * loading dialog.
     */
    public void refreshUI(){
        if(mList.isEmpty() && isVisible()){
            mPageNo = 1;
            llEmpty.setVisibility(View.GONE);
            getSignActivity(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAdapter is set in initView, so it exists only once onCreateView has run.
        mAdapter.onDestroy();
    }

    /**
     * Called on success, failure and offline. It dismisses the dialog even when none was shown,
     * completes the pull header or footer with the status, and shows the empty view exactly when
     * mList is empty.
     */
    private void updateUI(int status){
        mLoadingDialog.dismiss();
        refreshView.completed(status);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取已签到过的活动列表
     *
     * @param isShowDialog 是否显示加载框
     */
    private void getSignActivity(final boolean isShowDialog) {
        // Offline it returns before any request; updateUI completes the refresh header as on a
        // failure.
        if (!MNetWorkUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showToast(R.string.network_unavaliable);
            updateUI(PullToRefreshLayout.FAIL);
            return;
        }
        // Pull gestures pass false since the pull header already signals loading.
        if (isShowDialog) mLoadingDialog.show(R.string.loading);
        mBaseApi.getSignActivity(mUserService.getToken(mUserService.getAccount()), mPageNo, mPageSize, new DataCallBack<ZuiXinHuoDongModel>() {
            @Override
            public void success(ZuiXinHuoDongModel result, Response response) {

                if (result != null && result.isSuccess()) {
                    if (result.dataList != null) {
                        List<ZuiXinHuoDongModel.ZuiXinHuoDong> list = result.dataList;
                        // Clearing on page 1 happens even for an empty reply, so an empty refresh
                        // shows the empty view.
                        if (mPageNo == 1) mList.clear();
                        if (list != null && !list.isEmpty()) {
                            // For example, with a page size of 10: a reply of 10 items moves
                            // mPageNo from 1 to 2 and keeps pull-up on. A reply of 4 moves it to 3
                            // and disables pull-up because 4 < 10.
                            mPageNo++;
                            mList.addAll(list);
                            lvStudent.setCanPullUp(!(list.size() < mPageSize));
                        }
                    }
                }
                // Any non-null reply has its message toasted, successful or not.
                if (result != null) ToastUtil.showToast(result.responseMessage);
                updateUI(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure leaves mList and mPageNo unchanged, so the next pull retries the same
                // page.
                updateUI(PullToRefreshLayout.FAIL);
            }
        });
    }

    /**
     * Hands the click to BaseFragment.onClick, and the switch has no cases, so no id is handled
     * here.
     */
    @Override
    public void onNoDoubleClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }
}
