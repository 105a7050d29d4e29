/*
 * Splash screen that decides where the app goes next. After a two-second delay, or at once when
 * the banner is tapped, check() reads the stored account and password. If either is missing it
 * opens the main screen; otherwise it signs in again. The sign-in builds a device identifier,
 * encrypts both credentials with 3DES and calls one of three login endpoints, chosen by the stored
 * login type. A successful reply stores the credentials, token and user details and opens the main
 * screen, while a request failure or a rejected login opens the login screen.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.login.EducationLoginActivity;
import com.selvevex.main.EducationMainActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.LoginModel;
import com.hj.education.service.UserService;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.midenor.mall.R;

import java.util.UUID;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EducationStartPageActivity extends BaseActivity {

    /**
     * Cleared by a banner tap so that the check posted by autoCheck() does nothing when it fires.
     */
    private boolean isAutoStartApp = true;
    /**
     * Saved credentials, read once in initView(); they are the values encrypted for the login call
     * and written back on success.
     */
    private String mAccount, mPassword;

    /**
     * Starts this screen from any context; no extras are passed.
     */
    public static void setData(Context context) {
        Intent intent = new Intent(context, EducationStartPageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_start_page);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
        // Credentials come from the user service; an empty value for either sends check() to the
        // main screen without any network call.
        mAccount = mUserService.getAccount();
        mPassword = mUserService.getPassword();
        autoCheck();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the whole process, not only this activity, so backing out of the splash screen
        // quits the app.
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void autoCheck() {
        // Runs check() 2000 ms later on the handler inherited from the base class, unless a banner
        // tap has already cleared isAutoStartApp.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAutoStartApp) {
                    check();
                }
            }
        }, 2000);
    }

/*----------------------------------------------------------------------------*/

    private void check() {
        // Either field being empty counts as logged out. For example, account "a" with an empty
        // password goes straight to the main screen.
        if (TextUtils.isEmpty(mAccount) || TextUtils.isEmpty(mPassword)) {
            //未登录进入主界面
            EducationMainActivity.setData(this);
            finish();
        } else {
            //已登录进入主界面
            login();
        }
    }

/*----------------------------------------------------------------------------*/

    /**
     * 登录方法
     */
    private void login() {
        // Without a network the saved session cannot be renewed, so the user is sent to the login
        // screen instead of the main one.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            EducationLoginActivity.setData(this);
            finish();
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(
                    Context.TELEPHONY_SERVICE);
            // The device identifier falls back in order: telephony device id, then the Wi-Fi MAC
            // address, then a random UUID. The UUID is saved through the user service so later
            // launches reuse the same value.
            String imei = telephonyManager.getDeviceId();

            if (TextUtils.isEmpty(imei)) {
                WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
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

            // The loading dialog is shown only if the base class has created one.
            if (mLoadingDialog != null) {
                mLoadingDialog.show(R.string.logining);
            }

            // Any exception from encryption or from setting up the call is printed, and no login
            // request is sent.
            try {
                String usernameEncrypt = DataEncryptionUtil.encrypt3DES(mAccount);
                String passwordEncrypt = DataEncryptionUtil.encrypt3DES(mPassword);
                int loginType = mUserService.getUserLoginType();
                // The stored login type selects the endpoint; a value other than XJZ, EDU or
                // NORMAL sends no request.
                switch (loginType) {
                    case UserService.XJZ:
                        loginXJZ(imei, usernameEncrypt, passwordEncrypt);
                        break;
                    case UserService.EDU:
                        loginEdu(imei, usernameEncrypt, passwordEncrypt);
                        break;
                    case UserService.NORMAL:
                        login(imei, usernameEncrypt, passwordEncrypt);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs in through the XJZ endpoint. On success the server's ReporterId, when present, replaces
     * the typed account as the stored account. The token is stored under both the typed account
     * and the ReporterId. For example, typed "u1" with ReporterId "r9" stores account "r9" and the
     * token under both "u1" and "r9".
     */
    private void loginXJZ(String imei, String username, String password) {
        mBaseApi.loginXJZ(imei, username, password, String.valueOf(3),
                new DataCallBack<LoginModel>() {
                    @Override
                    public void success(LoginModel data, Response response) {
                        mLoadingDialog.dismiss();
                        // A null reply only dismisses the dialog. A reply whose isSuccess() is
                        // false opens the login screen and shows the server's message.
                        if (data != null) {
                            if (data.isSuccess()) {
                                // The main screen is opened even when a successful reply carries
                                // no data; in that case nothing is stored.
                                if (data.data != null) {
                                    if (TextUtils.isEmpty(data.data.ReporterId)) {
                                        mUserService.saveAccount(mAccount);
                                    } else {
                                        mUserService.saveAccount(data.data.ReporterId);
                                    }
                                    mUserService.savePassword(mPassword);
                                    mUserService.saveHasRelateCode(data.data.HasRelateCode);
                                    // A null token leaves any previously stored token untouched.
                                    if (data.data.AccessToken != null) {
                                        mUserService.saveToken(mAccount, data.data.AccessToken);
                                        mUserService.saveToken(data.data.ReporterId, data.data.AccessToken);
                                    }
                                    mUserService.setUserDetail(data.data);
                                }
                                EducationMainActivity.setData(EducationStartPageActivity.this);
                                finish();
                            } else {
                                EducationLoginActivity.setData(EducationStartPageActivity.this);
                                ToastUtil.showToast(data.responseMessage);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A request error sends the user to the login screen to sign in by hand.
                        EducationLoginActivity.setData(EducationStartPageActivity.this);
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Same flow as loginXJZ but against the EDU endpoint. The typed account is stored as is, and
     * the token is stored only under it.
     */
    private void loginEdu(String imei, String username, String password) {
        mBaseApi.loginEdu(imei, username, password, String.valueOf(3),
                new DataCallBack<LoginModel>() {
                    @Override
                    public void success(LoginModel data, Response response) {
                        mLoadingDialog.dismiss();
                        if (data != null) {
                            if (data.isSuccess()) {
                                if (data.data != null) {
                                    mUserService.saveAccount(mAccount);
                                    mUserService.savePassword(mPassword);
                                    mUserService.saveHasRelateCode(data.data.HasRelateCode);
                                    if (data.data.AccessToken != null) {
                                        mUserService.saveToken(mAccount, data.data.AccessToken);
                                    }
                                    mUserService.setUserDetail(data.data);
                                }
                                EducationMainActivity.setData(EducationStartPageActivity.this);
                                finish();
                            } else {
                                EducationLoginActivity.setData(EducationStartPageActivity.this);
                                ToastUtil.showToast(data.responseMessage);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        EducationLoginActivity.setData(EducationStartPageActivity.this);
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * NORMAL login; it stores the same fields as loginEdu and differs only in the endpoint called.
     */
    private void login(String imei, String username, String password) {
        mBaseApi.loginNormal(imei, username, password,
                String.valueOf(3), new DataCallBack<LoginModel>() {
                    @Override
                    public void success(LoginModel data, Response response) {
                        mLoadingDialog.dismiss();
                        if (data != null) {
                            if (data.isSuccess()) {
                                if (data.data != null) {
                                    mUserService.saveAccount(mAccount);
                                    mUserService.savePassword(mPassword);
                                    mUserService.saveHasRelateCode(data.data.HasRelateCode);
                                    if (data.data.AccessToken != null) {
                                        mUserService.saveToken(mAccount, data.data.AccessToken);
                                    }
                                    mUserService.setUserDetail(data.data);
                                }
                                EducationMainActivity.setData(EducationStartPageActivity.this);
                                finish();
                            } else {
                                EducationLoginActivity.setData(EducationStartPageActivity.this);
                                ToastUtil.showToast(data.responseMessage);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        EducationLoginActivity.setData(EducationStartPageActivity.this);
                        mLoadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A banner tap skips the remaining delay: it clears isAutoStartApp so the posted task does
        // nothing, then runs check() right away.
        switch (v.getId()) {
            case R.id.iv_banner:
                isAutoStartApp = false;
                check();
                break;
            default:
                break;
        }
    }
}
