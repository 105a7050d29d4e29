/*
 * Drives registration from the login screen's register button through four screens: phone,
 * verification code, password and result. Each step is first refused (empty or taken phone, wrong
 * code, mismatched passwords) and then passed with good input. The result screen's btn_0 then logs
 * the new user in and opens the main screen. Inputs go through submit(), and the code and the
 * token are read back from MallServer.api.
 */
package com.selvevex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.education.service.UserService;
import com.midenor.mall.R;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Register in four steps from the login screen, then log in to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Before
	public void freshInstall() throws Exception {
		Screens.freshInstall();
	}

	@Test
	public void registerInFourStepsThenLogIn() throws Exception {
		EducationLoginActivity login = Robolectric.buildActivity(EducationLoginActivity.class).setup().get();
		login.findViewById(R.id.btn_register).performClick();
		Activity step0 = Screens.next(login);

		// 空手机号，已注册的手机号
		step0.findViewById(R.id.btn_submit).performClick();
		// An empty phone is refused as an error on the field, with no dialog.
		assertEquals("不能为空", String.valueOf(((EditText) step0.findViewById(R.id.edt_account)).getError()));
		submit(step0, R.id.edt_account, "13800000001");
		Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// A phone that is already registered gets a dialog and no next step.
		assertEquals("手机号13800000001已注册，请直接登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(step0).getNextStartedActivity());

		// A number from Screens.newPhone is expected to be unregistered. The confirming dialog
		// names it.
		String phone = Screens.newPhone();
		submit(step0, R.id.edt_account, phone);
		Screens.waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(phone));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// After the dialog is confirmed, the test waits for both the server's code for this phone
		// and the code screen.
		Screens.waitFor(() -> MallServer.api.codes.get(phone) != null && shadowOf(step0).peekNextStartedActivity() != null);
		Activity step1 = Screens.next(step0);

		// 错误的验证码
		String code = MallServer.api.codes.get(phone);
		// The wrong code is whichever of 000000 and 111111 differs from the real one, so it can
		// never match by chance.
		submit(step1, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
		Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		submit(step1, R.id.edt_code, code);
		Screens.waitFor(() -> shadowOf(step1).peekNextStartedActivity() != null);
		Activity step2 = Screens.next(step1);

		// 两次密码不一致
		((EditText) step2.findViewById(R.id.edt_password)).setText("abc123");
		submit(step2, R.id.edt_password_comfirm, "abc124");
		// Mismatched passwords are refused as an error on the confirm field.
		assertEquals("两次输入的密码不一致", String.valueOf(((EditText) step2.findViewById(R.id.edt_password_comfirm)).getError()));
		submit(step2, R.id.edt_password_comfirm, "abc123");
		Screens.waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);
		Activity step3 = Screens.next(step2);
		// The result screen names the phone that was just registered.
		assertEquals("恭喜您，手机号" + phone + "注册成功！", ((TextView) step3.findViewById(R.id.tv_result_tip)).getText().toString());

		step3.findViewById(R.id.btn_0).performClick();
		// btn_0 logs in with the new account, finishes the result screen and opens the main
		// screen.
		Screens.waitFor(step3::isFinishing);
		assertEquals(EducationMainActivity.class.getName(), Screens.opened(step3));
		// UserService, read through the first login activity, holds the new phone as the account
		// and the server's token for it.
		UserService user = UserService.getInstance(login);
		assertEquals(phone, user.getAccount());
		assertEquals(MallServer.api.tokenOf(phone), user.getToken(phone));
	}

	/** Types into a field and presses the screen's submit button (a second apart: the screens drop quicker clicks). */
	static void submit(Activity screen, int field, String text) throws Exception {
		// The pause comes before typing, so every call, the first included, keeps the gap from the
		// previous click.
		Thread.sleep(1001);
		((EditText) screen.findViewById(field)).setText(text);
		screen.findViewById(R.id.btn_submit).performClick();
	}
}
