/*
 * Exercises the login screen and its Edu+ and XJZ entries against MallServer. A good account
 * leaves account, password, server token, login type and school in UserService and opens the main
 * screen. A wrong password shows the server's message, saves no token and opens nothing. A
 * malformed phone is refused on the account field itself. Each entry has its own keyboard, refuses
 * a normal account and keeps its own login type. Every test starts from Screens.freshInstall().
 */
package com.selvevex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.hj.education.service.UserService;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.main.EducationMainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in by the login screen, by Edu+ and by XJZ, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Before
	public void freshInstall() throws Exception {
		// A fresh install per test keeps tokens and accounts saved by an earlier test out of the
		// UserService checks.
		Screens.freshInstall();
	}

	@Test
	public void goodAccountSavesTokenAndOpensMainScreen() throws Exception {
		EducationLoginActivity login = Screens.login("13800000001", "123456");
		UserService user = UserService.getInstance(login);
		assertEquals("13800000001", user.getAccount());
		assertEquals("123456", user.getPassword());
		// The saved token must be the one the server issued for this account.
		assertEquals(MallServer.api.tokenOf("13800000001"), user.getToken("13800000001"));
		assertEquals(UserService.NORMAL, user.getUserLoginType());
		assertEquals("合肥市蜀山区实验小学", user.getUserDetail().SchoolName);
		assertEquals(EducationMainActivity.class.getName(), Screens.opened(login));
	}

	@Test
	public void badPasswordShowsServersMessage() throws Exception {
		EducationLoginActivity login = Robolectric.buildActivity(EducationLoginActivity.class).setup().get();
		type(login, "13800000001", "wrong99");
		Screens.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// After the failed login, getToken gives an empty string for this account rather than a
		// stale token.
		assertEquals("", UserService.getInstance(login).getToken("13800000001"));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void validatorRefusesBadPhoneFormat() throws Exception {
		EducationLoginActivity login = Robolectric.buildActivity(EducationLoginActivity.class).setup().get();
		type(login, "138abc", "123456");
		// getError returns a CharSequence, so String.valueOf turns it into text for the
		// comparison. A missing error would become "null" and fail.
		assertEquals("手机号码格式不正确", String.valueOf(((EditText) login.findViewById(R.id.edt_account)).getError()));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void eduAndXjzLoginsKeepTheirTypeAndRefuseOtherAccounts() throws Exception {
		// Each case holds the account, the password and the expected login type as text: type 1
		// for the Edu+ entry and type 0 for the XJZ entry.
		String[][] cases = {{"13800000002", "edu2026", "1"}, {"JZ20260001", "xjz123456", "0"}};
		int[] buttons = {R.id.btn_edu, R.id.btn_xjz};
		// 小记者号含字母：小记者的账号框是文字键盘，不是拨号键盘
		int[] keyboards = {InputType.TYPE_CLASS_PHONE, InputType.TYPE_CLASS_TEXT};
		for (int i = 0; i < 2; i++) {
			EducationLoginActivity login = Robolectric.buildActivity(EducationLoginActivity.class).setup().get();
			login.findViewById(buttons[i]).performClick();
			// 普通账号不能从教育局和小记者入口登录
			Activity screen = Screens.next(login);
			assertEquals(keyboards[i], ((EditText) screen.findViewById(R.id.edt_account)).getInputType());
			type(screen, "13800000001", "123456");
			Screens.waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
			// The pause puts the second login click more than a second after the first, the
			// spacing RegisterTest.submit uses, so the press is not dropped.
			Thread.sleep(1001);
			type(screen, cases[i][0], cases[i][1]);
			Screens.waitFor(screen::isFinishing);
			UserService user = UserService.getInstance(login);
			assertEquals(cases[i][0], user.getAccount());
			// parseInt turns the case's type text into the int that getUserLoginType returns.
			assertEquals(Integer.parseInt(cases[i][2]), user.getUserLoginType());
			assertEquals(MallServer.api.tokenOf(cases[i][0]), user.getToken(cases[i][0]));
			assertEquals(EducationMainActivity.class.getName(), Screens.opened(screen));
		}
	}

	/**
	 * Fills both fields and presses login at once. Callers that need a pause between attempts add
	 * it themselves.
	 */
	private static void type(Activity screen, String account, String password) {
		((EditText) screen.findViewById(R.id.edt_account)).setText(account);
		((EditText) screen.findViewById(R.id.edt_password)).setText(password);
		screen.findViewById(R.id.btn_login).performClick();
	}
}
