/*
 * Renders rows from four list adapters directly through getView, with no screen around them, and
 * reads their TextViews. Each test fills an adapter with setDatas and inspects the rows it
 * inflates. The checks cover date formatting in the notice row, reply wording in two message
 * adapters, the hidden VIP mark in the grade row, and the selected column in the timetable grid.
 */
package com.selvevex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hj.education.model.DynamicModel;
import com.hj.education.model.NewsModel;
import com.hj.education.model.UserModel;
import com.midenor.mall.R;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** 没有页面用到的列表适配器：各自把数据填进自己的条目布局 */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

	/**
	 * The application context is enough to inflate the row layouts; no activity is built.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void noticeRowShowsNameIntroAndShortDate() {
		NewsModel.NewsDetail news = new NewsModel.NewsDetail();
		news.id = 7;
		news.newsName = "期末考试安排";
		news.newsIntro = "下周一开始";
		news.publishDate = "2026-12-01T08:30:00";
		EducationNoticeListAdapter adapter = new EducationNoticeListAdapter(context);
		adapter.setDatas(Arrays.asList(news));
		// With null for convertView and parent the adapter inflates a new row.
		View row = adapter.getView(0, null, null);
		assertEquals("期末考试安排", text(row, R.id.tv_name));
		assertEquals("下周一开始", text(row, R.id.tv_intro));
		// A timestamp with a T separator is shown as date and time to the minute, the seconds
		// dropped.
		assertEquals("2026-12-01 08:30", text(row, R.id.tv_date));
	}

	@Test
	public void rangeMessageAndForwardRowsNameAuthorAndReceiver() {
		DynamicModel.ReplyInfo reply = reply("张三", "李四", "好的");
		DynamicModel.ReplyInfo plain = reply("王五", null, "收到");
		EducationClassRangeMessageListAdapter messages = new EducationClassRangeMessageListAdapter(context);
		messages.setDatas(Arrays.asList(reply, plain));
		// A reply with a receiver names both people around 回复; a message without one names only
		// the author.
		assertEquals("张三 回复 李四", text(messages.getView(0, null, null), R.id.tv_nickname));
		View second = messages.getView(1, null, null);
		assertEquals("王五", text(second, R.id.tv_nickname));
		// The message adapter shows the timestamp as month and day in Chinese plus hour and
		// minute, dropping year and seconds.
		assertEquals("12月01日 08:30", text(second, R.id.tv_date));
		assertEquals("收到", text(second, R.id.tv_content));

		EducationClassRangeForwardListAdapter forwards = new EducationClassRangeForwardListAdapter(context);
		forwards.setDatas(Arrays.asList(reply, plain));
		// The forward adapter puts names and content into one view, joined by a full-width colon.
		assertEquals("张三 回复 李四：好的", text(forwards.getView(0, null, null), R.id.tv_nickname));
		assertEquals("王五：收到", text(forwards.getView(1, null, null), R.id.tv_nickname));
	}

	@Test
	public void gradeFilterRowShowsNameWithoutVip() {
		EducationGradeFilterListAdapter adapter = new EducationGradeFilterListAdapter(context);
		adapter.setDatas(Arrays.asList("一年级", "二年级"));
		View row = adapter.getView(1, null, null);
		assertEquals("二年级", text(row, R.id.tv_name));
		assertEquals(View.GONE, row.findViewById(R.id.iv_vip).getVisibility());
	}

	@Test
	public void scheduleGridMarksTheSelectedWeekdayColumn() {
		// 21 cells form three rows of seven weekday columns; index 3 marks column 2, so position 9
		// (row 1, column 2) is selected and position 10 is not.
		String[] cells = new String[21];
		Arrays.fill(cells, "课");
		EducationScheduleGridAdapter adapter = new EducationScheduleGridAdapter(context);
		adapter.setDatas(Arrays.asList(cells));
		adapter.setSelectWeekIndex(3);
		assertTrue(adapter.getView(9, null, null).findViewById(R.id.tv_name).isSelected());
		assertFalse(adapter.getView(10, null, null).findViewById(R.id.tv_name).isSelected());
		// 0 是星期日，在最后一列
		adapter.setSelectWeekIndex(0);
		View sunday = adapter.getView(13, null, null);
		assertTrue(sunday.findViewById(R.id.tv_name).isSelected());
		assertEquals("课", text(sunday, R.id.tv_name));
	}

	/**
	 * Builds a reply with a fixed creation time; a null receiver gives a plain message without a
	 * receiver.
	 */
	private static DynamicModel.ReplyInfo reply(String author, String receiver, String content) {
		DynamicModel.ReplyInfo reply = new DynamicModel.ReplyInfo();
		reply.author = user(author);
		reply.receiver = receiver == null ? null : user(receiver);
		reply.content = content;
		reply.createDate = "2026-12-01 08:30:00";
		return reply;
	}

	private static UserModel.UserInfo user(String name) {
		UserModel.UserInfo user = new UserModel.UserInfo();
		user.name = name;
		return user;
	}

	/**
	 * Reads the text of the TextView with the given id in a row.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
