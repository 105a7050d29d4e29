/*
 * Runs a second sign-in screen whose credentials go to mBaseApi.loginEdu. onCreate binds the
 * views, sets up a Saripaar validator and reads the request code. The login button validates the
 * annotated fields, and on success login() picks a device id, 3DES-encrypts the credentials and
 * sends them. A successful reply stores the credentials, token and user details in mUserService,
 * always with the login type EDU, then either returns RESULT_OK or opens the main screen. Its
 * click handler covers login, back, dialer, registration and password recovery.
 */
package com.selvevex.login;

import android.app.Activity;
import android.content.Context;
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

/**
 * 隶属于教育局的登录入口
 */
public class EducationLoginEduActivity extends BaseActivity implements com.mobsandgeeks.saripaar.Validator.ValidationListener {
    /**
     * A successful login returns RESULT_OK and finishes only when mRequestCode equals this value.
     */
    public static final int REQUEST_CODE_SETNICK = 1;

    /**
     * Order 1 catches empty input, because the digits-only pattern of order 2 would also match an
     * empty string. For example, "12ab" fails order 2.
     */
    @Required(order = 1, messageResId = R.string.validate_empty_value)
    @Regex(order = 2, pattern = "^[0-9]*$", messageResId = R.string.validate_mobile_format)
    @InjectView(R.id.edt_account)
    EditText edtAccount;
    /**
     * Any character counts toward the 6 to 16 limit: "abc12" (5) fails, "abc123" (6) passes, and
     * 17 characters fail.
     */
    @Required(order = 3, messageResId = R.string.validate_empty_value)
    @Regex(order = 4, pattern = "^[\\w\\W]{6,16}$", messageResId = R.string.validate_pass_format)
    @InjectView(R.id.edt_password)
    EditText edtPassword;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;

    private Validator mValidator;
    /**
     * Read from the "requestCode" extra in onCreate; it stays -1 when the extra is absent.
     */
    private int mRequestCode = -1;

    /**
     * The request code goes both into the intent, for mRequestCode, and into
     * startActivityForResult. A caller passing -1 gets no result back.
     */
    public static void setDataForResult(Activity context, int requestCode) {
        Intent mIntent = new Intent(context, EducationLoginEduActivity.class);
        mIntent.putExtra("requestCode", requestCode);
        context.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_login_edu);
        // Must come after setContentView, because the injector throws when a required id is not in
        // the layout.
        ButterKnife.inject(this);
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        mRequestCode = getIntent().getIntExtra("requestCode", -1);
        initView();
    }

    @Override
    protected void initView() {
        String accountName = mUserService.getAccount();
        // A saved account is filled in only when it is non-empty, and focus then moves to the
        // password field.
        if (!TextUtils.isEmpty(accountName)) {
            edtAccount.setText(mUserService.getAccount());
            edtPassword.requestFocus();
        }
        // Added after the pre-fill, so the saved account does not clear the password. Each later
        // change to the account text empties the password field.
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                edtPassword.getText().clear();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        tvTopTitle.setText(R.string.title_login_edu);
    }

    @Override
    public void preValidation() {

    }

    @Override
    public void onSuccess() {
        login();
    }

    /**
     * An EditText receives focus and an inline error; a view of any other type gets a toast.
     */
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

    public void login() {
        // With no connection it shows a toast and returns before the loading dialog opens.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Fallback order is the telephony id, then the Wi-Fi MAC address, then a UUID kept in
        // mUserService, so the last fallback is generated once and reused afterwards.
        String deviceId = telephonyManager.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifi = wifiManager.getConnectionInfo();
            deviceId = wifi.getMacAddress();
            if (TextUtils.isEmpty(deviceId)) {
                String uuid = mUserService.getUUID();
                if (TextUtils.isEmpty(uuid)) {
                    uuid = UUID.randomUUID().toString();
                    mUserService.saveUUID(uuid);
                }
                deviceId = uuid;
            }
        }
        String account = edtAccount.getText().toString().trim();
        String passWord = edtPassword.getText().toString().trim();
        // If either encryption throws, the stack trace is printed and the request proceeds with
        // whichever values had been replaced by then.
        try {
            account = DataEncryptionUtil.encrypt3DES(account);
            passWord = DataEncryptionUtil.encrypt3DES(passWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLoadingDialog.show(R.string.logining);
        loginEdu(deviceId, account, passWord);
    }

    /**
     * The parameters are already encrypted. The callback saves the trimmed plain text read from
     * the fields at the time the response arrives.
     */
    private void loginEdu(String deviceId, final String account, final String password) {
        mBaseApi.loginEdu(deviceId, account, password, String.valueOf(3), new DataCallBack<LoginModel>() {

                    @Override
                    public void success(LoginModel response, Response response2) {
                        mLoadingDialog.dismiss();
                        // A null response only closes the dialog; an unsuccessful one shows the
                        // server's responseMessage and keeps the screen open.
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (response.data != null) {
                                    mUserService.saveAccount(edtAccount.getText().toString().trim());
                                    mUserService.savePassword(edtPassword.getText().toString().trim());
                                    mUserService.saveUserLoginType(UserService.EDU);
                                    mUserService.saveHasRelateCode(response.data.HasRelateCode);
                                    if (response.data.AccessToken != null) {
                                        mUserService.saveToken(edtAccount.getText().toString().trim(), response.data.AccessToken);
                                    }
                                    mUserService.setUserDetail(response.data);
                                }
                                // This is reached even if data was null, so the screen finishes or
                                // navigates without storing anything.
                                if (mRequestCode == REQUEST_CODE_SETNICK) {
                                    setResult(RESULT_OK);
                                    finish();
                                    return;
                                } else {
                                    EducationMainActivity.setData(EducationLoginEduActivity.this);
                                    finish();
                                }

                            } else {
                                ToastUtil.showToast(response.responseMessage);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        mLoadingDialog.dismiss();
                    }
                }

        );

    }

    @Override
    public void onNoDoubleClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_login:
                mValidator.validate();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_phone:
                intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:055500000"));
                startActivity(intent);
                break;
            case R.id.btn_register:
                EducationRegister00Activity.setData(this);
                break;
            case R.id.btn_forgot_pass:
                EducationFindPasswordActivity.setData(this);
                break;
            default:
                break;
        }
    }
}
