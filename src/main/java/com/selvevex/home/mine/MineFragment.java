/*
 * Profile tab that shows the stored user's details and opens the screen for each tapped row.
 * onCreateView binds the views, makes this fragment the click listener of every row, the photo and
 * the name, fills the texts through initView, and registers on the event bus. A MODIFY_USER_INFO
 * event refills the texts. onNoDoubleClick opens settings at once and sends anyone without a
 * stored user to login; otherwise it opens the row's screen. The fitness row first fetches the
 * student id from the server.
 */
package com.selvevex.home.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.fragment.base.BaseFragment;
import com.hj.education.model.AddressModel;
import com.hj.education.model.LoginModel;
import com.hj.education.model.UserModel;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAddressManagerActivity;
import com.midenor.mall.activity.EducationFitNessListActivity;
import com.midenor.mall.activity.EducationImproveInformationActivity;
import com.midenor.mall.activity.EducationModifyPasswordActivity;
import com.midenor.mall.activity.EducationMyOrderListActivity;
import com.midenor.mall.activity.EducationRecommendCodeActivity;
import com.midenor.mall.activity.EducationSettingActivity;
import com.selvevex.home.mine.bind_phone.Bind00Activity;
import com.selvevex.login.EducationLoginActivity;
import com.squareup.otto.Subscribe;

import butterknife.ButterKnife;
import butterknife.InjectView;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的：显示登录用户的资料，并打开用户自己的各个页面。未登录时点击“登录”、头像或任一行（设置除外）先去登录。
 */
public class MineFragment extends BaseFragment {

	/**
	 * Each id is looked up in the inflated layout and given this fragment as its click listener.
	 * The photo and name are wired separately after binding.
	 */
	private static final int[] ROW_IDS = {R.id.tv_my_order, R.id.tv_address, R.id.tv_recommend_code,
			R.id.tv_fit_ness, R.id.tv_setting, R.id.tv_modify_pass, R.id.tv_bind_phone,
			R.id.tv_setting_school, R.id.tv_improve_information};

	@InjectView(R.id.iv_photo)
	ImageView ivPhoto;
	@InjectView(R.id.tv_username)
	TextView tvUsername;
	@InjectView(R.id.tv_school_name)
	TextView tvSchoolName;
	@InjectView(R.id.tv_phone)
	TextView tvPhone;
	@InjectView(R.id.tv_improve_information)
	TextView tvImproveInformation;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating without a parent means the root's XML layout params are not applied; the
		// annotation silences the matching lint warning.
		View view = inflater.inflate(R.layout.fragment_mine, null);
		ButterKnife.inject(this, view);
		for (int id : ROW_IDS) {
			view.findViewById(id).setOnClickListener(this);
		}
		ivPhoto.setOnClickListener(this);
		tvUsername.setOnClickListener(this);
		initView();
		// Registration lets handleEvent receive EducationEvent posts from the shared bus.
		EducationBus.bus.register(this);
		view.setOnTouchListener(this);
		return view;
	}

	@Subscribe
	public void handleEvent(EducationEvent event) {
		// Comparing from the constant side keeps a null type from throwing. Event types other than
		// MODIFY_USER_INFO are ignored.
		if (EducationEvent.Event.MODIFY_USER_INFO.equals(event.type)) {
			initView();
		}
	}

	@Override
	protected void initView() {
		LoginModel.LoginInfo user = mUserService.getUserDetail();
		// With no stored user, the name line shows the login title and the other texts are
		// blanked, replacing any earlier profile.
		if (user == null) {
			tvUsername.setText(R.string.title_login);
			tvSchoolName.setText("");
			tvPhone.setText("");
			tvImproveInformation.setVisibility(View.GONE);
			return;
		}
		// The name line shows the stored account, not a field of the user record.
		tvUsername.setText(mUserService.getAccount());
		tvSchoolName.setText(user.SchoolName);
		tvPhone.setText(user.BindPhone);
		ImageUtil.showImage(ivPhoto, ImageUtil.getPath(user.Photo));
		// 还没填学校资料的用户才有“完善资料”
		tvImproveInformation.setVisibility(TextUtils.isEmpty(user.SchoolName) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onNoDoubleClick(View v) {
		// Checked before the login test, so settings opens for logged-out users too.
		if (v.getId() == R.id.tv_setting) {
			EducationSettingActivity.setData(getActivity());
			return;
		}
		LoginModel.LoginInfo user = mUserService.getUserDetail();
		if (user == null) {
			// A logged-out tap on any other row, the photo or the name goes to login. A logged-in
			// tap on the photo or name matches no case below and does nothing.
			EducationLoginActivity.setDataForResult(getActivity(), EducationLoginActivity.REQUEST_CODE_SETNICK);
			return;
		}
		switch (v.getId()) {
		case R.id.tv_my_order:
			// Index 0 opens the all-orders tab.
			EducationMyOrderListActivity.setData(getActivity(), 0);
			break;
		case R.id.tv_address:
			// 2：管理地址
			EducationAddressManagerActivity.setData(getActivity(), AddressModel.TYPE_MANAGER);
			break;
		case R.id.tv_recommend_code:
			EducationRecommendCodeActivity.setData(getActivity());
			break;
		case R.id.tv_fit_ness:
			openFitNessList();
			break;
		case R.id.tv_modify_pass:
			EducationModifyPasswordActivity.setData(getActivity());
			break;
		case R.id.tv_bind_phone:
			// Passes the currently bound phone from the stored user record.
			Bind00Activity.setData(getActivity(), user.BindPhone);
			break;
		case R.id.tv_setting_school:
			MineSettingSchoolActivity.setData(getActivity());
			break;
		case R.id.tv_improve_information:
			// This row is only visible when the stored user has no school name (see initView); it
			// passes the stored account and password.
			EducationImproveInformationActivity.setData(getActivity(), mUserService.getAccount(), mUserService.getPassword());
			break;
		}
	}

	/**
	 * 体测记录按学生id查询，学生id来自个人信息
	 */
	private void openFitNessList() {
		// Checked before the dialog is shown, so an offline tap only shows a toast.
		if (!MNetWorkUtil.isNetworkConnected(getActivity())) {
			ToastUtil.showToast(R.string.network_unavaliable);
			return;
		}
		mLoadingDialog.show(R.string.loading);
		// The token is looked up by the current account.
		mBaseApi.getUserInfo(mUserService.getToken(mUserService.getAccount()), new DataCallBack<UserModel>() {
			@Override
			public void success(UserModel model, Response response) {
				mLoadingDialog.dismiss();
				// A null model closes the dialog with no message.
				if (model == null) {
					return;
				}
				if (!model.isSuccess()) {
					ToastUtil.showToast(model.responseMessage);
				} else if (model.usetDetail == null || model.usetDetail.studentInfo == null) {
					ToastUtil.showToast(R.string.empty_message_fitness);
				} else {
					EducationFitNessListActivity.setData(getActivity(), model.usetDetail.studentInfo.studentId);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				// A transport failure only closes the dialog.
				mLoadingDialog.dismiss();
			}
		});
	}
}
