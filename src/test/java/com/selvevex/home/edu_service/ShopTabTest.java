/*
 * Goes from the shop tab into the screens it opens: its grid and advert pictures, the category
 * pager reached by a category button or by the grade filter, a series' goods list, and an older
 * grid-based category screen. Each screen is checked once the server data arrives. It is then
 * pulled down or up through Screens.pull, to check that a reload replaces the first page and that
 * an empty next page leaves the list as it was. Helpers find a pager page's list or a TextView by
 * its text. Every test but the filter one ends with an offline pull that must finish.
 */
package com.selvevex.home.edu_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.education.model.ProductInfo;
import android.view.View;
import android.widget.GridView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.activity.GoodsDetailsActivity;
import com.midenor.mall.server.MallServer;
import com.selvevex.main.EducationMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop tab and the lists it leads to: categories, the filter and a series' goods. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void shopTabShowsRecommendedGoodsAndAdvertsAndRefreshes() throws Exception {
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		// Opens the shop tab by tapping its icon rather than through selectTab.
		main.findViewById(R.id.iv_tab_2).performClick();
		// a window tapped before the adverts arrive opens nothing
		main.findViewById(R.id.iv_window0).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		final GridView grid = main.findViewById(R.id.gv_gridview);
		// The first page of recommended goods holds four products.
		Screens.waitFor(() -> grid.getAdapter().getCount() == 4);
		String texts = Screens.texts(main);
		assertTrue(texts, texts.contains("小学数学同步练习（一年级上册）") && texts.contains("少儿书法兴趣班（12课时）"));

		View tab = grid;
		// Climbs the grid's parents to the enclosing PullToRefreshLayout, which also holds the
		// tab's advert views.
		while (!(tab instanceof PullToRefreshLayout)) {
			tab = (View) tab.getParent();
		}
		// each advert, window or activity picture, opens the product it names
		final View shop = tab;
		// Each pair is an advert view and the product id its tap must send.
		int[][] adverts = {{R.id.iv_window1, 5}, {R.id.iv_window2, 6}, {R.id.zui_xin_huo_dong2, 9}};
		// Waits until the last advert is shown before tapping any of them.
		Screens.waitFor(() -> shop.findViewById(R.id.zui_xin_huo_dong2).isShown());
		for (int[] advert : adverts) {
			// 1001 ms passes the one-second click guard between taps.
			Thread.sleep(1001);
			shop.findViewById(advert[0]).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(advert[1], next.getIntExtra("productId", 0));
		}

		// pulled down it loads the first page again, in place of the old one
		Screens.pull((PullToRefreshLayout) tab, 400);
		Screens.waitFor(() -> Screens.texts(main).contains("刷新成功"));
		// Still four, not eight: the reload replaced the first page.
		assertEquals(4, grid.getAdapter().getCount());
		// Idles before the offline pull is checked.
		Screens.idle(1500);
		assertFalse(Screens.busyAfterOfflinePull((PullToRefreshLayout) tab));
	}

	/** The page of the category screen's pager at {@code index}: its product list. */
	static ListView page(Activity screen, int index) {
		return pageView(screen, index).findViewById(R.id.content_view);
	}

	static View pageView(Activity screen, int index) {
		ViewPager pager = screen.findViewById(R.id.view_pager);
		// Reads the view of the fragment the adapter's getItem gives for that index; the tests
		// then look up views inside it.
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
	}

	/**
	 * Depth-first search for the first TextView whose text equals the given string, or null if
	 * none; contentEquals also matches styled CharSequence text.
	 */
	static View withText(View root, String text) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void categoryButtonOpensItsCategoryWithItsGoodsPaged() throws Exception {
		Screens.login("13800000001", "123456");
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		main.selectTab(2);
		main.findViewById(R.id.tv_category0).performClick();
		final Activity screen = Screens.next(main);
		final ViewPager pager = screen.findViewById(R.id.view_pager);
		// The category screen has nine pages; after a second of looper time the pager sits on page
		// 1, the button's category.
		Screens.waitFor(() -> pager.getAdapter().getCount() == 9);
		Screens.idle(1000);
		assertEquals(1, pager.getCurrentItem());
		// Page 1 lists three products, the first being the maths workbook.
		Screens.waitFor(() -> page(screen, 1).getAdapter().getCount() == 3);
		assertEquals("小学数学同步练习（一年级上册）", ((ProductInfo) page(screen, 1).getAdapter().getItem(0)).name);

		// scrolled to its end and pulled up, the next page is empty: the list stays as it was
		page(screen, 1).setSelection(2);
		Screens.idle(100);
		Screens.pull((PullToRefreshLayout) page(screen, 1).getParent(), -400);
		Screens.waitFor(() -> Screens.texts(screen).contains("加载成功"));
		// The empty next page leaves the count at three.
		assertEquals(3, page(screen, 1).getAdapter().getCount());

		// another category from the strip shows its own goods
		withText(screen.findViewById(R.id.lv_category), "文化用品").performClick();
		Screens.idle(500);
		assertEquals(4, pager.getCurrentItem());
		Screens.waitFor(() -> page(screen, 4).getAdapter().getCount() == 2);
		// and one without goods says so
		withText(screen.findViewById(R.id.lv_category), "字典词典").performClick();
		Screens.idle(500);
		Screens.waitFor(() -> page(screen, 3).getAdapter().getCount() == 0
				&& ((View) page(screen, 3).getParent().getParent()).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
		assertFalse(Screens.busyAfterOfflinePull((PullToRefreshLayout) page(screen, 3).getParent()));
	}

	@Test
	public void filterByGradeShowsThatGradesGoodsInTheCategoryList() throws Exception {
		Screens.login("13800000001", "123456");
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		main.selectTab(2);
		main.findViewById(R.id.iv_sort).performClick();
		Activity filter = Screens.next(main);
		ListView kinds = filter.findViewById(R.id.lv_grade);
		ListView choices = filter.findViewById(R.id.lv_clazz);
		// The choice list starts with eight entries and shows twelve after the second kind is
		// picked.
		assertEquals(8, choices.getAdapter().getCount());
		shadowOf(kinds).performItemClick(1);
		assertEquals(12, choices.getAdapter().getCount());
		shadowOf(choices).performItemClick(1);
		// peek reads the next intent without removing it, so Screens.next can still open it.
		Intent next = shadowOf(filter).peekNextStartedActivity();
		assertEquals("小学二年级", next.getStringExtra("mGrade"));
		final Activity screen = Screens.next(filter);
		Screens.waitFor(() -> ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter().getCount() == 9);
		Screens.idle(1000);
		// Page 0 of the opened category screen shows five products for that grade.
		Screens.waitFor(() -> page(screen, 0).getAdapter().getCount() == 5);
	}

	@Test
	public void seriesFromTheHomeTabListsItsGoods() throws Exception {
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		final View tile = main.findViewById(R.id.zui_xin_huo_dong0);
		// Waits until the first home tile is visible, meaning its data has arrived, before tapping
		// it.
		Screens.waitFor(() -> tile.getVisibility() == View.VISIBLE);
		tile.performClick();
		final Activity list = Screens.next(main);
		final ListView goods = list.findViewById(R.id.content_view);
		// The series lists two products; the second, position 1, carries product id 7.
		Screens.waitFor(() -> goods.getAdapter().getCount() == 2);
		assertTrue(Screens.texts(list).contains("周末科学实验课（8课时）"));

		// the next page is empty: the two stay
		Screens.idle(100);
		Screens.pull((PullToRefreshLayout) list.findViewById(R.id.refresh_view), -400);
		Screens.waitFor(() -> Screens.texts(list).contains("加载成功"));
		assertEquals(2, goods.getAdapter().getCount());
		shadowOf(goods).performItemClick(1);
		assertEquals(7, shadowOf(list).getNextStartedActivity().getIntExtra("productId", 0));

		// a series without goods shows the empty view
		BannerGoodsListActivity.setData(main, 99);
		final Activity empty = Screens.next(main);
		Screens.waitFor(() -> empty.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
		assertFalse(Screens.busyAfterOfflinePull((PullToRefreshLayout) empty.findViewById(R.id.refresh_view)));
	}

	@Test
	public void olderCategoryScreenShowsItsGoodsInGrids() throws Exception {
		Screens.login("13800000001", "123456");
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		EduService8BtnListActivity.setData(main, "", "8");
		final Activity screen = Screens.next(main);
		final ViewPager pager = screen.findViewById(R.id.view_pager);
		Screens.waitFor(() -> pager.getAdapter().getCount() == 9);
		Screens.idle(1000);
		// This screen opens on page 4, whose grid holds two products.
		assertEquals(4, pager.getCurrentItem());
		Screens.waitFor(() -> ((GridView) pageView(screen, 4).findViewById(R.id.gv_good)).getAdapter().getCount() == 2);

		// the grid of all categories turns to another one
		screen.findViewById(R.id.ib_more).performClick();
		GridView categories = screen.findViewById(R.id.gv_category);
		assertEquals(View.VISIBLE, categories.getVisibility());
		shadowOf(categories).performItemClick(5);
		Screens.idle(1000);
		assertEquals(5, pager.getCurrentItem());
		assertEquals(View.GONE, categories.getVisibility());
		// Page 5's grid holds one product.
		Screens.waitFor(() -> ((GridView) pageView(screen, 5).findViewById(R.id.gv_good)).getAdapter().getCount() == 1);
		assertFalse(Screens.busyAfterOfflinePull((PullToRefreshLayout) pageView(screen, 5).findViewById(R.id.refresh_view)));
	}
}
