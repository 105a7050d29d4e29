/*
 * Checks the grade and class adapter under Robolectric, with the stub server started once for the
 * class. Two grades are passed but classes are given only for the first. The test then reads group
 * and child counts, renders a grade row and the first grade's child row, and clicks a radio button
 * to see the adapter's chosen class fields change. The counts of 1 and 0 show the expected shape:
 * each grade has one child row holding all its classes as buttons, and a grade with no classes has
 * none.
 */
package com.hj.education.adapter.base;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hj.education.model.ClazzModel;
import com.hj.education.model.GradeModel;
import com.midenor.mall.R;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 年级—班级二级列表：年级一行，展开后是一排班级单选钮，选中的班级记在适配器上 */
@RunWith(RobolectricTestRunner.class)
public class ExpandableListApapterTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void gradesExpandToClassesAndRememberTheChosenOne() {
		GradeModel.GradeInfo one = grade("一年级");
		GradeModel.GradeInfo two = grade("二年级");
		Map<String, List<ClazzModel.ClazzInfo>> classes = new HashMap<>();
		classes.put("一年级", Arrays.asList(clazz("BJ01", "一（1）班"), clazz("BJ02", "一（2）班")));
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		// The map is keyed by grade name, so "二年级" has no entry; the test expects that case to
		// give zero children rather than fail.
		ExpandableListApapter adapter = new ExpandableListApapter(RuntimeEnvironment.getApplication(), classes, Arrays.asList(one, two));
		assertEquals(2, adapter.getGroupCount());
		assertEquals(1, adapter.getChildrenCount(0));
		assertEquals(0, adapter.getChildrenCount(1));
		assertEquals("二年级", ((TextView) adapter.getGroupView(1, false, null, parent).findViewById(android.R.id.text1)).getText().toString());

		// Child position 0 is the single child row of the first grade, and it carries both of that
		// grade's classes.
		RadioGroup group = adapter.getChildView(0, 0, true, null, parent).findViewById(R.id.horizontal_scroll_view);
		assertEquals(2, group.getChildCount());
		assertEquals("一（2）班", ((RadioButton) group.getChildAt(1)).getText().toString());
		// Clicking the second button (index 1) must set both the id and the name of BJ02, so the
		// choice is read from the clicked class and not from the first one.
		group.getChildAt(1).performClick();
		assertEquals("BJ02", adapter.mClazzId);
		assertEquals("一（2）班", adapter.mClazzName);
	}

	private static GradeModel.GradeInfo grade(String name) {
		GradeModel.GradeInfo grade = new GradeModel.GradeInfo();
		grade.gradeName = name;
		return grade;
	}

	private static ClazzModel.ClazzInfo clazz(String id, String name) {
		ClazzModel.ClazzInfo clazz = new ClazzModel.ClazzInfo();
		clazz.clazzId = id;
		clazz.clazzName = name;
		return clazz;
	}
}
