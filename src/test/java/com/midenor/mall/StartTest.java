/*
 * Walks through a first start. It clears saved state, opens the welcome pager, moves to its last
 * page, and follows each started activity, idling the clock 2.5 s between screens. The main
 * screen's tabs are then selected one by one. A second launch of the welcome screen then checks
 * the path that skips it.
 */
package com.midenor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.midenor.mall.activity.EducationStartPageActivity;
import com.midenor.mall.activity.EducationWelcomePageActivity;
import com.midenor.mall.server.MallServer;
import com.selvevex.main.EducationMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: welcome pages on a first start, the start page, then the main screen and its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void firstStartShowsWelcomeThenStartPageThenMainScreen() throws Exception {
		Screens.freshInstall();
		Activity welcome = Robolectric.buildActivity(EducationWelcomePageActivity.class).setup().get();
		ViewPager pager = welcome.findViewById(R.id.view_pager);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		// Advancing 2500 ms of clock lets the welcome screen start its next activity; Screens.next
		// fails if nothing was started.
		Screens.idle(2500);
		Activity startPage = Screens.next(welcome);
		assertTrue(startPage instanceof EducationStartPageActivity);
		Screens.idle(2500);
		Activity main = Screens.next(startPage);
		assertTrue(main instanceof EducationMainActivity);
		int[] tabs = {R.id.iv_tab_0, R.id.iv_tab_1, R.id.iv_tab_2, R.id.iv_tab_3, R.id.iv_tab_4};
		// Tabs are selected from last to first, so the final selection returns to tab 0 after
		// every other tab has been chosen.
		for (int i = tabs.length - 1; i >= 0; i--) {
			((EducationMainActivity) main).selectTab(i);
			assertTrue(main.findViewById(tabs[i]).isSelected());
		}

		// a second start skips the welcome pages
		Activity again = Robolectric.buildActivity(EducationWelcomePageActivity.class).setup().get();
		// The second launch runs in the same test, after the first start, so whatever that start
		// saved is what makes the welcome screen finish at once and go on to the start page.
		assertTrue(again.isFinishing());
		assertTrue(Screens.next(again) instanceof EducationStartPageActivity);
	}
}
