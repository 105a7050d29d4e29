/*
 * Stand-in for the outside chat SDK's Hanzi-to-pinyin helper (package com.easemob.util), written
 * for UserUtil. get() splits a text into tokens, one per character: for a Hanzi its target is the
 * pinyin (lower case, no tone) from pinyin4j, for any other character the character itself.
 */
package com.easemob.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

public class HanziToPinyin {

	public static class Token {
		public String target;

		public Token(String target) {
			this.target = target;
		}
	}

	private static final HanziToPinyin sInstance = new HanziToPinyin();

	private final HanyuPinyinOutputFormat mFormat = new HanyuPinyinOutputFormat();

	private HanziToPinyin() {
		mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		mFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static HanziToPinyin getInstance() {
		return sInstance;
	}

	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			String[] pinyins;
			try {
				pinyins = PinyinHelper.toHanyuPinyinStringArray(c, mFormat);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				throw new IllegalStateException(e);
			}
			// 非汉字得到 null 或空数组，原样保留；多音字取第一个读音
			tokens.add(new Token(pinyins != null && pinyins.length > 0 ? pinyins[0] : String.valueOf(c)));
		}
		return tokens;
	}
}
