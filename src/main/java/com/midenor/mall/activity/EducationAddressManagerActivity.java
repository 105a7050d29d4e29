/*
 * Shows the signed-in user's addresses in a pull-to-refresh list. The user can either pick one to
 * return to the caller or manage them. The screen starts in the mode passed as the type extra;
 * submit in choose mode switches to manage mode, and back returns to the starting mode before
 * leaving. getAddressList fetches the whole list with the user's token, and every reply or failure
 * ends in updateUI, which stops the dialog and the pull state, redraws the adapter and toggles the
 * empty view. Adding or editing opens another screen for a result, and a RESULT_OK return reloads
 * from page one.
 */
package com.midenor.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationAddressManagerListAdapter;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.AddressModel;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 地址列表
 */
public class EducationAddressManagerActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {
    @InjectView(R.id.submit)
    Button             btnSubmit;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.content_view)
    PullableListView lvAddress;
    @InjectView(R.id.ll_empty)
    LinearLayout     llEmpty;
    @InjectView(R.id.tv_top_title)
    TextView     tvTopTitle;

    /**
     * The adapter is given the same list object as mAddressList, so replies only need
     * notifyDataSetChanged; assigning a new list to mAddressList would detach it from the adapter.
     */
    private EducationAddressManagerListAdapter mAdapter;
    private List<AddressModel.AddressInfo> mAddressList = new ArrayList<>();
    /**
     * The current mode, changed by submit and onBackPressed, while mFromType keeps the mode the
     * screen opened in so that back can restore it.
     */
    private int   mType;
    private int   mFromType;
    /**
     * Stays -1 when the screen was started without a result request; onItemClick returns a chosen
     * address only when this is zero or more, and the value 5 selects the request form without the
     * code.
     */
    private int   mRequestCode = -1;

    /**
     * The three codes handled in onActivityResult, each of which reloads the list on RESULT_OK.
     */
    private static final int REQUEST_ADD_ADDRESS  = 1;
    private static final int REQUEST_EDIT_ADDRESS = 2;
    private static final int REQUEST_GET_LIST     = 3;

    /**
     * Passes no request code, so tapping an address in choose mode does nothing on a screen opened
     * this way.
     */
    public static void setData(Context context, int type) {
        Intent intent = new Intent(context, EducationAddressManagerActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The request code goes both to startActivityForResult and into the extras, so the opened
     * screen knows it must return a choice and which request form to use.
     */
    public static void setDataForResult(Activity context, int requestCode, int type) {
        Intent intent = new Intent(context, EducationAddressManagerActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_address_manager);
        ButterKnife.inject(this);

        // A missing type extra defaults to choose mode.
        mFromType = getIntent().getIntExtra("type", AddressModel.TYPE_CHOOSE);
        mType = mFromType;
        mRequestCode = getIntent().getIntExtra("requestCode", -1);

        initView();
    }

    @Override
    protected void initView() {
        setValue();
        btnSubmit.setOnClickListener(this);
        refreshView.setOnRefreshListener(this);

        mAdapter = new EducationAddressManagerListAdapter(this);
        mAdapter.setDatas(mAddressList);
        lvAddress.setAdapter(mAdapter);
        lvAddress.setCanPullUp(false);
        lvAddress.setOnItemClickListener(this);

        mPageNo = 1;
        getAddressList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    /**
     * Only the two known modes change the texts; any other type leaves the layout's defaults in
     * place.
     */
    private void setValue() {
        if (mType == AddressModel.TYPE_MANAGER) {
            tvTopTitle.setText(R.string.title_manager_address);
            btnSubmit.setText(R.string.title_add_address);
        } else if (mType == AddressModel.TYPE_CHOOSE) {
            tvTopTitle.setText(R.string.title_choose_address);
            btnSubmit.setText(R.string.title_manager_address);
        }
    }

    /**
     * In manage mode the button opens the add screen; in choose mode it only switches to manage
     * mode and keeps the loaded rows.
     */
    private void submit() {
        if (mType == AddressModel.TYPE_MANAGER) {
            addNewAddress();
        } else if (mType == AddressModel.TYPE_CHOOSE) {
            mType = AddressModel.TYPE_MANAGER;
            setValue();
        }
    }

    /**
     * Does the same as updateUI but without redrawing the adapter.
     */
    protected void clearLoadingState(int state) {
        mLoadingDialog.dismiss();
        refreshView.completed(state);
        llEmpty.setVisibility(mAddressList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void addNewAddress() {
        Intent intent = new Intent(this, EducationAddressAddActivity.class);
        startActivityForResult(intent, REQUEST_ADD_ADDRESS);
    }

    private void editAddress(AddressModel.AddressInfo addressInfo) {
        Intent intent = new Intent(this, EducationAddressEditActivity.class);
        intent.putExtra("address", addressInfo);
        startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
    }

    @Override
    public void onBackPressed() {
        // Back first undoes a switch made by submit. For example, when the screen opens in choose
        // mode, submit followed by back restores the choose titles, and a second back leaves.
        if (mType != mFromType) {
            mType = mFromType;
            setValue();
        } else {
            ToastUtil.cancelToast();
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return reloads, so a cancelled add or edit keeps the current list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_ADDRESS:
                case REQUEST_EDIT_ADDRESS:
                case REQUEST_GET_LIST:
                    if (resultCode == RESULT_OK) {
                        // Resetting to page one makes the reply replace the list, and the empty
                        // view stays hidden until that reply decides it.
                        mPageNo = 1;
                        llEmpty.setVisibility(View.GONE);
                        getAddressList(true);
                    }
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The common end of every fetch: because the empty view follows mAddressList after the reply,
     * a failed reload still shows the old rows.
     */
    private void updateUI(int state) {
        mLoadingDialog.dismiss();
        refreshView.completed(state);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(mAddressList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void getAddressList(boolean showDialog) {
        // With no network a toast is shown and the pull state is ended as on a failure.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            updateUI(PullToRefreshLayout.FAIL);
        } else {
            // Pull gestures pass false, so only the first load and reloads after a result show the
            // dialog.
            if (showDialog) {
                mLoadingDialog.show(R.string.loading);
            }

            String token = mUserService.getToken(mUserService.getAccount());
            // The code is derived from the token and is sent only in the second request form.
            String code = DataEncryptionUtil.encryption(token, "");

            // A caller that opened the screen with request code 5 gets the request form that sends
            // only the token.
            if (mRequestCode == 5) {
                mBaseApi.getAddressList(token, new DataCallBack<AddressModel>() {
                    @Override
                    public void success(AddressModel data, Response response) {
                        if (data != null) {
                            if (data.isSuccess()) {
                                // On page one the old rows are dropped before any new rows are
                                // added, so a successful reply with no rows leaves the list empty
                                // and the empty view appears.
                                if (mPageNo == 1) {
                                    mAddressList.clear();
                                }

                                List<AddressModel.AddressInfo> list = data.addressInfoList;
                                if (list != null && !list.isEmpty()) {
                                    mPageNo++;
                                    mAddressList.addAll(list);
                                    // The request takes no page, so each reply is the whole list
                                    // and there is nothing more to pull up.
                                    lvAddress.setCanPullUp(false);
                                }
                            } else {
                                ToastUtil.showToast(data.responseMessage);
                                // A reply asking the user to sign in again opens the login screen
                                // for a result and leaves the list as it is.
                                if (data.isNeedLoginAgain()) {
                                    EducationLoginActivity.setDataForResult(EducationAddressManagerActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                                }
                            }
                        }
                        // Runs with SUCCEED even for a null or unsuccessful reply, because only
                        // request errors reach failure.
                        updateUI(PullToRefreshLayout.SUCCEED);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        updateUI(PullToRefreshLayout.FAIL);
                    }
                });
            } else {
                // Handles the reply the same way as the branch above, with the code added to the
                // request.
                mBaseApi.getAddressList(token, code, new DataCallBack<AddressModel>() {
                    @Override
                    public void success(AddressModel data, Response response) {
                        if (data != null) {
                            if (data.isSuccess()) {
                                if (mPageNo == 1) {
                                    mAddressList.clear();
                                }

                                List<AddressModel.AddressInfo> list = data.addressInfoList;
                                if (list != null && !list.isEmpty()) {
                                    mPageNo++;
                                    mAddressList.addAll(list);
                                    lvAddress.setCanPullUp(false);
                                }
                            } else {
                                ToastUtil.showToast(data.responseMessage);
                                if (data.isNeedLoginAgain()) {
                                    EducationLoginActivity.setDataForResult(EducationAddressManagerActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                                }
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
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to page one makes the refreshed reply replace the rows rather than add to
        // them.
        mPageNo = 1;
        llEmpty.setVisibility(View.GONE);
        getAddressList(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Keeps mPageNo, so a successful reply is appended to the existing rows.
        getAddressList(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mAddressList directly. In manage mode a tap opens the editor; in choose
        // mode the address is returned only when the screen was opened for a result.
        if (mType == AddressModel.TYPE_MANAGER) {
            editAddress(mAddressList.get(position));
        } else if (mType == AddressModel.TYPE_CHOOSE && mRequestCode >= 0) {
            Intent intent = new Intent();
            intent.putExtra("address", mAddressList.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The back icon and the submit button both arrive here; initView registers this activity
        // as the submit button's listener.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.submit:
                submit();
                break;
            default:
                break;
        }
    }
}
