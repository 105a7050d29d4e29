/*
 * Empties the app's internal and external cache directories, plus an optional extra directory.
 * Contents are deleted depth first and the directories themselves are kept.
 */
package com.hj.education.util;

import android.content.Context;

import java.io.File;

/**
 * 清除本应用的缓存
 */
public class DataCleanManager {

	/**
	 * 清除内部缓存、外部缓存（含图片缓存），以及 filePath 目录下的文件（filePath 为空时跳过）
	 */
	public static void cleanApplicationData(Context context, String filePath) {
		deleteFilesByDirectory(context.getCacheDir());
		deleteFilesByDirectory(context.getExternalCacheDir());
		if (filePath != null) {
			deleteFilesByDirectory(new File(filePath));
		}
	}

	/**
	 * 删除目录下的文件及子目录，保留目录本身
	 */
	private static void deleteFilesByDirectory(File directory) {
		// Handles a missing external cache, where getExternalCacheDir returns null, and a path
		// that is a plain file or does not exist.
		if (directory == null || !directory.isDirectory()) {
			return;
		}
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Subdirectories are emptied first because File.delete fails on a non-empty
				// directory; failed deletes are ignored.
				deleteFilesByDirectory(file);
			}
			file.delete();
		}
	}
}
