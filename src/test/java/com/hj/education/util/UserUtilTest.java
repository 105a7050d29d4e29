/*
 * Covers the user helper's string work and its contact reading. The first test checks pinyin
 * conversion, index letters, and masked or chosen nicknames written into a TextView. The second
 * registers one stub content provider under two authorities and reads the merged contact list.
 */
package com.hj.education.util;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import com.hj.education.model.MemberModel;
import com.hj.education.model.User;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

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
		// A name beginning with a digit gets "#" as its header, and so does "1a" below, while
		// lowercase "anna" gets uppercase "A".
		assertEquals("#", UserUtil.setHeader(member).header);
		assertEquals("A", UserUtil.getHeader("anna"));
		assertEquals("#", UserUtil.getHeader("1a"));

		TextView view = new TextView(RuntimeEnvironment.getApplication());
		UserUtil.setUserNickName(view, "13800000001");
		// Masking keeps the first three and last four digits: "13800000001" becomes "138", then
		// "****", then "0001".
		assertEquals("138****0001", view.getText().toString());
		member.account = "13900001234";
		UserUtil.setUserNickName(view, member);
		assertEquals("139****1234", view.getText().toString());
		member.nickName = "小华";
		// Once nickName is set, it is shown instead of the masked account.
		UserUtil.setUserNickName(view, member);
		assertEquals("小华", view.getText().toString());
	}

	@Test
	public void simContactsReadWithTheirOwnNumbers() {
		// Both authorities are served by the same provider class, but its query adds a row only
		// for "icc". The phone book is therefore empty, and the single expected user comes from
		// the SIM side.
		Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
		Robolectric.buildContentProvider(Contacts.class).create("icc");
		List<User> users = UserUtil.getLocalContactList(RuntimeEnvironment.getApplication());
		assertEquals(1, users.size());
		// name holds the contact's name and userName holds the number.
		assertEquals("张三 13800000009", users.get(0).name + " " + users.get(0).userName);
	}

	/** 手机通讯录为空；SIM 卡（icc/adn）上一个联系人，列为 name、number、emails、_id */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[]{"name", "number", "emails", "_id"});
			if ("icc".equals(uri.getAuthority())) {
				cursor.addRow(new Object[]{"张三", "13800000009", null, 1});
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			// Returning true reports the provider as ready; the write overrides below do nothing
			// because the read path only queries.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
