/*
 * Runs the profile form for a freshly registered account. Submit first demands a region, then the
 * student name, and each of the four pickers fills one shared list from the server. A valid submit
 * sends the user back to the login screen, and the detail fetched at the next login carries the
 * chosen school.
 */
package com.midenor.mall.activity;

import static com.midenor.mall.Screens.click;
import static com.midenor.mall.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

/** A new user gives area, school, grade, class and name from the Mine tab; the server keeps the school. */
@RunWith(RobolectricTestRunner.class)
public class ImproveInformationTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	/**
	 * Resets app state before each test so no account or earlier profile is left over.
	 */
	@Before
	public void freshInstall() throws Exception {
		Screens.freshInstall();
	}

	@Test
	public void schoolDetailsChosenFromServersListsAndRegistered() throws Exception {
		String phone = Screens.newAccount("abc123");
		Screens.login(phone, "abc123");
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		main.selectTab(4);
		main.findViewById(R.id.tv_improve_information).performClick();
		Activity info = Screens.next(main);

		// 还没选地区
		click(info, R.id.btn_submit);
		assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
		ListView list = info.findViewById(R.id.lv_choose);
		// Each row holds the field to tap, the number of options the shared list must then show,
		// and the position picked; for example the area list has 3 entries and position 1, the
		// second, is taken.
		int[][] choices = {{R.id.tv_area, 3, 1}, {R.id.tv_school, 2, 0}, {R.id.tv_grade, 3, 0}, {R.id.tv_clazz, 2, 1}};
		for (int[] c : choices) {
			click(info, c[0]);
			// The same ListView serves all four pickers, so each wait checks both that it is shown
			// and that it holds this field's count, not the previous field's.
			Screens.waitFor(() -> list.isShown() && list.getAdapter().getCount() == c[1]);
			list.performItemClick(null, c[2], 0);
			// Half a second of looper time lets the picked value reach its label before the next
			// picker opens.
			Screens.idle(500);
		}
		assertEquals("蜀山区 合肥市蜀山区实验小学 一年级 一（2）班", text(info, R.id.tv_area) + " " + text(info, R.id.tv_school)
				+ " " + text(info, R.id.tv_grade) + " " + text(info, R.id.tv_clazz));
		// 没填姓名
		click(info, R.id.btn_submit);
		assertEquals("请填写学生姓名", ShadowToast.getTextOfLatestToast());

		((EditText) info.findViewById(R.id.tv_name)).setText("李小华");
		click(info, R.id.btn_submit);
		// Saving is asynchronous: the toast is awaited, then a further second of looper time lets
		// the screen open the login screen.
		Screens.waitFor(() -> "资料已保存，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		Screens.idle(1000);
		assertEquals(EducationLoginActivity.class.getName(), Screens.opened(info));
		// A new login fetches the detail again, so the school name checked comes from the server,
		// not from the form.
		Screens.login(phone, "abc123");
		assertEquals("合肥市蜀山区实验小学", UserService.getInstance(main).getUserDetail().SchoolName);
	}
}
