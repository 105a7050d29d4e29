/*
 * Chainable wrapper around SharedPreferences.Editor: get opens a named private preferences file
 * and starts an edit, the put and remove calls stage changes, and commit writes them
 * synchronously. get must be called first, because the other instance methods use the editor it
 * sets.
 */
package com.hj.education.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesEditor {
	private SharedPreferences.Editor editor;

	public SharedPreferencesEditor get(Context context, String settingsKey) {
		SharedPreferences settings = context.getSharedPreferences(settingsKey,
				Context.MODE_PRIVATE);
		editor = settings.edit();
		return this;
	}

	public SharedPreferencesEditor putString(String key, String value) {
		editor.putString(key, value);
		return this;
	}

	/**
	 * The boxed parameters here and below are unboxed, so passing null throws a
	 * NullPointerException.
	 */
	public SharedPreferencesEditor putInt(String key, Integer value) {
		editor.putInt(key, value);
		return this;
	}

	public SharedPreferencesEditor putLong(String key, Long value) {
		editor.putLong(key, value);
		return this;
	}

	public SharedPreferencesEditor putBoolean(String key, Boolean value) {
		editor.putBoolean(key, value);
		return this;
	}

	public SharedPreferencesEditor putFloat(String key, Float value) {
		editor.putFloat(key, value);
		return this;
	}

	public SharedPreferencesEditor commit() {
		editor.commit();
		return this;
	}

	public SharedPreferencesEditor remove(String key) {
		editor.remove(key);
		return this;
	}

	/**
	 * Static read access to the same file, without touching the stored editor.
	 */
	public static SharedPreferences getSharedPreferences(Context context,
			String settingsKey) {
		return context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE);
	}
}
