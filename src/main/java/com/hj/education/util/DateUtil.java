/*
 * Date helpers over shared SimpleDateFormat patterns: they parse server strings, reformat them
 * into TextViews, return today's date and render a relative "time ago" label. Parse failures are
 * caught and logged, leaving the view unchanged or showing the raw string.
 */
package com.hj.education.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.midenor.mall.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
	// 时间问题，Date和SimpleDateFormat不是线程安全的啊
	public static final SimpleDateFormat sdf1 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	public static final SimpleDateFormat sdf2 = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
	public static final SimpleDateFormat sdf3 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm", Locale.getDefault());
	public static final SimpleDateFormat sdf4 = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.getDefault());
	public static final SimpleDateFormat sdf5 = new SimpleDateFormat(
			"ddMMM", Locale.getDefault());
	public static final SimpleDateFormat sdf6 = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
	/**
	 * Expects the view text in the sdf2 form, with T and seconds, and rewrites it as date, space,
	 * hours and minutes. Empty text or a parse failure leaves the view as it was.
	 */
	public static void formatDate(TextView view) {
		try {
			String date = view.getText().toString();
			if (!TextUtils.isEmpty(date)) {
				Date value = sdf2.parse(date);
				view.setText(sdf3.format(value));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 获取当前日期
	 */
	public static String getToday() {
		Date date = new Date();
		return sdf4.format(date);
	}
	
	
	/**
	 * 获取当前日期
	 */
	public static int[] getTodayYearMonthDay() {
		Date date = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int[] ymd = new int[3];
		ymd[0]=c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January is returned as 0.
		ymd[1]=c.get(Calendar.MONTH);
		ymd[2]=c.get(Calendar.DAY_OF_MONTH);
		return ymd;
	}
	/**
	 * Parses a "yyyy-MM-dd" string and returns null for empty input or a parse failure, so callers
	 * must check the result.
	 */
	public static Date formatDate(String date) {
		try {
			if (!TextUtils.isEmpty(date)) {
				return sdf4.parse(date);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@SuppressWarnings("deprecation")
	public static void setDate(Context context, TextView view, String createTime,
			String systemTime) {
		try {

			Date create = sdf1.parse(createTime);
			Date system = sdf1.parse(systemTime);
			// A gap of 90 minutes gives day 0, hour 1 and minute 30, so the hour label is shown
			// with 1. If createTime is later than systemTime, all three are zero or negative and
			// "just" is shown.
			long ms = system.getTime() - create.getTime();
			int day = (int) (ms / (1000 * 60 * 60 * 24));
			int hour = (int) (ms % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
			int minute = (int) (ms % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60));

			// Past one day, the creation time is formatted with a pattern taken from a string
			// resource instead of showing a count.
			if (day > 0)
				view.setText(new SimpleDateFormat(context.getResources().getString(R.string.day_before),
						Locale.CHINA).format(create));
			else if (hour > 0)
				view.setText(String.format(
						context.getResources().getString(R.string.hour_before), hour));
			else if (minute > 0)
				view.setText(String.format(
						context.getResources().getString(R.string.minute_before), minute));
			else
				view.setText(R.string.just);
		} catch (ParseException e) {
			// On a parse failure the raw createTime string is shown.
			view.setText(createTime);
			e.printStackTrace();
		}
	}
}
