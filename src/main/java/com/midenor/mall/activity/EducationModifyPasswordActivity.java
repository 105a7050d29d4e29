/*
 * Changes the current account's password. The submit button runs Saripaar validation over the
 * three password fields, and only when every rule passes does modifyPassword send the old and new
 * passwords with the account token. A successful reply stores the new password locally and closes
 * the screen. A reply asking for a fresh login opens the login screen with request code 1, and
 * onActivityResult repeats the same request when that login returns RESULT_OK.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.DataModel;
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

public class EducationModifyPasswordActivity extends BaseActivity implements
		Validator.ValidationListener {

    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;

	/**
	 * The order values number the rules across all fields, so the old password is checked first,
	 * then the new one, then the confirmation. The regex accepts any 6 to 16 characters, because
	 * [\w\W] matches every character.
	 */
	@Required(messageResId = R.string.validate_empty_value, order = 1)
    @Regex(pattern = "^[\\w\\W]{6,16}$", messageResId = R.string.validate_pass_format, order = 2)
	@InjectView(R.id.edt_old_pass)
    EditText edtOldPass;

    @Required(messageResId = R.string.validate_empty_value, order = 3)
    @Regex(pattern = "^[\\w\\W]{6,16}$", messageResId = R.string.validate_pass_format, order = 4)
    @Password(order = 5)
	@InjectView(R.id.edt_new_pass)
    EditText edtNewPass;

    @Required(messageResId = R.string.validate_empty_value, order = 6)
    @ConfirmPassword(messageResId = R.string.validate_pass_comfirm_value, order = 7)
	@InjectView(R.id.edt_new_pass_comfirm)
    EditText edtNewPassComfirm;

    @InjectView(R.id.btn_submit)
    Button btnSubmit;

    private Validator mValidator;

    public static void setData(Context context) {
        Intent intent = new Intent(context,
                EducationModifyPasswordActivity.class);
        context.startActivity(intent);
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.education_activity_modify_password);
		ButterKnife.inject(this);
        // validate() runs the rules against the annotated fields, which ButterKnife.inject has
        // filled just above.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
		initView();
	}

	@Override
    protected void initView() {
        tvTopTitle.setText(R.string.title_modify_pass);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // returned from the login screen
            case 1:
                // Any other result, including a cancelled login, leaves the password unchanged and
                // nothing is retried.
                if (resultCode == RESULT_OK) {
                    modifyPassword();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void modifyPassword() {
        // Without a connection the user only sees a toast; no request or loading dialog is
        // started.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        // The fields are read at call time, so a retry after login sends whatever they hold at
        // that moment.
        final String oldPass = edtOldPass.getText().toString();
        final String newPass = edtNewPass.getText().toString();
        mLoadingDialog.show(R.string.uploading);
        String token = mUserService.getToken(mUserService.getAccount());
        mBaseApi.modifyPassword(token, oldPass, newPass,
                new DataCallBack<DataModel>() {
                    @Override
                    public void success(DataModel data, Response response) {
                        mLoadingDialog.dismiss();
                        // A null body only dismisses the dialog; otherwise the server message is
                        // toasted whatever the outcome.
                        if (data != null) {
                            ToastUtil.showToast(data.responseMessage);
                            if (data.isSuccess()) {
                                mUserService.savePassword(newPass);
                                // Set before finish so the closing transition uses these slide
                                // animations.
                                overridePendingTransition(
                                        R.anim.slide_right_out,
                                        R.anim.slide_left_in);
                                finish();
                            } else if (data.isNeedLoginAgain()) {
                                // Request code 1 matches the case handled in onActivityResult.
                                EducationLoginActivity.setDataForResult(EducationModifyPasswordActivity.this,
                                        EducationLoginActivity.REQUEST_CODE_SETNICK);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Network or HTTP errors only hide the loading dialog; the user gets no
                        // message and stays on the screen.
                        mLoadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            onBackPressed();
            break;
        case R.id.btn_submit:
            // The outcome arrives through onSuccess or onFailure rather than as a return value.
            mValidator.validate();
            break;
        default:
            break;
        }
    }

    @Override
    public void preValidation() {

    }

    @Override
    public void onSuccess() {
        modifyPassword();
    }

    @Override
    public void onFailure(View view, Rule<?> rule) {
        String message = rule.getFailureMessage();
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText) view).setError(message);
        } else {
            ToastUtil.showToast(message);
        }

    }

    @Override
    public void onValidationCancelled() {

    }

}
