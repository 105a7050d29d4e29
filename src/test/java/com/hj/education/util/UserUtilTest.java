package com.hj.education.util;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.hj.education.model.MemberModel;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Names turned into pinyin and index letters, phone numbers masked as nicknames. */
@RunWith(RobolectricTestRunner.class)
public class UserUtilTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void pinyinHeadersAndMaskedNicknames() {
		assertEquals("WANGXIAOMING", UserUtil.getNameString("王小明"));
		MemberModel.Member member = new MemberModel.Member();
		member.name = "李小华";
		assertEquals("L", UserUtil.setHeader(member).header);
		member.name = "3班";
		assertEquals("#", UserUtil.setHeader(member).header);
		assertEquals("A", UserUtil.getHeader("anna"));
		assertEquals("#", UserUtil.getHeader("1a"));

		TextView view = new TextView(RuntimeEnvironment.getApplication());
		UserUtil.setUserNickName(view, "13800000001");
		assertEquals("138****0001", view.getText().toString());
		member.account = "13900001234";
		UserUtil.setUserNickName(view, member);
		assertEquals("139****1234", view.getText().toString());
		member.nickName = "小华";
		UserUtil.setUserNickName(view, member);
		assertEquals("小华", view.getText().toString());
	}
}
