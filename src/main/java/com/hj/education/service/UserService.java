/*
 * Process-wide holder of the logged-in user's state. The singleton keeps the user detail in
 * memory, backed by CacheUtils. It stores login type, UUID, account, password, per-account token,
 * relate-code flag and push setting in the "login_prefs" SharedPreferences file. Writes go through
 * one SharedPreferencesEditor and commit at once, while reads open the file directly, so a read
 * right after a save sees the new value.
 */
package com.hj.education.service;

import com.selvevex.activity.base.BaseActivity;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hj.education.cache.CacheUtils;
import com.hj.education.cache.RedDotModularCacheUtils;
import com.hj.education.cache.ShopCartModularCacheUtils;
import com.hj.education.model.LoginModel;
import com.hj.education.util.SharedPreferencesEditor;

public class UserService {

	/**
	 * Shared Jackson mapper: unknown JSON fields are ignored, a lone value is accepted where an
	 * array is expected, and null fields are left out when writing.
	 */
	public static ObjectMapper objectMapper = new ObjectMapper();

	static {
		objectMapper.configure(
				DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

		objectMapper.configure(
				DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);

		objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	}

	private static volatile UserService service;
	private SharedPreferencesEditor mEditor;

	private LoginModel.LoginInfo mUserDetail;

	/**
	 * Used for every preferences access; it is the context given to the first getInstance call.
	 */
	public BaseActivity mContext;
	
	private static final String PREFS_USER = "login_prefs";
	private static final String USER_UUID = "uuid";
	private static final String USER_DETAIL = "user_detail";
	private static final String IS_OPEN_JPUSH = "is_open_jpush";
	private static final String USER_PASSWORD = "user_password";
	/**
	 * The account is appended to this prefix, so each account keeps its own token under a separate
	 * key.
	 */
	private static final String USER_TOKEN = "user_token_";
	private static final String USER_ACCOUNT = "user_account";
	private static final String USER_LOGIN_TYPE = "user_login_type";
	private static final String USER_HAS_RELATE_CODE = "has_relate_code";
	
	/**
	 * Login type values; NORMAL is what getUserLoginType returns when nothing has been saved.
	 */
	public static final int EDU = 1;
	public static final int NORMAL = 2;
	public static final int XJZ = 0;
	
	private UserService(BaseActivity context){
		mContext = context;
		mEditor = new SharedPreferencesEditor();
	}
	
	/**
	 * The instance is built on the first call only; contexts passed on later calls are ignored.
	 */
	public static synchronized UserService getInstance(BaseActivity context){
		if (service == null) {
			synchronized (UserService.class) {
				if (service == null) {
					service = new UserService(context);
				}
			}
		}
		return service;
	}

	/**
	 * 设置用户信息
	 * @param userDetail
	 */
	public void setUserDetail(LoginModel.LoginInfo userDetail){
		// The cache write happens even for null, but the cart and red-dot cache modules are only
		// handed this service when a user is set.
		mUserDetail = userDetail;
		CacheUtils.saveObj(USER_DETAIL, mUserDetail);
		if (userDetail != null) {
			ShopCartModularCacheUtils.getInstance().setUserService(this);
			RedDotModularCacheUtils.getInstance().setUserService(this);
		}
	}
	/**
	 * 获取用户详细信息，可能为空如果没有登录过
	 * 
	 * @return user
	 */
	public LoginModel.LoginInfo getUserDetail() {
		// Reads the cache only while the in-memory copy is null, so after a null set or a fresh
		// start each call retries the cache.
		if (mUserDetail == null) {
			mUserDetail = (LoginModel.LoginInfo) CacheUtils.readObj(USER_DETAIL);
		}
		return mUserDetail;
	}
	/**
	 * 得到设备类型
	 */
	public String getDeviceType() {
		return String.valueOf(3);
	}
	
	/**
	 * 保存使用用户登录方式
	 */
	public void saveUserLoginType(int loginType) {
		mEditor.get(mContext,PREFS_USER).putInt(USER_LOGIN_TYPE, loginType).commit();
	}
	/**
	 * 得到用户登录方式，默认为NORMAL
	 * 
	 * @return userLoginType
	 */
	public int getUserLoginType() {
		return SharedPreferencesEditor.getSharedPreferences(mContext,PREFS_USER).getInt(
				USER_LOGIN_TYPE,NORMAL);
	}
	
	public void saveUUID(String uuid) {
		mEditor.get(mContext, PREFS_USER).putString(USER_UUID, uuid).commit();
	}
	
	public String getUUID(){
		// Returns null if no UUID was saved; account, password and token default to an empty
		// string instead.
		return SharedPreferencesEditor.getSharedPreferences(mContext, PREFS_USER).getString(USER_UUID, null);
	}
	
	public void saveAccount(String account) {
		mEditor.get(mContext, PREFS_USER).putString(USER_ACCOUNT, account).commit();
	}
	
	public String getAccount(){
		return SharedPreferencesEditor.getSharedPreferences(mContext, PREFS_USER).getString(USER_ACCOUNT, "");
	}
	
	public void savePassword(String password) {
		mEditor.get(mContext, PREFS_USER).putString(USER_PASSWORD, password).commit();
	}
	
	public String getPassword(){
		return SharedPreferencesEditor.getSharedPreferences(mContext, PREFS_USER).getString(USER_PASSWORD, "");
	}

	public void saveToken(String account,String token) {
		mEditor.get(mContext, PREFS_USER).putString(USER_TOKEN+account, token).commit();
	}
	
	public String getToken(String account){
		return SharedPreferencesEditor.getSharedPreferences(mContext, PREFS_USER).getString(USER_TOKEN+account, "");
	}
	
	public void saveHasRelateCode(boolean hasRelateCode) {
		// The key is the prefix joined to the account currently saved by saveAccount, so save the
		// account first; switching accounts reads a different flag.
		mEditor.get(mContext, PREFS_USER).putBoolean(USER_HAS_RELATE_CODE+getAccount(), hasRelateCode).commit();
	}
	
	public boolean getHasRelateCode(){
		return SharedPreferencesEditor.getSharedPreferences(mContext, PREFS_USER).getBoolean(USER_HAS_RELATE_CODE+getAccount(), false);
	}
	public boolean isOpenJPushService() {
		// Push stays enabled until closeJPushServce stores false.
		return SharedPreferencesEditor.getSharedPreferences(mContext,PREFS_USER).getBoolean(IS_OPEN_JPUSH,true);
	}

	public void closeJPushServce() {
		mEditor.get(mContext, PREFS_USER).putBoolean(IS_OPEN_JPUSH, false).commit();
	}
	
	public void openJPushService() {
		mEditor.get(mContext, PREFS_USER).putBoolean(IS_OPEN_JPUSH, true).commit();
	}
}
