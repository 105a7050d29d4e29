/*
 * Robolectric tests of the fitness record list and its detail screen, against the shared
 * MallServer. The first test writes an unread mark for record "1" into the red-dot cache. It then
 * opens the list from the fifth tab of the main screen and checks the rows, the adapter's red
 * marks and that the cache entry is cleared. After a pull up on a full page it checks that no rows
 * are added twice, and it opens the second record. The second test covers a list started without a
 * studentId and a student with no records.
 */
package com.midenor.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.education.cache.RedDotModularCacheUtils;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;
import com.selvevex.adapter.EducationFitNessListAdapter;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.main.EducationMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** 体质健康：学生的体测记录列表（未读的带红点），点开一条看详情 */
@RunWith(RobolectricTestRunner.class)
public class EducationFitNessListActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void recordsListedWithRedDotsAndOneOpened() throws Exception {
		Screens.login("13800000001", "123456");
		HashMap<String, ArrayList<String>> redDots = RedDotModularCacheUtils.getInstance().readCache();
		// The cache maps a key to a list of record ids; the list stored under "8" is what the
		// screen reads as unread and clears after showing it.
		redDots.put("8", new ArrayList<>(Arrays.asList("1")));
		RedDotModularCacheUtils.getInstance().writeCache(redDots);

		final EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		main.selectTab(4);
		Screens.idle(100);
		main.findViewById(R.id.tv_fit_ness).performClick();
		// peekNextStartedActivity leaves the intent queued, so Screens.next can still take it once
		// the poll succeeds.
		Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity().getComponent().getClassName()
				.equals(EducationFitNessListActivity.class.getName()));
		EducationFitNessListActivity records = Screens.next(main);
		final ListView list = records.findViewById(R.id.content_view);
		Screens.waitFor(() -> list.getAdapter().getCount() == 3);
		View first = list.getAdapter().getView(0, null, list);
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("2026年秋季体测", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("2026-10-12", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());
		// 第一条带红点（名称加粗）；看过之后缓存里的红点清掉
		assertEquals(Arrays.asList("1"), ((EducationFitNessListAdapter) list.getAdapter()).getTagsReds());
		assertNull(RedDotModularCacheUtils.getInstance().readCache().get("8"));
		// the server sends all records at once: a pull up after a full batch adds none again
		PullToRefreshLayout refresh = records.findViewById(R.id.refresh_view);
		// A page size of 3 equals the three records, so the first page counts as full, and the
		// pull up that follows asks the server for more; the count staying at 3 shows the repeated
		// batch is not appended.
		records.mPageSize = 3;
		records.onRefresh(refresh);
		Thread.sleep(500);
		Screens.idle(10);
		Screens.pull(refresh, -400);
		Thread.sleep(1000);
		Screens.idle(10);
		assertEquals(3, list.getAdapter().getCount());

		// Position 1 with the view built for it opens the second record's details.
		list.performItemClick(second, 1, 1);
		final EducationFitNessInfoActivity info = Screens.next(records);
		Screens.waitFor(() -> ((TextView) info.findViewById(R.id.tv_username)).length() > 0);
		String shown = Screens.texts(info);
		// Each value is checked with a newline after it, so "133.0" cannot match a longer number
		// such as "133.05".
		assertTrue(shown, shown.contains("2026年春季体测\n") && shown.contains("学生：王小明\n") && shown.contains("133.0\n"));
	}

	@Test
	public void listWithoutStudentClosesAndStudentWithoutRecordsShowsEmpty() throws Exception {
		Screens.login("13800000001", "123456");
		// Without a studentId extra the screen finishes as soon as it is set up.
		assertTrue(Robolectric.buildActivity(EducationFitNessListActivity.class).setup().get().isFinishing());
		Intent intent = new Intent().putExtra("studentId", "XS9999");
		final EducationFitNessListActivity records = Robolectric.buildActivity(EducationFitNessListActivity.class, intent).setup().get();
		// The loading dialog closing marks the answer for the unknown student as arrived, so the
		// empty view can be checked.
		Screens.waitFor(() -> !records.mLoadingDialog.isShowing());
		assertEquals(View.VISIBLE, records.findViewById(R.id.ll_empty).getVisibility());
		assertEquals("暂无体质健康记录", ((TextView) records.findViewById(R.id.tv_empty)).getText().toString());
		assertFalse(Screens.busyAfterOfflinePull((PullToRefreshLayout) records.findViewById(R.id.refresh_view)));
	}
}
