/*
 * Login screen for the XJZ account type: it validates the account and password fields, works out a
 * device identifier, encrypts the credentials and sends them through mBaseApi.loginXJZ. The login
 * button starts the validator, whose onSuccess callback runs login, which then calls loginXJZ. The
 * server reply is stored in mUserService as account, password, login type, token and user detail.
 * mRequestCode, read from the launching intent, decides how the screen ends: with
 * REQUEST_CODE_SETNICK it returns RESULT_OK to its caller, otherwise it opens the main screen in a
 * new task.
 */
package com.selvevex.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.main.EducationMainActivity;
import com.selvevex.register.EducationRegister00Activity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.LoginModel;
import com.hj.education.service.UserService;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationFindPasswordActivity;

import java.util.UUID;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EducationLoginXJZActivity extends BaseActivity implements Validator.ValidationListener{

    /**
     * Request code under which a caller gets a result back instead of being taken to the main
     * screen; see the branch in loginXJZ's success callback.
     */
    public static final int REQUEST_CODE_SETNICK = 1;
    @Required(order = 1, messageResId = R.string.validate_empty_value)
    @InjectView(R.id.edt_account)
    EditText edtAccount;
    /**
     * The pattern accepts any characters at a length of 6 to 16: "abcde" (5 characters) fails with
     * validate_pass_format, "abcdef" passes.
     */
    @Required(order = 3, messageResId = R.string.validate_empty_value)
    @Regex(order = 4, pattern = "^[\\w\\W]{6,16}$", messageResId = R.string.validate_pass_format)
    @InjectView(R.id.edt_password)
    EditText edtPassword;

    private Validator mValidator;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Stays -1 when the activity is started without a "requestCode" extra; only the value 1
     * changes where a successful login goes.
     */
    private int mRequestCode = -1;

    /**
     * Starts the login screen for a result and passes the same code as an extra, so after login
     * the activity knows whether to return to the caller.
     */
    public static void setDataForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, EducationLoginXJZActivity.class);
        intent.putExtra("requestCode", requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjcz_login_xjz_activity);
        ButterKnife.inject(this);
        // Results come back to this activity through preValidation, onSuccess, onFailure and
        // onValidationCancelled; the fields it checks are bound by the inject call above.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        mRequestCode = getIntent().getIntExtra("requestCode", -1);
        initView();
    }

    @Override
    protected void initView() {
        String account = mUserService.getAccount();
        // A stored account is prefilled and focus moves to the password; this runs before the text
        // watcher below is added, so the prefill does not clear the password.
        if (!TextUtils.isEmpty(account)) {
            edtAccount.setText(mUserService.getAccount());
            edtPassword.requestFocus();
        }
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the account empties the password, so a password typed for one
                // account is not kept once the account changes.
                edtPassword.getText().clear();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvTopTitle.setText(R.string.title_login_xjz);
    }

    @Override
    public void preValidation() {

    }

    @Override
    public void onSuccess() {
    	login();
    }

    @Override
    public void onFailure(View failedView, Rule<?> failedRule) {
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

    /**
     * Runs only after validation passes; without a network it shows a toast and stops before the
     * loading dialog appears.
     */
    public void login() {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The identifier falls back in order: telephony device id, then Wi-Fi MAC address, then a
        // UUID that is generated once and stored in mUserService, so later logins reuse it.
        String imei = telephonyManager.getDeviceId();
        if (TextUtils.isEmpty(imei)) {
            WifiManager wifi = (WifiManager) getSystemService(WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            imei = info.getMacAddress();
            if (TextUtils.isEmpty(imei)) {
                String uuid = mUserService.getUUID();
                if (TextUtils.isEmpty(uuid)) {
                    uuid = UUID.randomUUID().toString();
                    mUserService.saveUUID(uuid);
                }
                imei = uuid;
            }
        }
        String username = edtAccount.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        try {
            // Both credentials are replaced by their 3DES-encrypted form before they are sent.
            username = DataEncryptionUtil.encrypt3DES(username);
            password = DataEncryptionUtil.encrypt3DES(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog shown here is dismissed in both the success and the failure callback of
        // loginXJZ.
        mLoadingDialog.show(R.string.logining);
        loginXJZ(imei, username, password);
    }

    private void loginXJZ(String imei, String username, String password) {
        mBaseApi.loginXJZ(imei, username, password, String.valueOf(3),new DataCallBack<LoginModel>() {
            @Override
            public void success(LoginModel data, Response response) {
                mLoadingDialog.dismiss();
                // A null reply only dismisses the dialog; a reply that is not successful shows its
                // responseMessage as a toast and keeps the screen open.
                if (data != null) {
                    if (data.isSuccess()) {
                    	if (data.data != null) {
	                        // The saved account is ReporterId when the server sends one, otherwise
	                        // the typed text: typed "user01" with ReporterId "R7" saves "R7".
	                        if (TextUtils.isEmpty(data.data.ReporterId)) {
	                            mUserService.saveAccount(edtAccount.getText().toString().trim());
	                        } else {
	                            mUserService.saveAccount(data.data.ReporterId);
	                        }
	                        mUserService.savePassword(edtPassword.getText().toString().trim());
	                        mUserService.saveUserLoginType(UserService.XJZ);
	                        mUserService.saveHasRelateCode(data.data.HasRelateCode);
	                        if (data.data.AccessToken != null) {
	                            // The token is stored under both the typed account and ReporterId,
	                            // so it can be looked up by either key.
	                            mUserService.saveToken(edtAccount.getText().toString().trim(), data.data.AccessToken);
	                            mUserService.saveToken(data.data.ReporterId,data.data.AccessToken);
	                        }
	                        mUserService.setUserDetail(data.data);
                    	}
                        // Reached for any successful reply, including one whose data was null and
                        // so stored nothing.
                        if (mRequestCode == REQUEST_CODE_SETNICK) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // EducationMainActivity.setData clears the task, so this login screen
                            // and anything below it are removed.
                            EducationMainActivity.setData(EducationLoginXJZActivity.this);
                            finish();
                        }
                    } else {
                        ToastUtil.showToast(data.responseMessage);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A network or server error only hides the dialog; no message is shown.
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // validate reports back through onSuccess, which calls login, or through
                // onFailure.
                mValidator.validate();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_phone:
                Intent intent=new Intent();
                // ACTION_DIAL opens the dialer with the number filled in; the call is only placed
                // once the user confirms it.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:01234567890"));
                startActivity(intent);
                break;
            case R.id.btn_register:
                EducationRegister00Activity.setData(this);
                break;
            case R.id.btn_forgot_pass:
            	EducationFindPasswordActivity.setData(this);
                break;
        }
    }

}
