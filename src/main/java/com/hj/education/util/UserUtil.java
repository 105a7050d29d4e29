/*
 * Helpers for showing users and collecting contacts. They mask phone-like account names for
 * nicknames, set a gender icon and age on a TextView, and derive index letters from names via
 * HanziToPinyin. They also gather device and SIM contacts into User objects, device address book
 * first, then SIM, with duplicates kept.
 */
package com.hj.education.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.TextView;

import com.easemob.util.HanziToPinyin;
import com.hj.education.model.MemberModel;
import com.hj.education.model.User;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

public class UserUtil {


	/**
	 * 设置用户昵称
	 * 
	 * @param view 显示控件
	 * @param member
	 */
	public static void setUserNickName(TextView view, MemberModel.Member member) {
		// A null member clears the text, and a member without a nickname falls back to the masked
		// account.
		if (member == null) {
			view.setText("");
		} else {
			String nickname = member.nickName;
			if (TextUtils.isEmpty(nickname)) {
				nickname = member.account;
				// Keeps characters 0-2 and 7-10 of an 11-character account, so "13812345678"
				// becomes "138****5678". An account shorter than 11 characters makes substring
				// throw.
				nickname = nickname.substring(0, 3) + "****" + nickname.substring(7, 11);
			}
			view.setText(nickname);
		}
	}
	
	
	/**
	 * 设置用户昵称
	 * 
	 * @param view 显示控件
	 * @param username
	 */
	public static void setUserNickName(TextView view, String username) {
		// Applies the same masking to a raw username; null or empty text is set unchanged.
		if (!TextUtils.isEmpty(username)) {
			String nickname = username.substring(0, 3) + "****" + username.substring(7, 11);
			view.setText(nickname);
		} else {
			view.setText(username);
		}
	}
	
	

	/**
	 * 设置用户昵性别和年龄
	 * 
	 * @param view 显示控件
	 * @param member
	 */
	@SuppressWarnings("deprecation")
	public static void setUserSex(Context context, TextView view,
			MemberModel.Member member) {
		if (member != null) {
			Drawable drawable = null;
			if (member.isMan()) {
				drawable = context.getResources().getDrawable(R.drawable.icon_sex_man);
			} else {
				drawable = context.getResources().getDrawable(R.drawable.icon_sex_woman);
			}
			// The drawable must be a BitmapDrawable for this cast. Bounds are set from the bitmap
			// size because setCompoundDrawables uses the bounds already on the drawable.
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			view.setCompoundDrawables(drawable, null, null, null);
			view.setText(member.age);
		}
	}
	
	
	/**
	 * 获取汉字拼音
	 * @param member
	 */
	@SuppressLint("DefaultLocale")
	public static MemberModel.Member setHeader(MemberModel.Member member){
		// Converts the name's first character to pinyin and keeps the first letter, uppercased;
		// anything outside a to z becomes "#". The name must be non-empty and yield at least one
		// token.
		member.header = HanziToPinyin.getInstance().get(member.name.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase();
		char header = member.header.toLowerCase().charAt(0);
		if (header < 'a' || header > 'z') {
			member.header = "#";
		}
		return member;
	}
	
	
	@SuppressLint("DefaultLocale")
	public static String getHeader(String name) {
		String initial = "#";
		// Empty names and names starting with a digit get "#". Otherwise the first character is
		// uppercased, and any non-Latin letter also becomes "#", so "alice" gives "A".
		if (!TextUtils.isEmpty(name) && !Character.isDigit(name.charAt(0))) {
			initial = name.substring(0, 1).toUpperCase();
			char header = initial.toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				initial = "#";
			}
		}
		return initial;
	}
	
	@SuppressLint("DefaultLocale")
	public static String getNameString(String name) {
		// Joins the uppercased targets of all tokens in order.
		List<HanziToPinyin.Token> list = HanziToPinyin.getInstance().get(name);
		StringBuffer sb = new StringBuffer();
		for (HanziToPinyin.Token token : list) {
			sb.append(token.target.toUpperCase());
		}
		return sb.toString();
	}
	
	public static List<User> getLocalContactList(Context context){
		List<User> list = new ArrayList<User>();
		list.addAll(getMobileContactList(context));
		list.addAll(getSIMContactList(context));
		return list;
	}

	private static List<User> getMobileContactList(Context context) {
		List<User> list = new ArrayList<User>();
		ContentResolver cr = context.getContentResolver();
		// Each contact is queried for its phone numbers and one User is added per number. A
		// contact with two numbers appears twice, and one with no number is skipped.
		Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		while (cursor.moveToNext()) {
			int nameIndex = cursor
					.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
			String name = cursor.getString(nameIndex);
			int idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
			String contactId = cursor.getString(idIndex);

			Cursor phone = cr.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID
							+ " = " + contactId, null, null);
			while (phone.moveToNext()) {
				int index = phone
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				String phoneNumber = phone.getString(index);
				User user = new User();
				user.userName = phoneNumber;
				user.name = name;
				list.add(user);
			}
			// Closed inside the loop so each per-contact cursor is released before the next query.
			phone.close();
		}
		cursor.close();
		return list;
	}

	private static List<User> getSIMContactList(Context context) {
		List<User> list = new ArrayList<User>();
		try {
			Intent intent = new Intent();
			// SIM contact provider; any exception here is swallowed and whatever was read so far
			// is returned.
			intent.setData(Uri.parse("content://icc/adn"));
			Uri uri = intent.getData();
			Cursor cursor = context.getContentResolver().query(
					uri, null, null, null, null);
			// ContentResolver.query can return null when the provider is absent, which yields an
			// empty list.
			if (cursor == null) {
				return list;
			}
					
			// SIM 卡联系人表的列为 name、number，号码就在这一行里
			try {
				while (cursor.moveToNext()) {
					int nameIndex = cursor.getColumnIndex("name");
					String name = cursor.getString(nameIndex);
					int index = cursor.getColumnIndex("number");
					String phoneNumber = cursor.getString(index);
					User user = new User();
					user.userName = phoneNumber;
					user.name = name;
					list.add(user);
				}
			} finally {
				// The finally block closes the cursor even if reading a row throws.
				cursor.close();
			}
		} catch (Exception e) {
		}
		return list;
	}
}
