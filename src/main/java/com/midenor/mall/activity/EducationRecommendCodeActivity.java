/*
 * Shows the signed-in user's recommend codes as a paged pull-to-refresh list and lets the user add
 * a code through a dialog. getUserRelateCodeList loads page mPageNo into mList, which initView
 * gives to the adapter. Every reply path ends in updateUI, which closes the loading dialog,
 * completes the pull, redraws the list and switches the empty view. Adding or deleting a code goes
 * to the server and, when accepted, reloads from page one through onRefresh. mPageNo, mPageSize,
 * mLoadingDialog, mBaseApi and mUserService come from BaseActivity.
 */
package com.midenor.mall.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationRecommendCodeListAdapter;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.DataModel;
import com.hj.education.model.RecommendCodeModel;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EducationRecommendCodeActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @InjectView(R.id.content_view)
    PullableListView lvNews;
    @InjectView(R.id.btn_code)
    Button btnCode;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    private EducationRecommendCodeListAdapter mAdapter;
    /**
     * Holds every row loaded so far. It is cleared and appended in place and never reassigned, and
     * updateUI reads it to choose between the list and the empty view.
     */
    private List<RecommendCodeModel.RecommendCode> mList = new ArrayList<>();

    public static void setData(Context context) {
        Intent intent = new Intent(context, EducationRecommendCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Also called with a null argument after a code is added or deleted, so the argument must stay
     * unused. Setting mPageNo to 1 makes the next successful reply clear mList before adding rows,
     * and this load runs without the loading dialog.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mPageNo = 1;
        llEmpty.setVisibility(View.GONE);
        getUserRelateCodeList(false);
    }

    /**
     * Requests page mPageNo, which already points past the last loaded page because each non-empty
     * reply advances it, so the new rows are appended.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        getUserRelateCodeList(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_recommend_code_list);
        ButterKnife.inject(this);
        initView();
    }

    /**
     * Registers this activity as click listener for the add button and the empty view and as
     * refresh listener, attaches the adapter to mList, then starts the first load.
     */
    @Override
    protected void initView() {
        tvTopTitle.setText("推荐码");
        btnCode.setOnClickListener(this);
        refreshView.setOnRefreshListener(this);
        mAdapter = new EducationRecommendCodeListAdapter(this);
        mAdapter.setDatas(mList);
        lvNews.setAdapter(mAdapter);
        llEmpty.setOnClickListener(this);
        // This is the only load that shows the loading dialog; refresh and load-more rely on the
        // pull header instead.
        getUserRelateCodeList(true);
    }

    /**
     * Sends code with the current account's token. An accepted code reloads the list from page
     * one, and a reply asking for a new login opens the login screen for a result. With no network
     * it shows a toast and returns without touching the dialog or the pull state.
     */
    private void addUserRelateCode(boolean showDialog, String code) {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        if (showDialog) {
            mLoadingDialog.show(R.string.loading);
        }
        mBaseApi.addUserRelateCode(mUserService.getToken(mUserService.getAccount()), code,
                new DataCallBack<DataModel>() {
                    @Override
                    public void success(DataModel data,
                                        Response response) {
                        if (data != null) {
                            if (data.isSuccess()) {
                                onRefresh(null);
                            } else if (data.isNeedLoginAgain()) {
                                EducationLoginActivity.setDataForResult(EducationRecommendCodeActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                            }
                            ToastUtil.showToast(data.responseMessage);
                        }
                        // Runs even when data is null, so the dialog is closed. After onRefresh
                        // this runs before the reload answers, so the old rows stay until the
                        // reload's own updateUI.
                        updateUI(PullToRefreshLayout.SUCCEED);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // FAIL marks the pull-to-refresh header as failed; SUCCEED on success
                        // marks it done.
                        updateUI(PullToRefreshLayout.FAIL);
                    }
                });
    }

    /**
     * Removes code for the current account with the same network check, token, toast and reload on
     * success as addUserRelateCode.
     */
    public void deleteUserRelateCode(boolean showDialog, String code) {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        if (showDialog) {
            mLoadingDialog.show(R.string.loading);
        }
        mBaseApi.deleteUserRelateCode(mUserService.getToken(mUserService.getAccount()), code,
                new DataCallBack<DataModel>() {
                    @Override
                    public void success(DataModel data,
                                        Response response) {
                        if (data != null) {
                            if (data.isSuccess()) {
                                onRefresh(null);
                            } else if (data.isNeedLoginAgain()) {
                                EducationLoginActivity.setDataForResult(EducationRecommendCodeActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                            }
                            ToastUtil.showToast(data.responseMessage);
                        }
                        updateUI(PullToRefreshLayout.SUCCEED);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        updateUI(PullToRefreshLayout.FAIL);
                    }
                });
    }

    /**
     * Fetches one page of codes of size mPageSize at mPageNo. With no network it completes the
     * pull as failed and returns before any dialog is shown.
     */
    private void getUserRelateCodeList(boolean showDialog) {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            updateUI(PullToRefreshLayout.FAIL);
            return;
        }
        if (showDialog) {
            mLoadingDialog.show(R.string.loading);
        }
        mBaseApi.getUserRelateCode(mUserService.getToken(mUserService.getAccount()),
                mPageSize, mPageNo,
                new DataCallBack<RecommendCodeModel>() {
                    @Override
                    public void success(RecommendCodeModel data,
                                        Response response) {
                        if (data != null) {
                            if (data.isSuccess()) {
                                // Page one replaces the list. Clearing only when the reply arrives
                                // keeps the old rows on screen while a refresh is in flight.
                                if (mPageNo == 1) {
                                    mList.clear();
                                }
                                // A successful reply with null data leaves mList, mPageNo and the
                                // pull-up state unchanged.
                                if (data.data != null) {
                                    List<RecommendCodeModel.RecommendCode> list = data.data;
                                    if (list != null && !list.isEmpty()) {
                                        // mPageNo advances only after rows arrive, so a failed or
                                        // empty load retries the same page. Example with mPageSize
                                        // 10: page 1 returns 10 rows, mPageNo becomes 2 and
                                        // pull-up stays on; page 2 returns 4 rows, mPageNo becomes
                                        // 3 and pull-up turns off because 4 is below 10.
                                        mPageNo++;
                                        mList.addAll(list);
                                        lvNews.setCanPullUp(list.size() >= mPageSize);
                                        mUserService.saveHasRelateCode(true);
                                    } else {
                                        // An empty page ends the list; the user has codes only if
                                        // earlier pages had rows.
                                        lvNews.setCanPullUp(false);
                                        mUserService.saveHasRelateCode(!mList.isEmpty());
                                    }
                                }
                            } else {
                                // A rejected reply shows the server's message, and a reply that
                                // requires a new login also opens the login screen for a result.
                                ToastUtil.showToast(data.responseMessage);
                                if (data.isNeedLoginAgain()) {
                                    EducationLoginActivity.setDataForResult(EducationRecommendCodeActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                                }
                            }

                        }
                        // SUCCEED is sent for every reply that arrives, even a rejected one; only
                        // the failure callback and the no-network path report FAIL.
                        updateUI(PullToRefreshLayout.SUCCEED);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        updateUI(PullToRefreshLayout.FAIL);
                    }
                });
    }

    /**
     * Shared end of every reply path. The empty view shows exactly when mList has no rows, so an
     * empty first page or a failed first load shows it, while a failed later page keeps the loaded
     * rows.
     */
    private void updateUI(int state) {
        mLoadingDialog.dismiss();
        refreshView.completed(state);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles back and the add button. The add button opens a dialog holding the text field from
     * manor_layout_textview. OK reads that field, closes the dialog, and then either shows a toast
     * on empty input or sends the code with the loading dialog shown.
     */
    @Override
    public void onNoDoubleClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_code:
                View view = LayoutInflater.from(this).inflate(R.layout.manor_layout_textview, null);
                AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).setTitle("输入推荐码").
                        setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The field is found through the dialog because the listener only
                                // receives the DialogInterface; the cast holds because an
                                // AlertDialog is a Dialog.
                                EditText editText = (EditText) ((Dialog) dialog).findViewById(R.id.tv_view);
                                String code = editText.getText().toString();
                                dialog.dismiss();
                                // Only a zero-length string is rejected; a code made of spaces is
                                // sent as typed.
                                if (TextUtils.isEmpty(code)) {
                                    ToastUtil.showToast("填入的内容不能为空");
                                } else {
                                    addUserRelateCode(true, code);
                                }
                            }
                        }).create();
                // Let the input field in the dialog take focus and bring up the soft keyboard
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // Set before show, so the keyboard request applies when the dialog first appears.
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                alertDialog.show();
                break;
        }
    }
}
