/*
 * Last registration screen, which shows the registered phone number and lets the user log in right
 * away. setData passes the phone and plain password, and initView reads them. btn_0 runs login,
 * which checks the network, picks a device id, encrypts both credentials and calls loginNormal. On
 * success, the account, password, login type, token and user details are stored through
 * mUserService before EducationMainActivity opens and this screen finishes.
 */
package com.selvevex.register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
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

/**
 * 
 * @Description 注册结果
 */
public class EducationRegister03Activity extends BaseActivity {

    @InjectView(R.id.tv_result_tip)
    TextView tvResultTip;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    
    /**
     * Plain values from the intent extras. login encrypts them for the request and stores them
     * unencrypted through mUserService after a successful login.
     */
    String phone,pwd;
    
    /**
     * The keys "phone" and "pwd" must match the ones initView reads.
     */
    public static void setData(Context context,String phone,String pwd){
        Intent intent = new Intent(context, EducationRegister03Activity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("pwd", pwd);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_register03);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
    	tvTopTitle.setText(R.string.title_register_result);
        phone = getIntent().getStringExtra("phone");
        pwd = getIntent().getStringExtra("pwd");
        tvResultTip.setText(getString(R.string.reg_result_tip,phone));
    }
    
    @Override
    public void onNoDoubleClick(View v) {
        switch(v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_phone:
            	Intent intent = new Intent();
            	intent.setAction(Intent.ACTION_DIAL);
            	intent.setData(Uri.parse("tel:055501234"));
            	startActivity(intent);
            	break;
            // btn_0 and btn_1 are not bound in this class and are matched only by id.
            case R.id.btn_0:
                login();
                break;
            case R.id.btn_1:
                EducationRegister00Activity.setDataTop(this);
                break;
        }
    }
    
    public void login(){
		// Without a network, only a toast is shown and no request is sent.
		if(!MNetWorkUtil.isNetworkConnected(this)){
			ToastUtil.showToast(R.string.network_unavaliable);
		}else{
			// Device id: IMEI, else Wi-Fi MAC, else a stored random UUID
			TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			String imei = telephonyManager.getDeviceId();
			// TextUtils.isEmpty treats null and "" the same, so either result moves on to the next
			// fallback.
			if(TextUtils.isEmpty(imei)){
				WifiManager wifi = (WifiManager)getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifi.getConnectionInfo();
				imei = info.getMacAddress();
				if(TextUtils.isEmpty(imei)){
						String uuid = mUserService.getUUID();
						// The UUID is saved the first time it is created, so later logins on this
						// device reuse it instead of creating a new one.
						if(TextUtils.isEmpty(uuid)){
							 uuid = UUID.randomUUID().toString();
							 mUserService.saveUUID(uuid);
						}
						imei = uuid;
				}
			}
			try {
				String username = DataEncryptionUtil.encrypt3DES(phone);
				String password = DataEncryptionUtil.encrypt3DES(pwd);
				// The loading dialog opens only after both encryptions succeed. If either throws,
				// nothing is shown and no request is sent.
				mLoadingDialog.show(R.string.logining);
				login(imei,username,password);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    
    private void login(String imei,String username,String password){
		// The fourth argument is always "3". The callback closes the dialog opened by the public
		// login.
		mBaseApi.loginNormal(imei, username, password,String.valueOf(3), new DataCallBack<LoginModel>(){
			
			@Override
			public void success(LoginModel data,Response arg1) {
				mLoadingDialog.dismiss();
				if(data!=null){
					if(data.isSuccess()){
						if(data.data!=null){
							// These values are stored only when the server reports success and
							// data.data is non-null. Any other success response leaves the stored
							// user data unchanged.
							mUserService.saveAccount(phone);
							mUserService.savePassword(pwd);
							mUserService.saveUserLoginType(UserService.NORMAL);
							mUserService.saveHasRelateCode(data.data.HasRelateCode);
							// The token is saved under the phone number, and only when one was
							// returned.
							if(data.data.AccessToken!=null){
								mUserService.saveToken(phone, data.data.AccessToken);
							}
							if(data.data!=null){
								mUserService.setUserDetail(data.data);
							}
							
							// Finishing after starting the main screen means back navigation from
							// there does not return here.
							EducationMainActivity.setData(EducationRegister03Activity.this);
							EducationRegister03Activity.this.finish();
						}
					}else{
						ToastUtil.showToast(data.responseMessage);
					}
				}
			}
			
			@Override
			public void failure(RetrofitError error) {
				// On failure, only the dialog is closed and no message is shown.
				mLoadingDialog.dismiss();
			}
		});
	}
}
