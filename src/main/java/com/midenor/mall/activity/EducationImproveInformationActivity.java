/*
 * Lets a user pick an area, a school, a grade and a class in that order, type a name, and register
 * that profile with the username and password from the launching Intent. One ListView serves all
 * four levels: each level's list is cached in its own field, copied into mObjectList for the
 * adapter and slid into view, and tapping a row stores the id and hides the list. Picking a
 * different area, school or grade clears every level below it, and a level opens only once the
 * level above has an id. A successful registration opens the login screen.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationRegisterChooseListAdapter;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.AreaModel;
import com.hj.education.model.ClazzModel;
import com.hj.education.model.DataModel;
import com.hj.education.model.GradeModel;
import com.hj.education.model.SchoolModel;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 编辑完善资料
 */
public class EducationImproveInformationActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The four ids stay null until chosen; register() and the tap handlers treat null as not
     * chosen yet, and a change higher up resets the lower ones to null.
     */
    private String mAreaId;//地区id
    private String mSchoolId;//学校id
    private String mGradeId;//年级id
    private String mClazzId;//班级id
    /**
     * Filled from the launching Intent in onCreate; the activity finishes early if either is
     * empty.
     */
    private String mUsername;
    private String mPwd;

    /**
     * The only list handed to the adapter; its contents are swapped between the four caches below,
     * so it holds rows of one level at a time.
     */
    private List<Object> mObjectList = new ArrayList<Object>();

    private EducationRegisterChooseListAdapter mAdapter;

    /**
     * Last fetched list per level. An empty cache makes the matching tap fetch from the server; a
     * filled one is shown again without a request.
     */
    private List<AreaModel.Area> mAreaList = new ArrayList<>();
    private List<SchoolModel.SchoolInfo> mSchoolList = new ArrayList<>();
    private List<GradeModel.GradeInfo> mGradeList = new ArrayList<>();
    private List<ClazzModel.ClazzInfo> mClazzList = new ArrayList<>();

    @InjectView(R.id.tv_school)
    TextView tvSchool;//学校
    @InjectView(R.id.tv_grade)
    TextView tvGrade;//年级
    @InjectView(R.id.tv_area)
    TextView tvArea;//地区
    @InjectView(R.id.tv_name)
    EditText edtName;//姓名
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;//顶标题
    @InjectView(R.id.lv_choose)
    ListView lvChoose;//地区、学校、年级、班级列表
    @InjectView(R.id.tv_clazz)//班级
    TextView tvClazz;

    /**
     * Puts the credentials under the keys username and pwd, the same keys onCreate reads back.
     */
    public static void setData(Context context, String username, String pwd) {
        Intent intent = new Intent(context, EducationImproveInformationActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("pwd", pwd);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAdapter is still null when onCreate finished early on missing credentials, because
        // initView never ran.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUsername = getIntent().getStringExtra("username");
        mPwd = getIntent().getStringExtra("pwd");
        // Checked before setContentView, so on an early finish no views are bound and initView is
        // skipped.
        if (TextUtils.isEmpty(mUsername) || TextUtils.isEmpty(mPwd)) {
            finish();
            return;
        }
        setContentView(R.layout.education_activity_improve_information);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.title_improve_information);
        // The adapter holds mObjectList itself, so later changes to that list reach the screen
        // only after notifyDataSetChanged.
        mAdapter = new EducationRegisterChooseListAdapter(this);
        mAdapter.setDatas(mObjectList);
        lvChoose.setAdapter(mAdapter);
        lvChoose.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The row's type tells which level is showing, since mObjectList holds only one level at a
        // time.
        Object object = mAdapter.getItem(position);
        if (object instanceof AreaModel.Area) {
            // A different area invalidates school, grade and class: their caches, labels and ids
            // are cleared so the next tap on each fetches lists for the new area. Picking the same
            // area again keeps them.
            if (!((AreaModel.Area) object).areaId.equals(mAreaId)) {
                mSchoolList.clear();
                mGradeList.clear();
                mClazzList.clear();
                tvSchool.setText("");
                tvGrade.setText("");
                tvClazz.setText("");
                mSchoolId = null;
                mGradeId = null;
                mClazzId = null;
            }
            mAreaId = ((AreaModel.Area) object).areaId;
            tvArea.setText(((AreaModel.Area) object).areaName);
        } else if (object instanceof SchoolModel.SchoolInfo) {
            // Schools are compared by the shown name, not by id: picking a school whose name
            // matches the label keeps the grade and class choices.
            if (!((SchoolModel.SchoolInfo) object).schoolName.equals(tvSchool.getText().toString())) {
                mGradeList.clear();
                mClazzList.clear();
                tvGrade.setText("");
                tvClazz.setText("");
                mGradeId = null;
                mClazzId = null;
            }
            mSchoolId = ((SchoolModel.SchoolInfo) object).schoolId;
            tvSchool.setText(((SchoolModel.SchoolInfo) object).schoolName);
        } else if (object instanceof GradeModel.GradeInfo) {
            // The same rule one level down: a grade whose name differs from the label clears the
            // class cache, label and id.
            if (!((GradeModel.GradeInfo) object).gradeName.equals(tvGrade.getText().toString())) {
                mClazzList.clear();
                tvClazz.setText("");
                mClazzId = null;
            }
            mGradeId = ((GradeModel.GradeInfo) object).gradeId;
            tvGrade.setText(((GradeModel.GradeInfo) object).gradeName);
        } else if (object instanceof ClazzModel.ClazzInfo) {
            // Class is the last level, so nothing below it needs clearing.
            mClazzId = ((ClazzModel.ClazzInfo) object).clazzId;
            tvClazz.setText(((ClazzModel.ClazzInfo) object).clazzName);
        }

        hideCoverList();// 设置了选中的值隐藏掉选择列表
    }

    /**
     * 显示地区、学校、年级、班级选择列表
     */
    private void showCoverList() {
        // The list slides in and becomes visible at once; a hide still pending is dropped.
        mHandler.removeCallbacksAndMessages(lvChoose);
        Animation slideTopIn = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        lvChoose.setAnimation(slideTopIn);
        slideTopIn.start();
        lvChoose.setVisibility(View.VISIBLE);
    }

    private void hideCoverList() {
        // The slide-out starts at once, but GONE is delayed until the animation has run plus 100
        // ms, so the list stays visible while it slides away.
        Animation slideTopOut = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        lvChoose.setAnimation(slideTopOut);
        slideTopOut.start();
        // lvChoose serves as the message token, which lets showCoverList cancel this pending hide.
        // Example: with a 300 ms animation, GONE runs 400 ms after this call unless the list is
        // shown again first.
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                lvChoose.setVisibility(View.GONE);
            }
        }, lvChoose, SystemClock.uptimeMillis() + slideTopOut.getDuration() + 100);
    }

    /**
     * 获取地区列表
     */
    private void getAreaList() {
        // Without a connection only a toast appears and no dialog is opened, so nothing needs
        // dismissing.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        mLoadingDialog.show(R.string.loading);
        mBaseApi.getAreaList(new DataCallBack<AreaModel>() {
            @Override
            public void success(AreaModel areaModel, Response response) {
                // Dismissed first so every return path below leaves no dialog open; a null body
                // returns without any message.
                mLoadingDialog.dismiss();
                if (areaModel == null) {
                    return;
                }
                if (!areaModel.isSuccess()) {
                    ToastUtil.showToast(areaModel.responseMessage);
                    return;
                }
                // An empty result keeps the old cache and does not open the list; only a toast
                // appears.
                if (areaModel.areaList == null || areaModel.areaList.isEmpty()) {
                    ToastUtil.showToast(R.string.no_data);
                    return;
                }
                // The cache is replaced, then copied into mObjectList for display.
                mAreaList.clear();
                mAreaList.addAll(areaModel.areaList);
                mObjectList.clear();
                mObjectList.addAll(mAreaList);
                mAdapter.notifyDataSetChanged();
                showCoverList();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Transport failures only close the dialog; the list fetches show no toast for
                // them.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取学校列表
     */
    private void getSchoolList() {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        mLoadingDialog.show(R.string.loading);
        // mAreaId is set whenever this runs, because the school tap returns early when no area is
        // chosen.
        mBaseApi.getSchoolList(mAreaId, new DataCallBack<SchoolModel>() {
            @Override
            public void success(SchoolModel model, Response response) {
                mLoadingDialog.dismiss();
                if (model == null) {
                    return;
                }
                if (!model.isSuccess()) {
                    ToastUtil.showToast(model.responseMessage);
                    return;
                }
                if (model.schoolList == null || model.schoolList.isEmpty()) {
                    ToastUtil.showToast(R.string.no_data);
                    return;
                }
                mSchoolList.clear();
                mSchoolList.addAll(model.schoolList);
                mObjectList.clear();
                mObjectList.addAll(mSchoolList);
                mAdapter.notifyDataSetChanged();
                showCoverList();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取年级列表
     */
    private void getGradeList() {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        mLoadingDialog.show(R.string.loading);
        // mSchoolId is set here, since the grade tap checks it before fetching.
        mBaseApi.getGradeList(mSchoolId, new DataCallBack<GradeModel>() {
            @Override
            public void success(GradeModel model, Response response) {
                mLoadingDialog.dismiss();
                if (model == null) {
                    return;
                }
                if (!model.isSuccess()) {
                    ToastUtil.showToast(model.responseMessage);
                    return;
                }
                if (model.gradeList == null || model.gradeList.isEmpty()) {
                    ToastUtil.showToast(R.string.no_data);
                    return;
                }
                mGradeList.clear();
                mGradeList.addAll(model.gradeList);
                mObjectList.clear();
                mObjectList.addAll(mGradeList);
                mAdapter.notifyDataSetChanged();
                showCoverList();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取班级列表
     */
    private void getClazzList() {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        mLoadingDialog.show(R.string.loading);
        // mGradeId is set here, since the class tap checks it before fetching.
        mBaseApi.getClazzList(mGradeId, new DataCallBack<ClazzModel>() {
            @Override
            public void success(ClazzModel model, Response response) {
                mLoadingDialog.dismiss();
                if (model == null) {
                    return;
                }
                if (!model.isSuccess()) {
                    ToastUtil.showToast(model.responseMessage);
                    return;
                }
                if (model.clazzList == null || model.clazzList.isEmpty()) {
                    ToastUtil.showToast(R.string.no_data);
                    return;
                }
                mClazzList.clear();
                mClazzList.addAll(model.clazzList);
                mObjectList.clear();
                mObjectList.addAll(mClazzList);
                mAdapter.notifyDataSetChanged();
                showCoverList();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 注册
     */
    private void register() {
        // Checks run top-down and stop at the first gap, so the toast names the highest level
        // still missing; the name and the network are checked only after all four ids.
        if (mAreaId == null) {
            ToastUtil.showToast(R.string.choose_area);
            return;
        }
        if (mSchoolId == null) {
            ToastUtil.showToast(R.string.choose_school);
            return;
        }
        if (mGradeId == null) {
            ToastUtil.showToast(R.string.choose_grade);
            return;
        }
        if (mClazzId == null) {
            ToastUtil.showToast(R.string.choose_clazz);
            return;
        }
        // Only an empty name is rejected; a name of only spaces passes this check.
        String trueName = edtName.getText().toString();
        if (TextUtils.isEmpty(trueName)) {
            ToastUtil.showToast(R.string.edit_student_name);
            return;
        }
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        mLoadingDialog.show(R.string.uploading);
        mBaseApi.register(mUsername, mPwd, mAreaId, mSchoolId, mGradeId, mClazzId, trueName, new DataCallBack<DataModel>() {
            @Override
            public void success(DataModel dataModel, Response response) {
                mLoadingDialog.dismiss();
                if (dataModel == null) {
                    return;
                }
                // The server message is shown whether registration succeeded or not.
                ToastUtil.showToast(dataModel.responseMessage);
                if (dataModel.isSuccess()) {
                    // On success the login screen opens one second later and this screen closes;
                    // on a failed result the screen stays open with its choices intact.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EducationLoginActivity.setData(EducationImproveInformationActivity.this);
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                mLoadingDialog.dismiss();
                // Unlike the list fetches, a failed register call shows a generic failure toast.
                ToastUtil.showToast(R.string.request_failed);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open pick list, and the screen closes only when the list is not
        // shown. isShown turns false once the delayed GONE has run.
        if (lvChoose.isShown()) {
            hideCoverList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Dispatches taps by view id. Each level opens from its cache when filled; otherwise it
        // fetches, and the fetch callback shows the list when data arrives.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_area:
                if (mAreaList.isEmpty()) {
                    getAreaList();
                    break;
                }
                mObjectList.clear();
                mObjectList.addAll(mAreaList);
                mAdapter.notifyDataSetChanged();
                showCoverList();
                break;
            case R.id.tv_school:
                // Schools depend on the chosen area, so without mAreaId only a toast appears.
                if (mAreaId == null) {
                    ToastUtil.showToast(R.string.choose_area);
                    return;
                }
                if (mSchoolList.isEmpty()) {
                    getSchoolList();
                    break;
                }
                mObjectList.clear();
                mObjectList.addAll(mSchoolList);
                mAdapter.notifyDataSetChanged();
                showCoverList();
                break;
            case R.id.tv_grade:
                // Grades are fetched per school, so a school must be chosen first.
                if (mSchoolId == null) {
                    ToastUtil.showToast(R.string.choose_school);
                    return;
                }
                if (mGradeList.isEmpty()) {
                    getGradeList();
                    break;
                }
                mObjectList.clear();
                mObjectList.addAll(mGradeList);
                mAdapter.notifyDataSetChanged();
                showCoverList();
                break;
            case R.id.tv_clazz:
                // Classes are fetched per grade, so a grade must be chosen first.
                if (mGradeId == null) {
                    ToastUtil.showToast(R.string.choose_grade);
                    return;
                }
                if (mClazzList.isEmpty()) {
                    getClazzList();
                    break;
                }
                mObjectList.clear();
                mObjectList.addAll(mClazzList);
                mAdapter.notifyDataSetChanged();
                showCoverList();
                break;
            // Submitting runs register(), which validates every field before sending any request.
            case R.id.btn_submit:
                register();
                break;
        }

    }
}
