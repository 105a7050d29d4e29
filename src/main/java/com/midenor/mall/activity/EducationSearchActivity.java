/*
 * Searches products by keyword, lists the matches and opens a product's detail screen when a row
 * is tapped. A search runs when the keyboard sends Enter or the search button is clicked. It asks
 * the server for the first ten matches and passes along the isLocal flag from the starting intent.
 * A successful reply replaces both filterList and the adapter's data, so a tap position indexes
 * the same rows the list shows.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationLifeServiceSerachListAdapter;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.ProductInfo;
import com.hj.education.model.ProductModel;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.midenor.mall.R;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EducationSearchActivity extends BaseActivity {
    @InjectView(R.id.lv_result)
    ListView lvResult;
    @InjectView(R.id.search)
    EditText search;
    /**
     * Read from the "isLocal" extra in initView, defaulting to false, and sent with each search.
     */
    boolean isLocal;
    /**
     * Null until the first successful search; row taps read it by position.
     */
    private List<ProductInfo> filterList;
    private EducationLifeServiceSerachListAdapter searchAdapter;

    /**
     * Starts the screen with isLocal stored under the key that initView reads back.
     */
    public static void setData(Context context, boolean isLocal) {
        Intent intent = new Intent(context, EducationSearchActivity.class);
        intent.putExtra("isLocal", isLocal);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_search);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
        isLocal = getIntent().getBooleanExtra("isLocal", false);
        searchAdapter = new EducationLifeServiceSerachListAdapter(this);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only key events for Enter start a search, and editor actions delivered without a
                // KeyEvent are ignored. Returning false leaves the action unconsumed, so its
                // default handling still runs.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        searchProduct(v.getText().toString(), isLocal);
                    }
                }
                return false;
            }
        });

        lvResult.setAdapter(searchAdapter);
        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the id of the tapped product to the detail screen.
                GoodsDetailsActivity.setData(EducationSearchActivity.this, filterList.get(position).id);
            }
        });
    }

    /**
     * Always requests page 1 with size 10, so a new search replaces the old results with at most
     * the first ten matches. With no network it shows a toast and returns before the dialog
     * appears.
     */
    private void searchProduct(String keyword, boolean isLocal) {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        mLoadingDialog.show(R.string.loading);
        mBaseApi.searchProduct(mUserService.getToken(mUserService.getAccount()), isLocal, keyword, 10, 1,
                new DataCallBack<ProductModel>() {
                    @Override
                    public void success(ProductModel data,
                                        Response response) {
                        mLoadingDialog.dismiss();

                        if (data != null) {
                            // A successful reply with a null list falls to the else branch, which
                            // shows the server message and leaves the old results in place.
                            if (data.isSuccess() && data.productInfoList != null) {
                                filterList = data.productInfoList;
                                searchAdapter.setDatas(data.productInfoList);
                                searchAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showToast(data.responseMessage);
                                if (data.isNeedLoginAgain()) {
                                    EducationLoginActivity.setDataForResult(EducationSearchActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A failure only closes the dialog; the previous results stay on screen.
                        mLoadingDialog.dismiss();

                    }
                });


    }

    /**
     * Handles the back button and the search button. The search button searches the field's
     * current text, the same as pressing Enter.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                searchProduct(search.getText().toString(), isLocal);

                break;
        }
    }
}
