/*
 * Inflates a pull-to-refresh layout and attaches the sample listener. It then pulls down and up by
 * 390 pixels, advancing the main looper's clock to see when the head and foot tips change.
 */
package com.jingchen.pulltorefresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midenor.mall.R;
import com.midenor.mall.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** The sample listener: a pull down refreshes and a pull up loads, each told finished five seconds later. */
@RunWith(RobolectricTestRunner.class)
public class MyListenerTest {

	@Test
	public void pullsAreToldFinishedAfterFiveSeconds() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View root = LayoutInflater.from(activity).inflate(R.layout.bjcz_activity_list, null);
		activity.setContentView(root);
		PullToRefreshLayout layout = root.findViewById(R.id.refresh_view);
		layout.setOnRefreshListener(new MyListener());
		// Children 1 and 2 are the head and foot tip text views; Screens.busy relies on the same
		// positions.
		TextView head = (TextView) layout.getChildAt(1);
		TextView foot = (TextView) layout.getChildAt(2);

		Screens.pull(layout, 390);
		assertEquals("正在刷新", head.getText().toString());
		Screens.idle(4900);
		assertEquals("正在刷新", head.getText().toString());
		// Idling 4900 ms and then 200 ms brackets the five-second delay: still refreshing at 4.9
		// s, finished at 5.1 s.
		Screens.idle(200);
		assertEquals("刷新成功", head.getText().toString());
		// This extra clock lets the head finish its state before the pull up starts.
		Screens.idle(2000);

		Screens.pull(layout, -390);
		assertEquals("正在加载", foot.getText().toString());
		Screens.idle(5100);
		assertEquals("加载成功", foot.getText().toString());
	}
}
