/*
 * Opens the main activity on its home tab and checks what it builds from server data. That covers
 * the banner pager advancing on a timer, tiles and navigator buttons opening goods, a goods list
 * or a web page, and the update check. The check offers a download only when the server's version
 * is readable and newer. Tests change server data in place, through MallServer.api.update or the
 * private db map read by reflection. They restore it in finally blocks because one server serves
 * every test.
 */
package com.selvevex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.activity.EducationAboutUsActivity;
import com.midenor.mall.activity.GoodsDetailsActivity;
import com.midenor.mall.server.MallApi;
import com.midenor.mall.server.MallServer;
import com.selvevex.home.edu_service.BannerGoodsListActivity;
import com.selvevex.main.EducationMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The home tab: banners, navigator, notice and top recommendations from the server, pull to refresh, the update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	/**
	 * Waits until the banner pager has items and the third tile is shown before any test touches
	 * them.
	 */
	private static EducationMainActivity openHome() throws Exception {
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		ViewPager pager = main.findViewById(R.id.view_pager);
		Screens.waitFor(() -> pager.getAdapter().getCount() > 0 && main.findViewById(R.id.zui_xin_huo_dong2).isShown());
		return main;
	}

	/** Waits past the click guard of the screens (one second, real time), then taps. */
	private static Intent tap(Activity activity, View view) throws Exception {
		// 1010 ms is just over one second; the guard counts real time, so idling the looper alone
		// would not pass it.
		Thread.sleep(1010);
		view.performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void homeShowsServerDataOpensWhatItemsSayAndRefreshOffersUpdate() throws Exception {
		EducationMainActivity main = openHome();
		ViewPager pager = main.findViewById(R.id.view_pager);
		// The server supplies three banners.
		assertEquals(3, pager.getAdapter().getCount());
		// the banners play on through the indicator every three seconds
		Screens.idle(3000);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(Screens.texts(main).contains("新用户注册即送年度会员体验七天。"));

		// banner 1 is a goods list (type 3), tile 2 goods details, tile 3 a web page, navigator 2 goods details
		pager.getChildAt(0).findViewById(R.id.iv_image).performClick();
		Intent banner = shadowOf(main).getNextStartedActivity();
		assertEquals(BannerGoodsListActivity.class.getName(), banner.getComponent().getClassName());
		assertEquals(1, banner.getIntExtra("id", 0));
		Intent tile = tap(main, main.findViewById(R.id.zui_xin_huo_dong1));
		assertEquals(GoodsDetailsActivity.class.getName(), tile.getComponent().getClassName());
		Intent page = tap(main, main.findViewById(R.id.zui_xin_huo_dong2));
		assertEquals(EducationAboutUsActivity.class.getName(), page.getComponent().getClassName());
		// start() is called again here for the server's base address, which prefixes the tile
		// page's url.
		assertEquals(MallServer.start() + "/page/top3.html", page.getStringExtra("url"));
		Intent nav = tap(main, main.findViewById(R.id.btn1));
		assertEquals(GoodsDetailsActivity.class.getName(), nav.getComponent().getClassName());

		// the update file named no newer version: silent; after the server offers version 2 a pull reloads and offers it
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Version 2 is newer than the app's 1.0, so the next load must offer an update.
		MallServer.api.update.put("version", 2);
		try {
			PullToRefreshLayout refresh = main.findViewById(R.id.refresh_view);
			HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
			// Calls onRefresh directly instead of pulling, which reloads the home data and runs
			// the update check again.
			home.onRefresh(refresh);
			Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The dialog's message names the current version 1.0.
			assertTrue(shadowOf(dialog).getMessage().toString().contains("1.0"));
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Screens.idle(10);
			// The positive button starts an activity whose data is the apk address on the server.
			assertEquals(MallServer.start() + "/update/mall.apk", shadowOf(main).getNextStartedActivity().getDataString());
		} finally {
			// Restores version 1 for the other tests even if an assertion above fails.
			MallServer.api.update.put("version", 1);
		}
	}

	@Test
	public void unreadableUpdateFileStaysSilent() throws Exception {
		// A text version that is not a number must produce no dialog.
		MallServer.api.update.put("version", "v2");
		try {
			openHome();
			// One real second and a short looper run give the check time to finish before
			// asserting no dialog appeared.
			Thread.sleep(1000);
			Screens.idle(100);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			MallServer.api.update.put("version", 1);
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void tilesFollowTheRecommendationsAndAnOfflinePullEnds() throws Exception {
		EducationMainActivity main = openHome();
		HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
		PullToRefreshLayout refresh = home.getView().findViewById(R.id.refresh_view);
		// Reflection reaches MallApi's private db map so the topRecommand list can be edited in
		// place; a copy is kept to restore it.
		Field db = MallApi.class.getDeclaredField("db");
		db.setAccessible(true);
		List<Object> tops = (List<Object>) ((Map<?, ?>) db.get(MallServer.api)).get("topRecommand");
		List<Object> given = new ArrayList<>(tops);
		try {
			// four recommendations fill the three tiles; then two leave the third tile hidden
			tops.add(tops.get(0));
			home.onRefresh(refresh);
			// Each reload gets a real second plus a looper run before the next step.
			Thread.sleep(1000);
			Screens.idle(10);
			tops.subList(2, 4).clear();
			home.onRefresh(refresh);
			Thread.sleep(1000);
			Screens.idle(10);
			assertEquals(View.GONE, main.findViewById(R.id.zui_xin_huo_dong2).getVisibility());
		} finally {
			tops.clear();
			tops.addAll(given);
		}

		// An offline pull must still end, so busyAfterOfflinePull returns false.
		assertFalse(Screens.busyAfterOfflinePull(refresh));
	}
}
