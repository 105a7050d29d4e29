/*
 * Runs the forgotten-password screen: the user requests a verification code for an account, then
 * submits the code, a new password and its confirmation. A code request encrypts the account and
 * calls the verify-code API. A returned model shows a notice, enables submit and starts a
 * countdown on the code button, driven by COUNTDOWN messages to mHandler. Submit runs the Saripaar
 * Validator over the annotated fields, and only when all rules pass does onSuccess encrypt account
 * and password and call the forget-password API. Both paths overwrite the shared mAccount field
 * before their request.
 */
package com.midenor.mall.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.DataModel;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.midenor.mall.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EducationFindPasswordActivity extends BaseActivity implements Validator.ValidationListener {
    /**
     * Rules run in ascending order, so empty input fails Required before the digit-only Regex,
     * which would itself accept an empty string.
     */
    @Required(order = 1, messageResId = R.string.validate_empty_value)
    @Regex(order = 2, pattern = "^[0-9]*$", messageResId = R.string.validate_mobile_format)
    @InjectView(R.id.edt_account)
    EditText edtAccount;
    @Required(order = 3, messageResId = R.string.validate_empty_value)
    @InjectView(R.id.edt_code)
    EditText edtCode;

    /**
     * Six to sixteen characters of any kind; the Password marker makes this the field that
     * ConfirmPassword on the next field compares against.
     */
    @Required(order = 5, messageResId = R.string.validate_empty_value)
    @Regex(order = 6, pattern = "^[\\w\\W]{6,16}$", messageResId = R.string.validate_pass_format)
    @Password(order = 7)
    @InjectView(R.id.edt_password)
    EditText edtPassword;
    @Required(order = 8, messageResId = R.string.validate_empty_value)
    @ConfirmPassword(order = 9, messageResId = R.string.validate_pass_comfirm_value)
    @InjectView(R.id.edt_password_comfirm)
    EditText edtPasswordComfirm;

    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.btn_code)
    Button btnCode;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;

    // 要验证的account，acode，password
    private String mAccount;
    /**
     * Sent as typed, unlike mAccount and mPassword, which are 3DES-encrypted before the request.
     */
    private String mCode;
    private String mPassword;

    private Validator mValidator;
    private static final int COUNTDOWN = 1;
    /**
     * Seconds shown on the code button; decremented once per tick and set back to 60 when the
     * countdown ends.
     */
    private int mCountdownTime = 60;

    /**
     * Starts the screen with no extras; initView prefills the account from mUserService instead.
     */
    public static void setData(Context context) {
        Intent intent = new Intent(context, EducationFindPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_find_password);
        // Views must be bound before initView touches them, and the Validator reads the annotated
        // fields bound here.
        ButterKnife.inject(this);
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        initView();
    }

    @Override
    protected void  initView() {
        // Submit stays disabled until a code request returns a model in getVerifyCode.
        btnSubmit.setEnabled(false);
        tvTopTitle.setText(R.string.find_password);
        if (!TextUtils.isEmpty(mUserService.getAccount())) {
            edtAccount.setText(mUserService.getAccount());
        }
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case COUNTDOWN:
                        // Trace from 60: the tick shows 60s, stores 59 and reposts after one
                        // second, continuing down to showing 2s and storing 1. The next tick takes
                        // the else branch, so 59 numbers are shown before the button is restored.
                        if (mCountdownTime > 1) {
                            btnCode.setEnabled(false);
                            btnCode.setText(mCountdownTime + "s");
                            mCountdownTime = mCountdownTime - 1;
                            mHandler.sendEmptyMessageDelayed(COUNTDOWN, 1000);
                        } else {
                            btnCode.setEnabled(true);
                            btnCode.setText(R.string.get_code);
                            mCountdownTime = 60;
                        }
                        break;
                }
                return false;
            }
        });
    }

    public void clickCodeBtn(View view) {
        mAccount = edtAccount.getText().toString();
        // If encryption throws, the error is only printed and mAccount keeps the plain text, which
        // is then sent as is.
        try {
            mAccount = DataEncryptionUtil.encrypt3DES(mAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Disabled while the request is out; getVerifyCode re-enables it on both success and
        // failure.
        view.setEnabled(false);
        mLoadingDialog.show(R.string.getting_code);
        getVerifyCode(view);
    }

    @Override
    public void preValidation() {

    }

    @Override
    public void onSuccess() { // 所有的输入框都验证通过后的回调
        // Reached only after every annotated rule has passed for all four fields.
        mAccount = edtAccount.getText().toString();
        mCode = edtCode.getText().toString();
        mPassword = edtPassword.getText().toString();
        try {
            mAccount = DataEncryptionUtil.encrypt3DES(mAccount);
            mPassword = DataEncryptionUtil.encrypt3DES(mPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The network check comes after encryption, so with no connection the values are encrypted
        // but nothing is sent.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        mLoadingDialog.show(R.string.uploading);
        findPassword();
    }

    @Override
    public void onFailure(View failedView, Rule<?> failedRule) {
        // Called with the first failing rule; an EditText gets focus and an inline error, and any
        // other view gets a toast.
        String message = failedRule.getFailureMessage();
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

    private void getVerifyCode(final View view) {
        mBaseApi.getVerifyCode(mAccount, new DataCallBack<DataModel>() {
            @Override
            public void success(DataModel dataModel, Response response) {
                view.setEnabled(true);
                mLoadingDialog.dismiss();
                if (dataModel != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EducationFindPasswordActivity.this);
                    builder.setTitle(R.string.delete_title);
                    builder.setMessage(R.string.forgot_code_tip);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    // Only a non-null model unlocks submit and starts the countdown.
                    btnSubmit.setEnabled(true);
                    // Clearing pending ticks first keeps a repeated request from running two
                    // countdown chains that would each decrement mCountdownTime.
                    mHandler.removeMessages(COUNTDOWN);
                    mHandler.sendEmptyMessage(COUNTDOWN);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                view.setEnabled(true);
                mLoadingDialog.dismiss();
            }
        });
    }

    private void findPassword() {
        mBaseApi.getForgetPassword(mCode, mAccount, mPassword, new DataCallBack<DataModel>() {
            @Override
            public void success(DataModel dataModel, Response response) {
                mLoadingDialog.dismiss();
                // Shows the server's message whatever the outcome; the screen stays open.
                if (dataModel != null) {
                    ToastUtil.showToast(dataModel.responseMessage);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        // btn_submit goes through validation, which then calls onSuccess or onFailure; btn_code
        // requests a code directly, with no validation.
        switch (v.getId()) {
            case R.id.btn_submit:
                mValidator.validate();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_code:
                clickCodeBtn(v);
                break;
            default:
                break;
        }
    }
}
