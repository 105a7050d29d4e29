/*
 * Confirms a phone binding with a verification code. The account arrives as an Intent extra, a
 * code can be requested for it, and submitting the entered code calls the bind API. A
 * Handler-driven countdown on btnCode, shared through mCuntdownTime, starts as soon as the view is
 * set up and restarts after each successful code request. Submission runs through the saripaar
 * Validator, whose listener callbacks either send the bind request or show the failed rule's
 * message.
 */
package com.selvevex.home.mine.bind_phone;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.model.DataModel;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ToastUtil;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.midenor.mall.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class Bind01Activity extends BaseActivity implements Validator.ValidationListener {

	@InjectView(R.id.tv_code_tip)
	TextView tvCodeTip;

	@InjectView(R.id.tv_top_title)
	TextView tvTopTitle;

	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	@Required(order = 3, messageResId = R.string.validate_empty_value)
	@InjectView(R.id.edt_code)
	EditText edtCode;

	@InjectView(R.id.btn_code)
	Button btnCode;

	private static final int CUNTDOWN = 1;
	private Validator mValidator;
	String mAccount;
	/**
	 * Seconds left in the countdown; each CUNTDOWN message shows and decrements it, and it is set
	 * back to 60 only when a run finishes.
	 */
	private int mCuntdownTime = 60;

	/**
	 * Starts this activity with the account stored under the mAccount extra key, which initView
	 * reads back.
	 */
	public static void setData(Context ctx, String account) {
		Intent intent = new Intent(ctx, Bind01Activity.class);
		intent.putExtra("mAccount", account);
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.education_activity_register01);
		// Views must be injected before initView, because initView writes to tvTopTitle and
		// tvCodeTip and the countdown writes to btnCode.
		ButterKnife.inject(this);
		mValidator = new Validator(this);
		mValidator.setValidationListener(this);
		initView();
	}

	public void clickCodeBtn(final View view) {
		try {

			// The account is encrypted before the request; if encryption throws, the button is
			// never disabled and no loading dialog appears, because the exception is caught below.
			String encryptUsername = DataEncryptionUtil.encrypt3DES(mAccount);
			view.setEnabled(false);
			mLoadingDialog.show(R.string.getting_code);
			getVerifyCode(view, encryptUsername);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the entered code with the current user's token. Which dialog is shown depends on the
	 * response's data string, which counts as bound only when Boolean.parseBoolean reads it as
	 * true (ignoring case), so null or any other text takes the second dialog.
	 */
	private void bindPhone(String verifycode, String username, String encryptUsername) {
		mLoadingDialog.show(R.string.uploading);
		mBaseApi.bindPhone(mUserService.getToken(mUserService.getAccount()), verifycode, username, new DataCallBack<DataModel>() {
			@Override
			public void success(final DataModel data, Response response) {
				mLoadingDialog.dismiss();
				if (null != data) {
					ToastUtil.showToast(data.responseMessage);
					if (data.isSuccess()) {
						boolean Results = Boolean.parseBoolean(data.data);
						if (Results) {
							new AlertDialog.Builder(Bind01Activity.this).setTitle(R.string.alert_tip).setMessage("绑定成功，您可以使用记者证号或手机号登录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// Before closing, the cached user detail gets the new phone
									// and ModifyUserInfoEvent is posted on the bus for its
									// subscribers.
									mUserService.getUserDetail().BindPhone = username;
									EducationBus.bus.post(new EducationEvent.ModifyUserInfoEvent());
									finish();
								}
							}).show();
						} else {
							new AlertDialog.Builder(Bind01Activity.this).setTitle(R.string.alert_tip).setMessage(getString(R.string.alert_tip0, username)).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
						}

					}
				}
			}

			@Override
			public void failure(RetrofitError error) {
				mLoadingDialog.dismiss();
			}
		});
	}

	private void getVerifyCode(final View view, String encryptUsername) {
		mBaseApi.getVerifyCode(encryptUsername, new DataCallBack<DataModel>() {
			@Override
			public void success(DataModel data, Response response) {
				// The button is re-enabled on both outcomes so another request is possible; the
				// countdown started below disables it again.
				view.setEnabled(true);
				mLoadingDialog.dismiss();
				if (null != data) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Bind01Activity.this);
					builder.setTitle(R.string.delete_title);
					builder.setMessage(R.string.forgot_code_tip);
					builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}

					});
					builder.show();

					// Removing pending CUNTDOWN messages first keeps a single countdown chain,
					// since two chains would each decrement mCuntdownTime and run it twice as
					// fast. The run resumes from the current mCuntdownTime value rather than from
					// 60.
					mHandler.removeMessages(CUNTDOWN);
					mHandler.sendEmptyMessage(CUNTDOWN);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				view.setEnabled(true);
				mLoadingDialog.dismiss();
			}
		});
	}

	@Override
	protected void initView() {
		tvTopTitle.setText(R.string.title_register_code);
		mAccount = getIntent().getStringExtra("mAccount");
		tvCodeTip.setText(getString(R.string.reg_code_tip, mAccount));
		// Countdown trace: starting at 60, each tick shows the value and decrements it, so labels
		// run from 60s down to 2s over 59 ticks one second apart. The tick that finds 1 re-enables
		// the button, restores its label and resets the count to 60. Returning false lets the
		// Handler's own handleMessage run too.
		mHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case CUNTDOWN:
					if (mCuntdownTime > 1) {
						btnCode.setEnabled(false);
						btnCode.setText(mCuntdownTime + "s");
						mCuntdownTime--;
						mHandler.sendEmptyMessageDelayed(CUNTDOWN, 1000);
					} else {
						btnCode.setEnabled(true);
						btnCode.setText(R.string.get_code);
						mCuntdownTime = 60;
					}
					break;
				}
				return false;
			}
		});
		mHandler.removeMessages(CUNTDOWN);
		mHandler.sendEmptyMessage(CUNTDOWN);
	}

	@Override
	public void preValidation() {
	}

	@Override
	public void onSuccess() {
		// Reached only after the Validator passes, so edtCode is non-empty under its @Required
		// rule. The plain account, not the encrypted value, is what bindPhone sends as the
		// username.
		final String code = edtCode.getText().toString();
		try {
			String encryptUsername = DataEncryptionUtil.encrypt3DES(mAccount);
			bindPhone(code, mAccount, encryptUsername);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();

		// Text fields get focus and an inline error; any other failed view falls back to a toast.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			ToastUtil.showToast(message);
		}
	}

	@Override
	public void onValidationCancelled() {
	}

	/**
	 * Click dispatch by view id; submit runs validation, which then calls onSuccess or onFailure
	 * instead of binding directly.
	 */
	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
		case R.id.iv_phone:
			Intent intent = new Intent();
			intent.setAction("android.intent.action.DIAL");
			intent.setData(Uri.parse("tel:0123456789"));
			startActivity(intent);
			break;
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.btn_code:
			clickCodeBtn(v);
			break;
		case R.id.btn_submit:
			mValidator.validate();
			break;
		}
	}
}
