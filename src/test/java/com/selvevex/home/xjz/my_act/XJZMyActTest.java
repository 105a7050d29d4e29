/*
 * Checks the my-activities screen, whose tv_0 and tv_1 tabs switch between a joined list and a
 * signed list for the logged-in user. The first test logs a reporter in through the reporter login
 * screen and reads the joined list, where a row opens its activity page. It then switches to the
 * signed list, where the pay button opens the payment page, and checks a recycled row bound to an
 * overdue activity. It ends by checking that offline pulls on both lists end. The second test logs
 * in an account with no activities and waits for the empty page.
 */
package com.selvevex.home.xjz.my_act;

import static com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongTest.list;
import static com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.activity.EducationAboutUsActivity;
import com.midenor.mall.server.MallServer;
import com.selvevex.home.xjz.huo_dong_zui_xin.ZuiXinHuoDongModel.ZuiXinHuoDong;
import com.selvevex.login.EducationLoginXJZActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** My activities: the logged-in user's joined and signed activities. */
@RunWith(RobolectricTestRunner.class)
public class XJZMyActTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void reporterSeesJoinedThenSignedActivities() throws Exception {
		EducationLoginXJZActivity login = Robolectric.buildActivity(EducationLoginXJZActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edt_account)).setText("JZ20260001");
		((EditText) login.findViewById(R.id.edt_password)).setText("xjz123456");
		login.findViewById(R.id.btn_login).performClick();
		// Waiting for the login screen to finish ensures the login has completed before the
		// my-activities screen loads its lists.
		Screens.waitFor(() -> login.isFinishing());

		XJZMyActActivity activity = Robolectric.buildActivity(XJZMyActActivity.class).setup().get();
		// Index 0 of the shared list helper is the joined page and index 1 the signed page,
		// matching the tv_0 and tv_1 tabs.
		ListView joined = list(activity, 0);
		Screens.idle(500);
		Screens.waitFor(() -> joined.getAdapter().getCount() > 0);
		assertTrue(activity.findViewById(R.id.tv_0).isSelected());
		assertEquals("走进省博物馆：小记者采访日\n徽州古村落研学两日游\n", rows(joined));
		joined.performItemClick(null, 1, 0);
		// Row 1 of the joined list is the second title, A003. The same item is reused below as the
		// overdue activity.
		assertEquals(MallServer.start() + "/page/activity-A003.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

		activity.findViewById(R.id.tv_1).performClick();
		ListView signed = list(activity, 1);
		Screens.waitFor(() -> signed.getAdapter().getCount() > 0);
		assertTrue(activity.findViewById(R.id.tv_1).isSelected());
		assertEquals("新年采访：对话社区消防员\n关爱老人：敬老院新年慰问\n", rows(signed));
		TextView pay = signed.getAdapter().getView(0, null, signed).findViewById(R.id.btn_ispay);
		assertEquals("立即缴费", pay.getText().toString());
		pay.performClick();
		// The first signed row, A002, is still unpaid, so its button reads 立即缴费 and opens the
		// pay-A002 page.
		assertEquals(MallServer.start() + "/page/pay-A002.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
		// that row rebound to an overdue activity (A003, joined) opens no payment
		AdapterSignHuoDong sign = (AdapterSignHuoDong) signed.getAdapter();
		// A null convertView builds a fresh row. Passing that row back for position 1 exercises
		// the recycled path, where the pay button must follow the newly bound item.
		View row = sign.getView(0, null, signed);
		sign.setDatas(Arrays.asList(sign.getItem(0), (ZuiXinHuoDong) joined.getAdapter().getItem(1)));
		sign.getView(1, row, signed).findViewById(R.id.btn_ispay).performClick();
		assertNotEquals(EducationAboutUsActivity.class.getName(), Screens.opened(activity));

		Screens.offline();
		for (ListView page : new ListView[]{joined, signed}) {
			// Each list's parent is the PullToRefreshLayout whose offline pull must not stay busy.
			assertFalse(Screens.busyAfterOfflinePull((PullToRefreshLayout) page.getParent()));
		}
	}

	@Test
	public void userWithoutActivitiesSeesTheEmptyPage() throws Exception {
		Screens.login("13800000001", "123456");
		XJZMyActActivity activity = Robolectric.buildActivity(XJZMyActActivity.class).setup().get();
		// The first fragment is the joined page. Its ll_empty is polled because the list is
		// fetched after setup.
		View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
		Screens.idle(500);
		Screens.waitFor(() -> page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
		assertTrue(Screens.texts(activity).contains("您还未报名任何活动，赶快去选一个吧。"));
	}
}
