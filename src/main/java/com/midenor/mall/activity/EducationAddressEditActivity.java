/*
 * Edits one saved shipping address passed in as the "address" extra, or finishes at once when
 * there is none. Views are bound, and the fields are filled from that address. One TextWatcher and
 * focus listener shows each clear icon only for the focused, non-empty field. Save runs the
 * Validator; its onSuccess sends the edited fields through modifyAddress. Delete goes through a
 * confirmation dialog to deleteAddress. Both requests post ModifyAddressEvent, set RESULT_OK and
 * finish on success. Province, city and district live in fields: setValue fills them first, and
 * the chooser's result replaces them.
 */
package com.midenor.mall.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.model.AddressModel;
import com.hj.education.model.DataModel;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.midenor.mall.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 用户中心 编辑常用收货地址
 */
public class EducationAddressEditActivity extends BaseActivity implements
		Validator.ValidationListener, TextWatcher, View.OnFocusChangeListener {

	private static final int REQUEST_CHOOSE_PROVINCE = 1;
	private static final int REQUEST_LOGIN = 2;
	/**
	 * Saripaar checks rules by their order value: consignee empty (1), mobile empty (2), mobile
	 * pattern (3), province (6), detail (7).
	 */
	@Required(order = 1, messageResId = R.string.validate_empty_value)
	@InjectView(R.id.consignee)
	EditText mEdtConsignee;
	@InjectView(R.id.consignee_clear)
	ImageView mImgConsigneeClear;
	/**
	 * The pattern needs 11 digits starting with 1, where the second character comes from the class
	 * [3,5,7,8]. For example, "13812345678" passes and "12812345678" fails.
	 */
	@Required(order = 2, messageResId = R.string.validate_empty_value)
	@Regex(order = 3, pattern = "^1[3,5,7,8][0-9]{9}$", messageResId = R.string.validate_mobile_format)
	@InjectView(R.id.mobile)
	EditText mEdtMobile;

	private Validator mValidator;
	@InjectView(R.id.mobile_clear)
	ImageView mImgMobileClear;
	@InjectView(R.id.code)
	EditText mEdtCode;
	@InjectView(R.id.code_clear)
	ImageView mImgCodeClear;
	/**
	 * The province field is a TextView, so a failure here goes to the toast branch of onFailure,
	 * not to setError.
	 */
	@Required(order = 6, messageResId = R.string.validate_empty_value)
	@InjectView(R.id.province)
	TextView mTvProvince;
	@Required(order = 7, messageResId = R.string.validate_empty_value)
	@InjectView(R.id.address_detail)
	EditText mEdtDetail;
	@InjectView(R.id.address_detail_clear)
	ImageView mImgDetailClear;
	@InjectView(R.id.common_address)
	TextView mTvCommonAddress;
	@InjectView(R.id.delete)
	TextView mBtnDelete;
	@InjectView(R.id.save)
	Button mBtnSave;
	@InjectView(R.id.tv_top_title)
	TextView mTopTitleView;// 标题
	/**
	 * 省
	 */
	private String mProvince;
	/**
	 * 市
	 */
	private String mCity;
	/**
	 * 区
	 */
	private String mDistrict;
	/**
	 * Non-null whenever the screen stays open, since onCreate finishes early without it; its id
	 * names the record in both requests.
	 */
	private AddressModel.AddressInfo mAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAddress = ((AddressModel.AddressInfo) getIntent().getSerializableExtra("address"));
		if (mAddress == null) {
			// Returning before setContentView means views are never bound and initView never runs
			// for a missing extra.
			finish();
			return;
		}

		setContentView(R.layout.education_activity_address_edit);
		// Views must be bound before the Validator and initView touch them. The Validator must
		// exist before initView registers this class as its listener.
		ButterKnife.inject(this);
		mValidator = new Validator(this);
		initView();
	}

	@Override
	protected void initView() {
		// 标题
		mTopTitleView.setText(R.string.title_edit_address);
		mEdtConsignee.addTextChangedListener(this);
		mEdtConsignee.setOnFocusChangeListener(this);
		mEdtMobile.addTextChangedListener(this);
		mEdtMobile.setOnFocusChangeListener(this);
		mEdtCode.addTextChangedListener(this);
		mEdtCode.setOnFocusChangeListener(this);
		mEdtDetail.addTextChangedListener(this);
		mEdtDetail.setOnFocusChangeListener(this);
		mValidator.setValidationListener(this);
		// Runs after the listeners are attached, so each setText below passes through
		// onTextChanged.
		setValue();
	}

	private void setValue() {
		if (mAddress != null) {
			mEdtConsignee.setText(mAddress.contact);
			mEdtMobile.setText(mAddress.tel);
			mEdtCode.setText(mAddress.zipcode);
			mEdtDetail.setText(mAddress.address);

			mProvince = mAddress.province;
			mCity = mAddress.city;
			mDistrict = mAddress.district;
			// Joined with no separator here, while a chooser result is shown with spaces between
			// the three parts.
			mTvProvince.setText(mProvince + mCity + mDistrict);

			// The selected state stands for the default-address flag; onSuccess turns it into "1"
			// or "0".
			mTvCommonAddress.setSelected(mAddress.isDefault());
		}
	}

	/**
	 * 选择省市
	 */
	private void choosePcd() {
		Intent intent = new Intent(this, EducationAddressChoosePcdActivity.class);
		// The picked province, city and district come back in onActivityResult.
		startActivityForResult(intent, REQUEST_CHOOSE_PROVINCE);
	}

	@Override
	public void onBackPressed() {
		ToastUtil.cancelToast();
		super.onBackPressed();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v == mEdtConsignee) {
			// 获取EditText的文字
			String text = mEdtConsignee.getText().toString().trim();
			// The icon shows only when the field has focus and its trimmed text is non-empty. For
			// example, "  " trims to empty, so the icon stays hidden.
			mImgConsigneeClear.setVisibility((!hasFocus || TextUtils.isEmpty(text)) ? View.GONE
					: View.VISIBLE);
			if (hasFocus) {
				// The trimmed length is never longer than the raw text, so this index stays in
				// range. With trailing spaces, the caret lands before them.
				mEdtConsignee.setSelection(text.length());
			}
		} else if (v == mEdtMobile) {
			String text = mEdtMobile.getText().toString().trim();
			mImgMobileClear.setVisibility((!hasFocus || TextUtils.isEmpty(text)) ? View.GONE
					: View.VISIBLE);
			if (hasFocus) {
				mEdtMobile.setSelection(text.length());
			}
		} else if (v == mEdtCode) {
			String text = mEdtCode.getText().toString().trim();
			mImgCodeClear.setVisibility((!hasFocus || TextUtils.isEmpty(text)) ? View.GONE
					: View.VISIBLE);
			if (hasFocus) {
				mEdtCode.setSelection(text.length());
			}
		} else if (v == mEdtDetail) {
			String text = mEdtDetail.getText().toString().trim();
			mImgDetailClear.setVisibility((!hasFocus || TextUtils.isEmpty(text)) ? View.GONE
					: View.VISIBLE);
			if (hasFocus) {
				mEdtDetail.setSelection(text.length());
			}
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// One watcher serves all four fields, so the edited field is found by focus, not from s.
		// An edit to a field without focus leaves every icon as it was. The check here uses
		// untrimmed length, unlike onFocusChange.
		if (mEdtConsignee.hasFocus()) {
			mImgConsigneeClear.setVisibility((s.length() == 0 ? View.GONE
					: View.VISIBLE));
		} else if (mEdtMobile.hasFocus()) {
			mImgMobileClear.setVisibility((s.length() == 0 ? View.GONE
					: View.VISIBLE));
		} else if (mEdtCode.hasFocus()) {
			mImgCodeClear.setVisibility((s.length() == 0 ? View.GONE
					: View.VISIBLE));
		} else if (mEdtDetail.hasFocus()) {
			mImgDetailClear.setVisibility((s.length() == 0 ? View.GONE
					: View.VISIBLE));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void preValidation() {

	}

	@Override
	public void onSuccess() {

		// Called only after every annotated rule passes; the postcode has no rule and may be
		// empty.
		String contact = mEdtConsignee.getText().toString().trim();
		String tel = mEdtMobile.getText().toString().trim();
		String zipcode = mEdtCode.getText().toString().trim();
		String address = mEdtDetail.getText().toString().trim();
		String isDefault = mTvCommonAddress.isSelected() ? "1" : "0";
		// Offline, the user is only told; no request is sent and the screen stays open.
		if (!MNetWorkUtil.isNetworkConnected(this)) {
			ToastUtil.showToast(R.string.network_unavaliable);
		} else {
			// Shown before the request; both callbacks in modifyAddress dismiss it.
			mLoadingDialog.show(R.string.uploading);
			modifyAddress(contact, tel, zipcode, mProvince, mCity, mDistrict,
					address, isDefault);
		}
	}

	@Override
	public void onFailure(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();
		// Input fields get focus plus an inline error. Anything else gets a toast with the
		// province label in front of the rule's message.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			ToastUtil.showToast(getResources().getString(R.string.province)
					+ message);
		}

	}

	@Override
	public void onValidationCancelled() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the chooser result is handled. A cancelled pick or null data keeps the previous
		// province, city and district.
		switch (requestCode) {
		case REQUEST_CHOOSE_PROVINCE:
			if (resultCode == RESULT_OK && data != null) {
				mProvince = data.getStringExtra("province");
				mCity = data.getStringExtra("city");
				mDistrict = data.getStringExtra("district");
				mTvProvince.setText(mProvince + " " + mCity + " " + mDistrict);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressLint("InflateParams")
	private void showDeleteDialog() {
		View layout = getLayoutInflater().inflate(
				R.layout.education_dialog_delete, null);
		TextView title = (TextView) layout.findViewById(R.id.tv_message);
		TextView content = (TextView) layout.findViewById(R.id.tv_tip);
		Button ok = (Button) layout.findViewById(R.id.btn_ok);
		Button cancel = (Button) layout.findViewById(R.id.btn_cancel);
		title.setText(R.string.delete_message);
		title.setGravity(Gravity.CENTER);
		content.setVisibility(View.GONE);

		// The custom layout is set after show(); the dialog's own buttons are not used.
		final Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setContentView(layout);
		// Back can close the dialog, but a touch outside it cannot.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);

		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The confirm dialog closes before deleteAddress may show its loading dialog.
				dialog.dismiss();
				deleteAddress();
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 修改收货地址
	 */
	private void modifyAddress(String contact, String tel, String zipcode,
			String province, String city, String district, String address,
			String isDefault) {
		String account = mUserService.getAccount();
		String token = mUserService.getToken(account);
		// The token and its form from DataEncryptionUtil, with an empty second argument, are both
		// sent; the same steps appear in deleteAddress.
		String tokenMD5 = DataEncryptionUtil.encryption(token, "");
		String userId = mUserService.getUserDetail().UserId;
		// The numeric id is turned into a string by concatenation.
		mBaseApi.modifyAddress(token, tokenMD5, mAddress.id + "", userId,
				contact, tel, province, city, district, address, zipcode,
				isDefault, new DataCallBack<AddressModel>() {

					@Override
					public void success(AddressModel model, Response response) {
						mLoadingDialog.dismiss();
						// A null model only dismisses the loading dialog; the screen stays with no
						// message.
						if (model != null) {
							if (model.isSuccess()) {
								// Success with an empty or null list also leaves the screen open
								// with no message.
								if (model.addressInfoList != null
										&& !model.addressInfoList.isEmpty()) {
									EducationBus.bus
											.post(new EducationEvent.ModifyAddressEvent());
									setResult(RESULT_OK);
									finish();
								}
							} else {
								ToastUtil.showToast(model.responseMessage);
								// The server's message is shown first; only an expired login opens
								// the login screen.
								if (model.isNeedLoginAgain()) {
									EducationLoginActivity.setDataForResult(
											EducationAddressEditActivity.this,
											EducationLoginActivity.REQUEST_CODE_SETNICK);
								}
							}
						}
					}

					@Override
					public void failure(RetrofitError error) {
						mLoadingDialog.dismiss();
						ToastUtil.showToast(R.string.request_failed);
					}
				});
	}

	/**
	 * 删除地址
	 */
	private void deleteAddress() {
		if (!MNetWorkUtil.isNetworkConnected(this)) {
			ToastUtil.showToast(R.string.network_unavaliable);
		} else {
			mLoadingDialog.show(R.string.deleting);
			String account = mUserService.getAccount();
			String token = mUserService.getToken(account);
			String tokenMD5 = DataEncryptionUtil.encryption(token, "");
			String userId = mUserService.getUserDetail().UserId;
			mBaseApi.deleteAddress(token, tokenMD5, userId, mAddress.id + "",
					new DataCallBack<DataModel>() {

						@Override
						public void success(DataModel model, Response response) {
							mLoadingDialog.dismiss();
							if (model != null) {
								if (model.isSuccess()) {
									ToastUtil.showToast(model.responseMessage);
									EducationBus.bus
											.post(new EducationEvent.ModifyAddressEvent());
									// The 500 ms delay keeps the success toast visible before it
									// is cancelled and the screen closes.
									mHandler.postDelayed(new Runnable() {

										@Override
										public void run() {
											ToastUtil.cancelToast();
											setResult(RESULT_OK);
											finish();
										}
									}, 500);
								} else {
									// The server's message is shown; only an expired login sends
									// the user to login.
									ToastUtil.showToast(model.responseMessage);
									if (model.isNeedLoginAgain()) {
										EducationLoginActivity
												.setDataForResult(
														EducationAddressEditActivity.this,
														EducationLoginActivity.REQUEST_CODE_SETNICK);
									}
								}
							}
						}

						public void failure(RetrofitError error) {
							// Any transport error shows one generic message; the server's text is
							// not used.
							mLoadingDialog.dismiss();
							ToastUtil.showToast(R.string.request_failed);
						}
					});
		}
	}

	@Override
	public void onNoDoubleClick(View v) {
		// Clicks are dispatched by view id; ids not listed are ignored.
		switch (v.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.save:
			// Leads to onSuccess, or to onFailure for the first failed rule.
			mValidator.validate();
			break;
		case R.id.consignee_clear:
			// The setText calls below fire onTextChanged, which changes an icon only if its field
			// has focus.
			mEdtConsignee.setText("");
			break;
		case R.id.mobile_clear:
			mEdtMobile.setText("");
			break;
		case R.id.province:
			choosePcd();
			break;
		case R.id.address_detail_clear:
			mEdtDetail.setText("");
			break;
		case R.id.code_clear:
			mEdtCode.setText("");
			break;
		case R.id.common_address:
			// Toggling the selected state is the only way the default flag changes before saving.
			mTvCommonAddress.setSelected(!mTvCommonAddress.isSelected());
			break;
		case R.id.delete:
			showDeleteDialog();
			break;
		}
	}
}
