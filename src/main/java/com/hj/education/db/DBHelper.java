/*
 * Opens the app's ORMLite SQLite database and wraps generic create, update, delete and query calls
 * for mapped entity classes. onCreate and onUpgrade set up the schema. Each data method opens a
 * fresh helper bound to the application instance, gets the DAO for the given class, runs one
 * operation and closes that helper in finally. SQL errors are logged and swallowed, so callers get
 * -1, an empty list or false instead of an exception.
 */
package com.hj.education.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.hj.education.app.MyApplication;
import com.hj.education.model.User;
import com.hj.education.util.LogUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *  数据库辅助类
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "door.db";
	/**
	 * Raising this number makes onUpgrade drop and recreate the User table, which discards its
	 * stored rows.
	 */
	private static final int DATABASE_VERSION = 1;

	public DBHelper() {
		// The data methods below use this form, so MyApplication.getInstance() must already return
		// a context before any database call.
		super(MyApplication.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource source) {
		try {
			// Only the User table is created here.
			TableUtils.createTable(connectionSource, User.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
		try {
			// The drop ignores errors (the true flag), then onCreate rebuilds the table from
			// scratch.
			TableUtils.dropTable(connectionSource, User.class, true);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inserts obj unless some row of its class already matches every field/value pair in params.
	 * Returns -1 both when a match exists and when an SQL error occurs; otherwise returns the
	 * count from create.
	 */
	public int createIfNotExists(Object obj, Map<String, Object> params) {
		int result = -1;
		DBHelper db = null;
		try {
			db = new DBHelper();
			// The DAO is chosen by obj's runtime class, so obj must be an ORMLite-mapped entity.
			Dao<Object, Object> d = (Dao<Object, Object>) db.getDao(obj.getClass());
			List<Object> list = d.queryForFieldValues(params);
			// 如果记录已经存在
			if (list != null && list.size() >= 1) {
				return result;
			}
			result = d.create(obj);
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	public int create(Object obj) {
		int result = -1;
		DBHelper db = null;
		try {
			db = new DBHelper();
			Dao<Object, Object> d = (Dao<Object, Object>) db.getDao(obj.getClass());
			result = d.create(obj);
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	/**
	 * ORMLite deletes by the object's id field; returns rows removed, or -1 on error.
	 */
	public int remove(Object obj) {
		int result = -1;
		DBHelper db = null;
		try {
			db = new DBHelper();
			Dao<Object, Object> d = (Dao<Object, Object>) db.getDao(obj.getClass());
			result = d.delete(obj);
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	public int update(Object obj) {
		int result = -1;
		DBHelper db = null;
		try {
			db = new DBHelper();
			Dao<Object, Object> d = (Dao<Object, Object>) db.getDao(obj.getClass());
			result = d.update(obj);
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	/**
	 * obj only supplies its class; its field values do not filter the rows returned.
	 */
	public List<Object> queryForAll(Object obj) {
		List<Object> mList = new ArrayList<Object>();
		DBHelper db = null;
		try {
			db = new DBHelper();
			Dao<Object, Object> d = (Dao<Object, Object>) db.getDao(obj.getClass());
			mList = d.queryForAll();
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return mList;
	}

	/**
	 * True when at least one row of clazz matches all entries in params; false when nothing
	 * matches or the query fails.
	 */
	public boolean exists(Class clazz, Map<String, Object> params) {
		DBHelper db = null;
		try {
			db = new DBHelper();
			Dao<Object, Object> d = (Dao<Object, Object>) db.getDao(clazz);
			List<Object> list = d.queryForFieldValues(params);
			if (list != null && list.size() > 0) {
				return true;
			}
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return false;
	}

	/**
	 * Returns rows whose fieldName column equals value, or the empty list created above if the
	 * query fails.
	 */
	public List<Object> queryForEq(Class clazz, String fieldName, Object value) {
		List<Object> mList = new ArrayList<Object>();
		DBHelper db = null;
		try {
			db = new DBHelper();
			Dao<Object, Object> d = (Dao<Object, Object>) db.getDao(clazz);
			mList = d.queryForEq(fieldName, value);
		} catch (SQLException e) {
			LogUtil.e(e.getMessage());
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return mList;
	}
}
