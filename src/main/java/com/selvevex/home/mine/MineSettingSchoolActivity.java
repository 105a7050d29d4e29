/*
 * Screen for choosing the user's school. Typing in the edit text sends the text to a search whose
 * results fill mList and the list view. Picking a row stores that school's id and name and empties
 * the list. The submit button then sends the stored id with the user's token, and on a "true"
 * reply the school name in the stored user detail and the label are updated and a
 * ModifyUserInfoEvent is posted on the bus. The searchEnabled flag decides whether a text change
 * starts a search.
 */
package com.selvevex.home.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.model.DataModel;
import com.hj.education.model.SchoolModel;
import com.hj.education.util.ToastUtil;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MineSettingSchoolActivity extends BaseActivity {

    @InjectView(R.id.et_setting_school)
    EditText etSettingSchool;
    @InjectView(R.id.lv_result)
    ListView lvResult;
    @InjectView(R.id.tv_setting_school)
    TextView tvSettingSchool;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Handed to the adapter in initView; the callbacks change its contents in place and then call
     * notifyDataSetChanged instead of passing a new list.
     */
    List<SchoolModel.SchoolInfo> mList = new ArrayList<>();
    private MineSearchSchoolAdapter searchAdapter;
    String schoolId;
    String schoolName;
    /**
     * True while text changes should start searches; an item pick clears it, and a click on the
     * edit text sets it again.
     */
    boolean searchEnabled;

    public static void setData(Context context) {
        Intent intent = new Intent(context, MineSettingSchoolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjcz_mine_setting_school_activity);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("设定就读学校");
        tvSettingSchool.setText(mUserService.getUserDetail().SchoolName);
        searchAdapter = new MineSearchSchoolAdapter(this);
        searchAdapter.setDatas(mList);
        etSettingSchool.addTextChangedListener(searchTextWatcher);
        etSettingSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns searching back on after a pick; without this click, typing after a pick
                // runs no search.
                searchEnabled = true;
            }
        });
        searchEnabled = true;
        lvResult.setAdapter(searchAdapter);
        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must be cleared before setText below, because setText fires afterTextChanged,
                // which would otherwise search for the picked name and refill the list.
                searchEnabled = false;
                schoolId =  mList.get(position).schoolId;
                schoolName = mList.get(position).schoolName;
                etSettingSchool.setText(mList.get(position).schoolName);
                mList.clear();
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change, each keystroke included, sends a request, with no delay and no minimum
            // length; an emptied field sends an empty string.
            if(searchEnabled) {
                getList(s.toString());//根据内容获得列表
            }
        }
    };

    private void getList(String str) {
        mBaseApi.getSchoolListBySearch(str, new DataCallBack<SchoolModel>() {
            @Override
            public void success(SchoolModel data, Response response) {
                // Only a successful reply with a non-null list replaces the results; any other
                // reply leaves the earlier results on screen.
                if (data != null && data.isSuccess()) {
                    if (data.schoolList != null) {
                        mList.clear();
                        mList.addAll(data.schoolList);
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }


    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_login://提交设定
                setSchoolCode();
                break;
        }
    }

    private void setSchoolCode() {
        // The token is looked up for the current account; schoolId is the value stored by the last
        // item pick.
        mBaseApi.setSchoolCode(mUserService.getToken(mUserService.getAccount()), schoolId, new DataCallBack<DataModel>() {
            @Override
            public void success(DataModel data, Response response) {
                if (data != null) {
                    if (data.isSuccess()) {
                        // The server reports success with the string "true" in data; only then is
                        // the local copy changed.
                        if(data.data.equals("true")){
                            // The saved name is the one picked with schoolId, whatever the edit
                            // text was changed to since.
                            mUserService.getUserDetail().SchoolName = schoolName;
                            mUserService.setUserDetail(mUserService.getUserDetail());
                            tvSettingSchool.setText(mUserService.getUserDetail().SchoolName);
                            EducationBus.bus.post(new EducationEvent.ModifyUserInfoEvent());
                        }
                    }
                    // The server's message is shown for any non-null reply, whether or not the
                    // change succeeded.
                    ToastUtil.showToast(data.responseMessage);
                }
            }
            @Override
            public void failure(RetrofitError error) {

            }
        });
    }
}
