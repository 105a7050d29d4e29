/*
 * Runs the standard sign-in screen: onCreate binds the views, attaches a Saripaar validator and
 * reads the caller's request code, then initView fills in the last saved account. Tapping the
 * login button validates the annotated fields, and only when every rule passes does onSuccess call
 * login(). login() checks connectivity, picks a device identifier, 3DES-encrypts the credentials
 * and sends them through mBaseApi.loginNormal. The callback stores the account, password, login
 * type, token and user details in mUserService, then either returns RESULT_OK or opens the main
 * screen, depending on mRequestCode. Other buttons open registration, password recovery, the
 * dialer or the two alternate login screens.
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
 * 登陆界面
 */
public class EducationLoginActivity extends BaseActivity implements com.mobsandgeeks.saripaar.Validator.ValidationListener {
    /**
     * When mRequestCode equals this value, a successful login sets RESULT_OK and finishes instead
     * of opening the main screen.
     */
    public static final int REQUEST_CODE_SETNICK = 1;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Rules run by order: order 1 rejects empty text, then order 2 allows digits only. The regex
     * alone would accept an empty string, so the Required rule is what stops blank input. For
     * example, "138a" passes order 1 and fails order 2.
     */
    @Required(order = 1, messageResId = R.string.validate_empty_value)
    @Regex(order = 2, pattern = "^[0-9]*$", messageResId = R.string.validate_mobile_format)
    @InjectView(R.id.edt_account)
    EditText edtAccount;
    /**
     * Orders 3 and 4 run after the account rules. [\w\W] matches any character, so only length
     * counts: "12345" (5 characters) fails, "abcdef" (6) passes, 16 characters pass and 17 fail.
     */
    @Required(order = 3, messageResId = R.string.validate_empty_value)
    @Regex(order = 4, pattern = "^[\\w\\W]{6,16}$", messageResId = R.string.validate_pass_format)
    @InjectView(R.id.edt_password)
    EditText edtPassword;
    @InjectView(R.id.btn_register)
    View btnRegister;
    /**
     * Created in onCreate with this activity as its listener, so validate() reports back through
     * onSuccess or onFailure.
     */
    private Validator mValidator;
    /**
     * Stays -1 unless the launching intent carried a "requestCode" extra. Any value other than
     * REQUEST_CODE_SETNICK leads to the main screen after login.
     */
    private int mRequestCode = -1;


    /**
     * Opens the login screen as the root of a fresh task: NEW_TASK together with CLEAR_TASK
     * removes the activities already in the task, and the calling activity is finished as well.
     */
    public static void setData(Activity context) {
        Intent mIntent = new Intent(context, EducationLoginActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mIntent);
        context.finish();
    }

    /**
     * The code is sent twice: as an extra, so onCreate can read it into mRequestCode, and as the
     * startActivityForResult code. With a negative code, Android delivers no result to the caller.
     */
    public static void setDataForResult(Activity activity, int requestCode) {
        Intent mIntent = new Intent(activity, EducationLoginActivity.class);
        mIntent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_login);
        // Must follow setContentView, because the injector throws when a required view id is not
        // in the layout.
        ButterKnife.inject(this);
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        // If the extra is missing, as when launched through setData, this falls back to -1.
        mRequestCode = getIntent().getIntExtra("requestCode", -1);
        initView();
    }

    @Override
    protected void initView() {
        String accountName = mUserService.getAccount();
        // The account is filled in only when a non-empty one is saved; focus then moves to the
        // password field.
        if (!TextUtils.isEmpty(accountName)) {
            edtAccount.setText(mUserService.getAccount());
            edtPassword.requestFocus();
        }
        // Attached after the pre-fill, so setting the saved account does not fire it. Any later
        // edit to the account, even of one character, empties the password field.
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
        tvTopTitle.setText(R.string.title_login);
    }

    @Override
    public void preValidation() {

    }

    @Override
    public void onSuccess() {
        login();
    }

    /**
     * Focuses the failing EditText and shows the rule's message as its inline error; a view of any
     * other type gets the message as a toast instead.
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
        // Without a connection it shows a toast and returns before the loading dialog opens.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The device id falls back in three steps: the telephony id, then the Wi-Fi MAC address,
        // then a random UUID. The UUID is saved in mUserService and reused on later logins, so
        // this last fallback stays the same across logins.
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
        // Both values are trimmed before they are encrypted.
        String account = edtAccount.getText().toString().trim();
        String passWord = edtPassword.getText().toString().trim();
        // If encryption throws, the exception is only printed, and the request still goes out with
        // whichever values had been replaced by then.
        try {
            account = DataEncryptionUtil.encrypt3DES(account);
            passWord = DataEncryptionUtil.encrypt3DES(passWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both callback paths dismiss this dialog.
        mLoadingDialog.show(R.string.logining);
        login(deviceId, account, passWord);
    }

    /**
     * account and password arrive encrypted. The callback instead re-reads the plain field text to
     * store, so what gets saved is the trimmed input as it stands when the response arrives.
     */
    private void login(String deviceId, final String account, final String password) {
        mBaseApi.loginNormal(deviceId, account, password, String.valueOf(3), new DataCallBack<LoginModel>() {
                    @Override
                    public void success(LoginModel response, Response response2) {
                        mLoadingDialog.dismiss();
                        // A null response does nothing beyond closing the dialog. When isSuccess
                        // is false, the server's responseMessage is shown and the screen stays
                        // open.
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (response.data != null) {
                                    mUserService.saveAccount(edtAccount.getText().toString().trim());
                                    mUserService.savePassword(edtPassword.getText().toString().trim());
                                    // IsXjz decides which login type is recorded, XJZ or NORMAL.
                                    if (response.data.IsXjz) {
                                        mUserService.saveUserLoginType(UserService.XJZ);
                                    } else {
                                        mUserService.saveUserLoginType(UserService.NORMAL);
                                    }
                                    mUserService.saveHasRelateCode(response.data.HasRelateCode);
                                    // The token is saved under the account only when the server
                                    // sends one.
                                    if (response.data.AccessToken != null) {
                                        mUserService.saveToken(edtAccount.getText().toString().trim(), response.data.AccessToken);
                                    }
                                    if (response.data != null) {
                                        mUserService.setUserDetail(response.data);
                                    }
                                }
                                // This runs even when data was null: the storing block is skipped,
                                // but the screen still finishes or navigates.
                                if (mRequestCode == REQUEST_CODE_SETNICK) {
                                    setResult(RESULT_OK);
                                    finish();
                                    return;
                                } else {
                                    EducationMainActivity.setData(EducationLoginActivity.this);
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

    /**
     * Dispatches clicks by view id. btn_login only starts validation, and the flow continues in
     * onSuccess or onFailure.
     */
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
            // A request code of -1 means no result comes back here. The opened screen's
            // mRequestCode is also -1, so a successful login there opens the main screen.
            case R.id.btn_edu://教育局登录入口
                EducationLoginEduActivity.setDataForResult(this, -1);
                break;
            case R.id.btn_xjz://新教工登陆入口
                EducationLoginXJZActivity.setDataForResult(this, -1);
                break;
            default:
                break;
        }
    }
}
