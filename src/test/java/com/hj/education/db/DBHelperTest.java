/*
 * Runs one user record through the local database helper in order: create if absent twice,
 * existence and count checks, update by entity, a query on the id column, and removal.
 */
package com.hj.education.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hj.education.model.User;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/** 本地库：用户表的增、查、改、删，已有的记录不再重复添加 */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void usersAreKeptOnceUpdatedAndRemoved() {
		DBHelper db = new DBHelper();
		User user = new User();
		user.id = "10001";
		user.name = "王小明";
		Map<String, Object> byId = Collections.<String, Object>singletonMap("id", "10001");
		// The first call expects 1 for the row it created; the second call, with the same id map,
		// expects -1 because a matching row already exists.
		assertEquals(1, db.createIfNotExists(user, byId));
		assertEquals(-1, db.createIfNotExists(user, byId));
		assertTrue(db.exists(User.class, byId));
		// Expecting exactly one row assumes the user table holds no other record in this test's
		// application.
		assertEquals(1, db.queryForAll(new User()).size());

		user.name = "王小红";
		db.update(user);
		assertEquals("王小红", ((User) db.queryForEq(User.class, "id", "10001").get(0)).name);
		db.remove(user);
		assertFalse(db.exists(User.class, byId));
	}
}
