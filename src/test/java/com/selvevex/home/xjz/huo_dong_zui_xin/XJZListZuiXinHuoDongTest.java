/*
 * Robolectric tests of the latest-activities screen, plus public static helpers that the review
 * tests reuse. list finds a pager page by the tag FragmentPagerAdapter gives it. rows reads titles
 * by asking the adapter for fresh row views. pickDate taps a day in the timessquare calendar
 * dialog. The tests filter by class from both the list and the grid, and then by date. They also
 * check that a page still loading when the class changes is dropped, and that a recycled class
 * cell loses its selected mark.
 */
package com.selvevex.home.xjz.huo_dong_zui_xin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.home.xjz.huo_dong_common.ClassNameModel.ClassName;
import com.selvevex.home.xjz.huo_dong_common.XJZListZuiXinHuoDongCategoryListAdapter;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

/** Latest activities: classes as list and grid filters, a date from the calendar, the list paged, an item opens its page. */
@RunWith(RobolectricTestRunner.class)
public class XJZListZuiXinHuoDongTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	/** The list of page {@code page} of the screen's pager, once it has answered. */
	public static ListView list(FragmentActivity activity, int page) throws Exception {
		// FragmentPagerAdapter tags each page as "android:switcher:<pager id>:<position>", so a
		// page's fragment can be found by position.
		String tag = "android:switcher:" + R.id.view_pager + ":" + page;
		Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
		// The pause after the fragment appears gives its view and first answer time to arrive.
		Screens.idle(400);
		return activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.content_view);
	}

	/** Titles of the rows a list shows, one a line. */
	public static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Passing a null convertView makes the adapter build a new row for each position, so
			// rows not on screen are counted as well.
			View row = list.getAdapter().getView(i, null, list);
			sb.append(((TextView) row.findViewById(R.id.tv_title)).getText()).append('\n');
		}
		return sb.toString();
	}

	/** Taps the day {@code days} days from today in the calendar dialog the screen showed last (it must lie in the dialog's range). */
	public static void pickDate(int days) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		CalendarPickerView calendar = dialog.findViewById(R.id.calendar_view);
		Calendar first = Calendar.getInstance();
		// The calendar's first month is taken to be three months before today's month.
		first.add(Calendar.MONTH, -3);
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DATE, days);
		String day = String.valueOf(date.get(Calendar.DATE));
		// Month index counted from that first month. If today falls in month m, the first month is
		// m−3, so a day in month m+1 gives index 4.
		int index = date.get(Calendar.YEAR) * 12 + date.get(Calendar.MONTH) - (first.get(Calendar.YEAR) * 12 + first.get(Calendar.MONTH));
		calendar.setSelection(index);
		// Measuring and laying out at a fixed size makes the scrolled-to month view have children
		// that can be clicked.
		calendar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		calendar.layout(0, 0, 480, 2000);
		// getChildAt counts from the first visible month, hence the offset.
		ViewGroup monthView = (ViewGroup) calendar.getChildAt(index - calendar.getFirstVisiblePosition());
		findDay(monthView, day).performClick();
	}

	private static View findDay(View view, String day) {
		if (view instanceof CalendarCellView) {
			CalendarCellView cell = (CalendarCellView) view;
			// Only a cell of the shown month itself can match, because days from the neighbouring
			// months with the same number also appear in the grid.
			return cell.isCurrentMonth() && cell.getDayOfMonthTextView().getText().toString().equals(day) ? cell : null;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findDay(((ViewGroup) view).getChildAt(i), day);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void classesAndDateFilterThePagedListAndAnItemOpensItsPage() throws Exception {
		XJZListZuiXinHuoDongActivity activity = Robolectric.buildActivity(XJZListZuiXinHuoDongActivity.class).setup().get();
		ListView all = list(activity, 0);
		Screens.waitFor(() -> all.getAdapter().getCount() > 0);
		// With no filter the list holds five activities.
		assertEquals(5, all.getAdapter().getCount());

		// 研学旅行 from the list of classes
		ViewGroup classes = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.lv_category)).getChildAt(0);
		assertEquals(4, classes.getChildCount());
		// Child 2 of the four class cells is 研学旅行, and its list is pager page 2.
		classes.getChildAt(2).findViewById(R.id.tv_name).performClick();
		ListView study = list(activity, 2);
		Screens.waitFor(() -> study.getAdapter().getCount() > 0);
		assertEquals("徽州古村落研学两日游\n科技馆机器人研学营\n", rows(study));
		// Position 1 is the second row, whose page is activity A005.
		study.performItemClick(null, 1, 0);
		assertEquals(MallServer.start() + "/page/activity-A005.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

		// from 33 days on (A003 is 29 days from today, A005 50): one of them
		activity.findViewById(R.id.iv_phone).performClick();
		// The date filter applies to the page now shown, the 研学旅行 list.
		pickDate(33);
		Screens.idle(400);
		Screens.waitFor(() -> study.getAdapter().getCount() == 1);
		assertEquals("科技馆机器人研学营\n", rows(study));

		// 公益活动 from the grid
		Thread.sleep(1010);
		activity.findViewById(R.id.ib_more).performClick();
		GridView grid = activity.findViewById(R.id.gv_category);
		assertEquals(View.VISIBLE, grid.getVisibility());
		grid.performItemClick(null, 3, 0);
		Screens.idle(1000);
		ListView charity = list(activity, 3);
		Screens.waitFor(() -> charity.getAdapter().getCount() > 0);
		assertEquals("关爱老人：敬老院新年慰问\n", rows(charity));

		// none from 33 days on: the empty page
		Thread.sleep(1010);
		activity.findViewById(R.id.iv_phone).performClick();
		pickDate(33);
		Screens.idle(400);
		// ll_empty sits in the page's layout, two levels above the list.
		View empty = ((View) charity.getParent().getParent()).findViewById(R.id.ll_empty);
		Screens.waitFor(() -> charity.getAdapter().getCount() == 0);
		assertEquals(View.VISIBLE, empty.getVisibility());
	}

	@Test
	public void aPageOnItsWayWhenTheClassChangesIsDropped() throws Exception {
		XJZListZuiXinHuoDongActivity activity = Robolectric.buildActivity(XJZListZuiXinHuoDongActivity.class).setup().get();
		ListView all = list(activity, 0);
		Screens.waitFor(() -> all.getAdapter().getCount() == 5);
		XJZListZuiXinHuoDongFragment page = (XJZListZuiXinHuoDongFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
		// With two rows a page, the refresh leaves two rows. onLoadMore asks for the next page,
		// and refreshUIGrade(2, "") switches class before that page arrives. The arriving page
		// must not be added, so the list shows only class 2's two rows.
		page.mPageSize = 2;
		page.onRefresh(null);
		Screens.waitFor(() -> all.getAdapter().getCount() == 2);
		page.onLoadMore(null);
		page.refreshUIGrade(2, "");
		Thread.sleep(1000);
		Screens.idle(10);
		assertEquals("徽州古村落研学两日游\n科技馆机器人研学营\n", rows(all));
	}

	@Test
	public void aSelectedClassCellBoundForAnotherClassIsUnmarked() {
		// The view for position 0 is reused as convertView for position 1. Whatever selected mark
		// cell 0 carries must be cleared when the cell is bound to the other class.
		XJZListZuiXinHuoDongCategoryListAdapter cells = new XJZListZuiXinHuoDongCategoryListAdapter(RuntimeEnvironment.getApplication());
		cells.setDatas(Arrays.asList(new ClassName(), new ClassName()));
		View cell = cells.getView(0, null, null);
		assertFalse(cells.getView(1, cell, null).findViewById(R.id.tv_name).isSelected());
	}
}
