/*
 * Stores one Java-serialized object per key, in a file named by the key under the application's
 * files directory, and overwrites it on each save. Both save and read swallow I/O errors, so a
 * failed save shows up only as a later read returning null or older contents.
 */
package com.hj.education.cache;

import com.hj.education.app.MyApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 按 key 把可序列化的对象存到应用 files 目录（一个 key 一个文件）
 */
public class CacheUtils {

	public static void saveObj(String key, Object obj) {
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(getFile(key)));
			out.writeObject(obj);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(out);
		}
	}

	/**
	 * 没有缓存或读取失败时返回 null
	 */
	public static Object readObj(String key) {
		File file = getFile(key);
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(file));
			return in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
		}
	}

	private static File getFile(String key) {
		// The key is used directly as a file name; a key containing a separator points into a
		// subdirectory, which saveObj does not create.
		return new File(MyApplication.getInstance().getFilesDir(), key);
	}

	private static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
