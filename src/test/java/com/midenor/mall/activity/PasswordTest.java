/*
 * Covers the two password paths for a new account. On the forgot-password screen a code requested
 * from the server enables submit and a wrong code is refused. On the change-password screen a
 * mismatched confirmation is rejected on the spot and a wrong old password by the server. Each
 * path ends by logging in with the new password and matching the stored token to the one the
 * server issued.
 */
package com.midenor.mall.activity;

import static com.midenor.mall.Screens.click;
import static com.midenor.mall.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.hj.education.service.UserService;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.login.EducationLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password reset by a code, and a password changed; each new one then logs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Before
	public void freshInstall() throws Exception {
		Screens.freshInstall();
	}

	@Test
	public void forgottenPasswordIsSetByCodeAndLogsIn() throws Exception {
		String phone = Screens.newAccount("first1");
		EducationLoginActivity login = Robolectric.buildActivity(EducationLoginActivity.class).setup().get();
		login.findViewById(R.id.btn_forgot_pass).performClick();
		Activity find = Screens.next(login);
		// Submit starts disabled and only becomes enabled once a code has been requested.
		assertTrue(!find.findViewById(R.id.btn_submit).isEnabled());
		set(find, R.id.edt_account, phone);
		find.findViewById(R.id.btn_code).performClick();
		// MallServer.api.codes records the code sent for each phone, so the test reads it there.
		Screens.waitFor(() -> MallServer.api.codes.get(phone) != null && find.findViewById(R.id.btn_submit).isEnabled());

		String code = MallServer.api.codes.get(phone);
		set(find, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
		set(find, R.id.edt_password, "second2");
		set(find, R.id.edt_password_comfirm, "second2");
		click(find, R.id.btn_submit);
		Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		set(find, R.id.edt_code, code);
		click(find, R.id.btn_submit);
		Screens.waitFor(() -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast()));

		// The token UserService keeps for the phone after this login must equal the one the server
		// issued.
		UserService user = UserService.getInstance(Screens.login(phone, "second2"));
		assertEquals(MallServer.api.tokenOf(phone), user.getToken(phone));
	}

	@Test
	public void changedPasswordIsCheckedThenLogsIn() throws Exception {
		String phone = Screens.newAccount("first1");
		Screens.login(phone, "first1");
		Activity modify = Robolectric.buildActivity(EducationModifyPasswordActivity.class).setup().get();
		// 新密码两次不一致，原密码错误
		set(modify, R.id.edt_old_pass, "first1");
		set(modify, R.id.edt_new_pass, "second2");
		set(modify, R.id.edt_new_pass_comfirm, "second3");
		click(modify, R.id.btn_submit);
		// The mismatch shows as an error on the confirmation field, not as a toast, and is checked
		// synchronously.
		assertEquals("两次输入的密码不一致", String.valueOf(((EditText) modify.findViewById(R.id.edt_new_pass_comfirm)).getError()));
		set(modify, R.id.edt_old_pass, "wrong1");
		set(modify, R.id.edt_new_pass_comfirm, "second2");
		click(modify, R.id.btn_submit);
		// The old password is judged by the server, so the refusal toast arrives asynchronously
		// and is polled for.
		Screens.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

		set(modify, R.id.edt_old_pass, "first1");
		click(modify, R.id.btn_submit);
		// On success the screen finishes itself; the toast is read once it is finishing.
		Screens.waitFor(modify::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		UserService user = UserService.getInstance(Screens.login(phone, "second2"));
		// After logging in with the new password the service stores that password.
		assertEquals("second2", user.getPassword());
		assertEquals(MallServer.api.tokenOf(phone), user.getToken(phone));
	}

	/**
	 * Types text into the EditText with the given id on the given screen.
	 */
	private static void set(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}
}
