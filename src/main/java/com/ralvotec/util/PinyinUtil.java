/*
 * Reduces a string to the first pinyin letter of each Chinese character, keeping ASCII letters and
 * digits. For example, "张 Ming!" becomes "z Ming!", and removing non-word characters leaves
 * "zMing".
 */
package com.ralvotec.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 获取汉字字符串的拼音首字母，英文字符不变
 * 
 *                 
 */
public final class PinyinUtil {

	/**
	 * 使用了pinyin4j包
	 * 
	 * @param chinese
	 *            : 汉字字符串
	 * @return String: 拼音首字母，去除非单词字符
	 */
	public static String toPinyin(String chinese) {
		String pinyinStr = "";
		char[] newChar = chinese.toCharArray(); // 转化为字符数组
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < newChar.length; i++) {
			// Characters above 128 go to pinyin4j. Those without a reading return null and are
			// dropped, and character 128 itself is appended, then removed by the \W filter.
			if (newChar[i] > 128) { // 非ASCII字符取拼音首字母
				try {
					String[] res = PinyinHelper.toHanyuPinyinStringArray(newChar[i], defaultFormat);
					if (res != null)
					pinyinStr=pinyinStr + res[0].charAt(0);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
				// 找到对应读音使用通过数组中第一个
			} else { // 非汉字
				pinyinStr += newChar[i];
			}
		}
		// In Java regex, \W matches anything outside letters, digits and underscore, so spaces and
		// punctuation are all removed.
		return pinyinStr.toString().replaceAll("\\W", "").trim();
	}

}
