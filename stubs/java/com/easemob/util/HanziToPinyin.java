/*
 * Stand-in for the outside chat SDK's Hanzi-to-pinyin helper (package com.easemob.util), written
 * for UserUtil. get() splits a text into tokens: one PINYIN token per Hanzi, its target the
 * pinyin (lower case, no tone) from pinyin4j, and one LATIN or UNKNOWN token per run of other
 * characters, its target the characters themselves.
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
		public static final int LATIN = 1;
		public static final int PINYIN = 2;
		public static final int UNKNOWN = 3;

		public int type;
		public String target;

		public Token(int type, String target) {
			this.type = type;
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
		StringBuilder run = new StringBuilder();
		int runType = Token.UNKNOWN;
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			String[] pinyins;
			try {
				pinyins = PinyinHelper.toHanyuPinyinStringArray(c, mFormat);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				throw new IllegalStateException(e);
			}
			// 非汉字得到 null 或空数组
			if (pinyins != null && pinyins.length > 0) {
				addRun(tokens, runType, run);
				// 多音字取第一个读音
				tokens.add(new Token(Token.PINYIN, pinyins[0]));
				continue;
			}
			int type = c < 256 ? Token.LATIN : Token.UNKNOWN;
			if (type != runType) {
				addRun(tokens, runType, run);
				runType = type;
			}
			run.append(c);
		}
		addRun(tokens, runType, run);
		return tokens;
	}

	private static void addRun(ArrayList<Token> tokens, int type, StringBuilder run) {
		if (run.length() > 0) {
			tokens.add(new Token(type, run.toString()));
			run.setLength(0);
		}
	}
}
