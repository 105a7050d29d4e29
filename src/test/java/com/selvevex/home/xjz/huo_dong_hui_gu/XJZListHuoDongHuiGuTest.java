package com.selvevex.home.xjz.huo_dong_hui_gu;

import static com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongTest.list;
import static com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongTest.pickDate;
import static com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Activity review: the list paged and filtered by a date, and the older screen filtered by the classes. */
@RunWith(RobolectricTestRunner.class)
public class XJZListHuoDongHuiGuTest {

	private static final String ALL = "小记者走进合肥晚报编辑部\n巢湖湿地研学之旅\n旧衣捐赠公益行\n采访非遗传承人\n";

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void reviewsLoadRefreshFilterByDateAndOpenTheirPage() throws Exception {
		XJZListHuoDongHuiGuActivity20160602 activity = Robolectric.buildActivity(XJZListHuoDongHuiGuActivity20160602.class).setup().get();
		ListView list = activity.findViewById(R.id.content_view);
		Screens.waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals(ALL, rows(list));

		// a pull reloads page 1 in place of the rows shown
		activity.onRefresh((PullToRefreshLayout) activity.findViewById(R.id.refresh_view));
		Screens.waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals(ALL, rows(list));

		// one a page: that day's one review is all there is, a pull up adds none
		activity.mPageSize = 1;
		activity.findViewById(R.id.iv_phone).performClick();
		pickDate(-27);
		Screens.waitFor(() -> list.getAdapter().getCount() == 1);
		Screens.pull((PullToRefreshLayout) activity.findViewById(R.id.refresh_view), -400);
		Thread.sleep(1000);
		Screens.idle(10);
		assertEquals("巢湖湿地研学之旅\n", rows(list));
		list.performItemClick(null, 0, 0);
		assertEquals(MallServer.start() + "/page/review-2.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

		// a day without a review: the empty page
		Thread.sleep(1010);
		activity.findViewById(R.id.iv_phone).performClick();
		pickDate(-26);
		Screens.waitFor(() -> list.getAdapter().getCount() == 0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
	}

	@Test
	public void olderScreenFiltersByTheClassesOfItsList() throws Exception {
		XJZListHuoDongHuiGuActivity activity = Robolectric.buildActivity(XJZListHuoDongHuiGuActivity.class).setup().get();
		ListView all = list(activity, 0);
		Screens.waitFor(() -> all.getAdapter().getCount() > 0);
		assertEquals(ALL, rows(all));

		ViewGroup classes = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.lv_category)).getChildAt(0);
		classes.getChildAt(1).findViewById(R.id.tv_name).performClick();
		ListView interviews = list(activity, 1);
		Screens.waitFor(() -> interviews.getAdapter().getCount() > 0);
		assertEquals("小记者走进合肥晚报编辑部\n采访非遗传承人\n", rows(interviews));

		// a page of all still on its way when the page turns to the interviews is dropped
		XJZListHuoDongHuiGuFragment page = (XJZListHuoDongHuiGuFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
		page.mPageSize = 2;
		page.onLoadMore(null);
		page.refreshUIGrade(1, "");
		Thread.sleep(1000);
		Screens.idle(10);
		assertEquals("小记者走进合肥晚报编辑部\n采访非遗传承人\n", rows(all));

		// offline no classes come: a date picked then does nothing
		Screens.offline();
		XJZListHuoDongHuiGuActivity offline = Robolectric.buildActivity(XJZListHuoDongHuiGuActivity.class).setup().get();
		offline.findViewById(R.id.iv_phone).performClick();
		pickDate(-27);
		Screens.idle(400);
	}
}
