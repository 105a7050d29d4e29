/*
 * Runs the featured-submissions screen under Robolectric against MallServer, started once per
 * class. The first test waits for a first page of four titles and checks that a row click starts
 * an activity with that article's URL. It then sets mPageSize to three and walks refresh and
 * load-more through pages 1 to 3. The second test checks that a pull made offline does not leave
 * the refresh layout busy.
 */
package com.selvevex.home.xjz.lai_gao_jing_xuan;

import static com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Featured submissions: a paged list; an item opens its page. */
@RunWith(RobolectricTestRunner.class)
public class XJZListLaiGaoJingXuanTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void submissionsArePagedAndOpenTheirPage() throws Exception {
		XJZListLaiGaoJingXuanActivity activity = Robolectric.buildActivity(XJZListLaiGaoJingXuanActivity.class).setup().get();
		PullableListView list = activity.findViewById(R.id.content_view);
		PullToRefreshLayout refresh = activity.findViewById(R.id.refresh_view);
		// The first page arrives after setup returns, so the count is polled before the rows are
		// read.
		Screens.waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("我眼中的消防员叔叔\n湿地里的小精灵\n一件旧棉衣的旅行\n墨香里的徽州\n", rows(list));
		list.performItemClick(null, 3, 0);
		// Position 3 is the fourth title, whose page is article-4. MallServer.start() is called
		// again here only for the base URL it returns.
		assertEquals(MallServer.start() + "/page/article-4.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

		// three a page: a pull starts again at page 1, pulls up add page 2, then an empty page 3
		activity.mPageSize = 3;
		activity.onRefresh(refresh);
		Screens.waitFor(() -> list.getAdapter().getCount() == 3);
		activity.onLoadMore(refresh);
		Screens.waitFor(() -> list.getAdapter().getCount() == 4);
		// With three a page, page 1 fills positions 0 to 2, so position 3 holds the one title that
		// load-more brought from page 2.
		assertEquals("墨香里的徽州", ((TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.tv_title)).getText());
		activity.onLoadMore(refresh);
		// An empty page 3 changes no count that could be polled, so the test sleeps and idles
		// instead. It then checks that the four rows stay and the empty view stays hidden.
		Thread.sleep(1000);
		Screens.idle(10);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
	}

	@Test
	public void offlinePullEnds() throws Exception {
		Screens.offline();
		XJZListLaiGaoJingXuanActivity activity = Robolectric.buildActivity(XJZListLaiGaoJingXuanActivity.class).setup().get();
		assertFalse(Screens.busyAfterOfflinePull((PullToRefreshLayout) activity.findViewById(R.id.refresh_view)));
	}
}
