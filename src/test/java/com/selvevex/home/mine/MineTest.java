/*
 * Robolectric tests of the Mine tab of the main screen, run against a MallServer that is started
 * once for the class. Each test starts from Screens.freshInstall. The first test logs in through
 * the for-result flow, then clicks every row and checks which screen class it starts. The second
 * drives phone binding through two screens and their alert dialogs, using the verification code
 * the server stored. The third searches for a school, picks one and follows the name into the tab,
 * the stored user detail and a later login.
 */
package com.selvevex.home.mine;

import static com.midenor.mall.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.education.service.UserService;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.activity.EducationAddressManagerActivity;
import com.midenor.mall.activity.EducationFitNessListActivity;
import com.midenor.mall.activity.EducationImproveInformationActivity;
import com.midenor.mall.activity.EducationModifyPasswordActivity;
import com.midenor.mall.activity.EducationMyOrderListActivity;
import com.midenor.mall.activity.EducationRecommendCodeActivity;
import com.midenor.mall.activity.EducationSettingActivity;
import com.midenor.mall.server.MallServer;
import com.selvevex.home.mine.bind_phone.Bind00Activity;
import com.selvevex.home.mine.bind_phone.Bind01Activity;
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

/** The Mine tab of the main screen: the user's details, the rows it opens, binding a phone and setting the school. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

	/**
	 * Runs once, before any test of the class.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	/**
	 * Each test starts with no one logged in, so a login in one test does not leak into the next.
	 */
	@Before
	public void freshInstall() throws Exception {
		Screens.freshInstall();
	}

	@Test
	public void mineTabShowsUserAndOpensEachRow() throws Exception {
		// 未登录：点“登录”（头像、任一行也一样）先去登录，登录回来后（ModifyUserInfoEvent）显示用户
		EducationMainActivity main = mineTab();
		assertEquals("登录", text(main, R.id.tv_username));
		click(main, R.id.tv_username);
		// The login screen is started for a result; this intent is kept so the result delivered
		// below matches that request.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		EducationLoginActivity login = Robolectric.buildActivity(EducationLoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.edt_account)).setText("13800000001");
		((EditText) login.findViewById(R.id.edt_password)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		// The login screen finishing with RESULT_OK is the success signal; the result is then
		// handed to main through its shadow with the same intent, which makes the tab show the
		// user.
		Screens.waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
		assertEquals("13800000001", text(main, R.id.tv_username));
		assertEquals("合肥市蜀山区实验小学", text(main, R.id.tv_school_name));
		// The known account already has school data, so the "complete your details" entry stays
		// hidden.
		assertFalse(main.findViewById(R.id.tv_improve_information).isShown());
		// Each entry pairs a row's view id with the screen class that row must start.
		Object[][] rows = {{R.id.tv_my_order, EducationMyOrderListActivity.class}, {R.id.tv_address, EducationAddressManagerActivity.class},
				{R.id.tv_recommend_code, EducationRecommendCodeActivity.class}, {R.id.tv_setting, EducationSettingActivity.class},
				{R.id.tv_modify_pass, EducationModifyPasswordActivity.class}, {R.id.tv_bind_phone, Bind00Activity.class},
				{R.id.tv_setting_school, MineSettingSchoolActivity.class}, {R.id.tv_fit_ness, EducationFitNessListActivity.class}};
		for (Object[] row : rows) {
			click(main, (Integer) row[0]);
			// The lambda below needs an effectively final local, and main is reassigned later in
			// the method.
			EducationMainActivity screen = main;
			Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
			// The test reads the opened screen only after one has been queued, because the click
			// may start it asynchronously.
			assertEquals(((Class<?>) row[1]).getName(), Screens.opened(main));
		}

		// 没有学校资料的新用户才有“完善资料”
		String phone = Screens.newAccount("abc123");
		Screens.login(phone, "abc123");
		main = mineTab();
		click(main, R.id.tv_fit_ness);
		Screens.waitFor(() -> "暂无体质健康记录".equals(ShadowToast.getTextOfLatestToast()));
		click(main, R.id.tv_improve_information);
		intent = shadowOf(main).getNextStartedActivity();
		assertEquals(EducationImproveInformationActivity.class.getName(), intent.getComponent().getClassName());
		// The details screen receives the new account's phone as its "username" extra.
		assertEquals(phone, intent.getStringExtra("username"));
	}

	@Test
	public void bindPhoneRefusesBoundPhoneThenBindsNewOne() throws Exception {
		String phone = Screens.newAccount("abc123");
		Screens.login(phone, "abc123");
		EducationMainActivity main = mineTab();
		click(main, R.id.tv_bind_phone);
		Bind00Activity bind = Screens.next(main);
		// This test only checks that group0 is not shown for a new account.
		assertFalse(bind.findViewById(R.id.group0).isShown());

		// 13800000001 already belongs to the account used in the first test, so the server refuses
		// it with a dialog that names the number.
		bindSubmit(bind, R.id.edt_account, "13800000001");
		Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("手机号13800000001已绑定其他账号，请更换号码", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		String other = Screens.newPhone();
		bindSubmit(bind, R.id.edt_account, other);
		// A number no account holds is accepted: a confirm dialog names it, and its positive
		// button finishes Bind00 and opens Bind01.
		Screens.waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(other));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.waitFor(bind::isFinishing);
		Bind01Activity code = Screens.next(bind);

		// This always sends a wrong code: if the server stored "000000" it sends "111111",
		// otherwise "000000".
		bindSubmit(code, R.id.edt_code, "000000".equals(MallServer.api.codes.get(other)) ? "111111" : "000000");
		Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The server keeps the code it issued per phone, so the test can submit the correct one.
		bindSubmit(code, R.id.edt_code, MallServer.api.codes.get(other));
		Screens.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// After the success dialog is confirmed, the code screen finishes and main shows the bound
		// phone.
		Screens.idle(100);
		assertTrue(code.isFinishing());
		assertEquals(other, text(main, R.id.tv_phone));
		// 绑定的手机号也能登录这个账号
		Screens.login(other, "abc123");
		// Both logins get the same server token, which shows the bound phone opens the same
		// account.
		assertEquals(MallServer.api.tokenOf(phone), MallServer.api.tokenOf(other));
	}

	@Test
	public void schoolIsSearchedChosenAndSet() throws Exception {
		String phone = Screens.newAccount("abc123");
		Screens.login(phone, "abc123");
		EducationMainActivity main = mineTab();
		// A new account starts with an empty school name.
		assertEquals("", text(main, R.id.tv_school_name));
		click(main, R.id.tv_setting_school);
		MineSettingSchoolActivity school = Screens.next(main);

		// 没选学校就提交
		school.findViewById(R.id.btn_login).performClick();
		// Submitting before a school is chosen gets the "school does not exist" toast.
		Screens.waitFor(() -> "学校不存在".equals(ShadowToast.getTextOfLatestToast()));

		((EditText) school.findViewById(R.id.et_setting_school)).setText("小学");
		ListView list = school.findViewById(R.id.lv_result);
		// Typing "小学" brings two matches. Tapping position 1 copies its name into the field and
		// empties the result list.
		Screens.waitFor(() -> list.getAdapter().getCount() == 2);
		list.performItemClick(null, 1, 0);
		assertEquals("合肥市包河区外国语实验小学", ((EditText) school.findViewById(R.id.et_setting_school)).getText().toString());
		assertEquals(0, list.getAdapter().getCount());
		// These clicks bypass the click helper, so the test itself waits out the one-second gap
		// before submitting.
		Thread.sleep(1001);
		school.findViewById(R.id.btn_login).performClick();
		Screens.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("合肥市包河区外国语实验小学", text(school, R.id.tv_setting_school));
		assertEquals("合肥市包河区外国语实验小学", text(main, R.id.tv_school_name));
		// The chosen school is also written into the locally stored user detail.
		assertEquals("合肥市包河区外国语实验小学", UserService.getInstance(main).getUserDetail().SchoolName);
		// 服务器记下了：再登录时带回学校
		Screens.login(phone, "abc123");
		// The logged-in detail comes back from the server, so it still holds the school after a
		// fresh login.
		assertEquals("合肥市包河区外国语实验小学", UserService.getInstance(main).getUserDetail().SchoolName);
	}

	/** The main screen on its Mine tab. */
	private static EducationMainActivity mineTab() {
		// Tab index 4 is the Mine tab, which every test works on.
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		main.selectTab(4);
		return main;
	}


	/** A click a second after the last one (the screens drop quicker clicks), with no screen started before it left over. */
	private static void click(Activity screen, int id) throws Exception {
		// getNextStartedActivity removes the entry it returns, so this empty loop drains every
		// queued start. The next check then sees only what this click opens.
		while (shadowOf(screen).getNextStartedActivity() != null) {
		}
		Screens.click(screen, id);
	}

	/**
	 * Fills one field, then taps submit through click so the started-screen queue is drained
	 * first.
	 */
	private static void bindSubmit(Activity screen, int field, String text) throws Exception {
		((EditText) screen.findViewById(field)).setText(text);
		click(screen, R.id.btn_submit);
	}
}
