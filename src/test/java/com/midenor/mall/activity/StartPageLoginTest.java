/*
 * Checks the start page's automatic login. With no saved account it opens the main screen.
 * Otherwise it logs in with the saved account, password and login type, opening main on success or
 * the login screen with the server's message on refusal. startWith stores those values through
 * UserService before building the screen that reads them, then waits out the page's delay. The
 * last test binds a phone to a reporter-id account through the API and checks the token is kept
 * under the id.
 */
package com.midenor.mall.activity;

import static org.junit.Assert.assertEquals;

import com.hj.education.api.ApiServices;
import com.hj.education.model.DataModel;
import com.hj.education.model.LoginModel;
import com.hj.education.service.UserService;
import com.hj.education.util.DataEncryptionUtil;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.login.EducationLoginActivity;
import com.selvevex.main.EducationMainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start page logs in with the saved account by its saved login type. */
@RunWith(RobolectricTestRunner.class)
public class StartPageLoginTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Before
	public void freshInstall() throws Exception {
		Screens.freshInstall();
	}

	@Test
	public void withoutSavedAccountOpensMainScreen() throws Exception {
		EducationStartPageActivity start = Robolectric.buildActivity(EducationStartPageActivity.class).setup().get();
		// Two and a half seconds of looper time carries the start page past its delay.
		Screens.idle(2500);
		assertEquals(EducationMainActivity.class.getName(), Screens.opened(start));
	}

	@Test
	public void savedAccountLogsInBySavedType() throws Exception {
		// Each row holds account, password and the login type passed to saveUserLoginType; types
		// 2, 1 and 0 are covered, the last with an id instead of a phone number.
		String[][] accounts = {{"13800000001", "123456", "2"}, {"13800000002", "edu2026", "1"}, {"JZ20260001", "xjz123456", "0"}};
		for (String[] a : accounts) {
			EducationStartPageActivity start = startWith(a[0], a[1], Integer.parseInt(a[2]));
			assertEquals(EducationMainActivity.class.getName(), Screens.opened(start));
			// The token is stored under the same account key the server issued it for.
			assertEquals(MallServer.api.tokenOf(a[0]), UserService.getInstance(start).getToken(a[0]));
		}
	}

	@Test
	public void refusedSavedAccountOpensLoginWithServersMessage() throws Exception {
		// A normal login with a wrong password, which the server refuses.
		EducationStartPageActivity start = startWith("13800000001", "badpass1", UserService.NORMAL);
		assertEquals(EducationLoginActivity.class.getName(), Screens.opened(start));
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void xjzUserSavedByBoundPhoneKeepsTokenUnderReporterId() throws Exception {
		// 小记者绑定手机，再以手机号登录（登录页保存的账号是手机号）
		String phone = Screens.newPhone();
		// The raw API calls take the id, password and username encrypted with DataEncryptionUtil's
		// 3DES.
		String id = DataEncryptionUtil.encrypt3DES("JZ20260001"), password = DataEncryptionUtil.encrypt3DES("xjz123456");
		String username = DataEncryptionUtil.encrypt3DES(phone);
		// Screens.call hands the lambda a callback and returns the model that callback receives.
		LoginModel xjz = Screens.<LoginModel>call(cb -> ApiServices.baseApi.loginXJZ("", id, password, "3", cb));
		Screens.<DataModel>call(cb -> ApiServices.baseApi.getVerifyCode(username, cb));
		// Binding uses the access token from the reporter login and the code the server recorded
		// for the phone.
		Screens.<DataModel>call(cb -> ApiServices.baseApi.bindPhone(xjz.data.AccessToken, MallServer.api.codes.get(phone), phone, cb));
		EducationStartPageActivity start = startWith(phone, "xjz123456", UserService.XJZ);
		UserService user = UserService.getInstance(start);
		// Although the saved account is the phone, the service afterwards reports the reporter id
		// as the account, and the token is stored under that id.
		assertEquals("JZ20260001", user.getAccount());
		assertEquals(MallServer.api.tokenOf("JZ20260001"), user.getToken(user.getAccount()));
	}

	/** What a login screen keeps (see LoginTest), then the start page after its two seconds. */
	private static EducationStartPageActivity startWith(String account, String password, int type) throws Exception {
		// This first instance is built without setup only as a Context for UserService, so the
		// saved values are in place before the second, set-up instance is created.
		EducationStartPageActivity start = Robolectric.buildActivity(EducationStartPageActivity.class).get();
		UserService user = UserService.getInstance(start);
		user.saveAccount(account);
		user.savePassword(password);
		user.saveUserLoginType(type);
		start = Robolectric.buildActivity(EducationStartPageActivity.class).setup().get();
		// Two seconds of looper time, then a wait until the start page finishes itself after its
		// login decision.
		Screens.idle(2000);
		Screens.waitFor(start::isFinishing);
		return start;
	}
}
