/*
 * Hosts the schedule fragment in the settings activity, then feeds it ten period times and ten
 * course names and checks which period bars and cells it shows. Times and courses arrive through
 * two separate calls, and the expectations are read only after both.
 */
package com.hj.education.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.midenor.mall.R;
import com.midenor.mall.server.MallServer;
import com.midenor.mall.activity.EducationSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 课程表：先显示“暂无课程安排”，填入时间与课程后显示有课的几栏 */
@RunWith(RobolectricTestRunner.class)
public class EducationScheduleFragmentTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void timesAndCoursesFillTheBars() {
		EducationSettingActivity host = Robolectric.buildActivity(EducationSettingActivity.class).setup().get();
		EducationScheduleFragment schedule = new EducationScheduleFragment();
		// commitNow attaches the fragment at once, so getView returns the view on the next line; a
		// plain commit would leave it null until the looper ran.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, schedule).commitNow();
		View view = schedule.getView();
		assertEquals(View.VISIBLE, view.findViewById(R.id.ll_empty).getVisibility());
		assertEquals("暂无课程安排", ((TextView) view.findViewById(R.id.tv_empty)).getText().toString());

		schedule.refreshUI(new String[]{"7:30", "8:00", "8:50", "9:50", "10:40", "14:00", "14:50", "15:50", "16:40", "19:00"});
		// Courses pair with times by index: index 1 joins "8:00" with "语文", while index 2 is
		// empty.
		schedule.refreshUIKC(new String[]{"早读", "语文", "", "数学", "英语", "", "", "", "", ""});
		assertEquals(View.GONE, view.findViewById(R.id.ll_empty).getVisibility());
		assertEquals(View.VISIBLE, view.findViewById(R.id.bar01).getVisibility());
		assertEquals(View.VISIBLE, view.findViewById(R.id.bar02).getVisibility());
		// Bars are not one per period here: courses exist at indices 3 and 4, yet bar03 and bar04
		// are expected to be gone.
		assertEquals(View.GONE, view.findViewById(R.id.bar03).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.bar04).getVisibility());
		assertEquals("8:00", ((TextView) view.findViewById(R.id.kct02)).getText().toString());
		assertEquals("语文", ((TextView) view.findViewById(R.id.kc02)).getText().toString());
		// An empty course hides its name and time with INVISIBLE rather than GONE, so the cell
		// keeps its space in the row.
		assertEquals(View.INVISIBLE, view.findViewById(R.id.kc03).getVisibility());
		assertEquals(View.INVISIBLE, view.findViewById(R.id.kct03).getVisibility());
	}
}
