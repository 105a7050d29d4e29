/*
 * Builds a tag list from two labels, then checks the text each tag view shows, the click listener
 * and selected flag, name shortening, and removal.
 */
package com.hj.education.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hj.education.model.Label;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** 标签列表：每个标签一个 TagView，可点、可选中、可删 */
@RunWith(RobolectricTestRunner.class)
public class TagListViewTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void tagsShowCountsToggleAndRemove() {
		TagListView tags = new TagListView(RuntimeEnvironment.getApplication());
		Label math = label("数学", 3);
		Label art = label("美术", -1);
		// A positive cnt is shown in parentheses after the name; a cnt of -1 gives the bare name.
		tags.setTags(Arrays.asList(math, art), true);
		assertEquals(2, tags.getChildCount());
		TagView mathView = (TagView) tags.getViewByTag(math);
		assertEquals("数学 (3)", mathView.getText().toString());
		assertEquals("美术", ((TagView) tags.getViewByTag(art)).getText().toString());

		final Label[] clicked = new Label[1];
		tags.setOnTagClickListener((view, tag) -> clicked[0] = tag);
		mathView.performClick();
		assertSame(math, clicked[0]);
		// One click must both reach the listener with the same Label object and set that label's
		// isSelected flag.
		assertTrue(math.isSelected);

		tags.setLabelMaxLength(4);
		tags.setLabelName(mathView, "小学奥林匹克");
		// With a maximum of 4, the six-character "小学奥林匹克" keeps its first two and last two
		// characters joined by "...", so 2 + 2 = 4 are kept.
		assertEquals("小学...匹克", mathView.getText().toString());

		tags.removeTag(math);
		assertEquals(1, tags.getChildCount());
		assertEquals(Arrays.asList(art), tags.getTags());
	}

	private static Label label(String name, int cnt) {
		Label label = new Label();
		label.label = name;
		label.cnt = cnt;
		return label;
	}
}
