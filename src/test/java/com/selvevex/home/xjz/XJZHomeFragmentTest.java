/*
 * Robolectric tests of tab 1 of the main screen, run against MallServer. The first test waits
 * until the server data has arrived (two banner pages, items 3 and 5 shown), then checks which
 * titles appear and that one does not. It then taps each entry through tap, which gives back the
 * started class and any url extra. The "my activities" entry leads to login until a user is logged
 * in. The second test pulls to refresh while offline and checks the layout does not stay busy.
 */
package com.selvevex.home.xjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hj.education.service.UserService;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.activity.EducationAboutUsActivity;
import com.midenor.mall.activity.EducationSearchActivity;
import com.midenor.mall.server.MallServer;
import com.selvevex.home.xjz.huo_dong_hui_gu.XJZListHuoDongHuiGuActivity20160602;
import com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongActivity;
import com.selvevex.home.xjz.lai_gao_jing_xuan.XJZListLaiGaoJingXuanActivity;
import com.selvevex.home.xjz.my_act.XJZMyActActivity;
import com.selvevex.login.EducationLoginActivity;
import com.selvevex.main.EducationMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activity tab: banners, notice, latest activities, a review and featured submissions; its entries. */
@RunWith(RobolectricTestRunner.class)
public class XJZHomeFragmentTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	/**
	 * Set by each test before tap is used, because tap clicks and reads started screens on this
	 * activity.
	 */
	private EducationMainActivity main;

	/** Waits past the click guard of the tab (one second, real time), taps, returns the screen it opened. */
	private String tap(int id) throws Exception {
		Thread.sleep(1010);
		main.findViewById(id).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		// Gives "class url" when the intent has a url extra and just the class name otherwise, so
		// both kinds of entry compare as single strings.
		return next.getComponent().getClassName() + (next.hasExtra("url") ? " " + next.getStringExtra("url") : "");
	}

	@Test
	public void tabShowsServerDataAndItsEntriesOpenTheirScreens() throws Exception {
		main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		// Clearing the user detail makes the tab behave as logged out, which the "my activities"
		// check later relies on.
		UserService.getInstance(main).setUserDetail(null);
		main.selectTab(1);
		// The tab's fragment sits at index 1 of the fragment manager.
		View tab = main.getSupportFragmentManager().getFragments().get(1).getView();
		ViewPager pager = tab.findViewById(R.id.view_pager);
		Screens.waitFor(() -> pager.getAdapter().getCount() == 2 && tab.findViewById(R.id.item5).isShown()
				&& tab.findViewById(R.id.item3).isShown());
		String texts = Screens.texts(main);
		for (String shown : new String[]{"12月优秀来稿评选结果已公布。", "新年采访：对话社区消防员", "免费", "徽州古村落研学两日游",
				"小记者走进合肥晚报编辑部", "作者:李欣然"}) {
			assertTrue(shown, texts.contains(shown));
		}
		// That study camp is not among the activities this tab shows.
		assertTrue(!texts.contains("科技馆机器人研学营"));

		// The value returned by start is the server base address that the page urls begin with.
		String server = MallServer.start();
		assertEquals(EducationAboutUsActivity.class.getName() + " " + server + "/page/activity-A002.html", tap(R.id.item1));
		assertEquals(EducationAboutUsActivity.class.getName() + " " + server + "/page/review-1.html", tap(R.id.item3));
		assertEquals(EducationAboutUsActivity.class.getName() + " " + server + "/page/article-2.html", tap(R.id.item5));
		assertEquals(XJZListZuiXinHuoDongActivity.class.getName(), tap(R.id.iv_btn0));
		assertEquals(XJZListHuoDongHuiGuActivity20160602.class.getName(), tap(R.id.iv_btn1_copy));
		assertEquals(XJZListLaiGaoJingXuanActivity.class.getName(), tap(R.id.iv_btn2));
		assertEquals(EducationSearchActivity.class.getName(), tap(R.id.edt_account));

		// my activities: the log-in screen first, then, logged in, the list
		assertEquals(EducationLoginActivity.class.getName(), tap(R.id.iv_btn3));
		Screens.login("13800000001", "123456");
		// After login the same entry opens the user's activity list instead of login.
		assertEquals(XJZMyActActivity.class.getName(), tap(R.id.iv_btn3));
	}

	@Test
	public void offlinePullEnds() throws Exception {
		Screens.offline();
		main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		main.selectTab(1);
		// Fragment index 1 is again this tab; its refresh layout is passed to the offline pull
		// check.
		assertFalse(Screens.busyAfterOfflinePull((PullToRefreshLayout) main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.refresh_view)));
	}
}
