package com.bravatia.ralvotec.base.utils;

import java.util.Random;

public class SeqUtils {

	// 自增序列最小值
	private static final int MIN = 1;
	// 自增序列最大值
	private static final int MAX = 999;
	// 自增量
	private static final int increment = 1;
	// 是否可重复
	private static final boolean isRepeat = true;
	// 当前的序列数值
	private static int seqNum = MIN - increment;

	/**
	 * 功能描述：生产指定位数字的随机数
	 * @param length
	 *            随机数长度
	 * @param bound
	 *            随机数范围
	 * @return 指定位数的随机数
	 */
	public static String generateRandomNumber(int length, int bound) {
		return StringUtils.complemented(length, random(bound));
	}

	/**
	 * 功能描述：产生指定范围的自增序列（三位补齐）
	 */
	public static synchronized String nextVal() {
		// After 999 the counter wraps back to 1, so it starts at 1 (seqNum begins at 0) and
		// repeats every 999 calls.
		if (seqNum >= MAX) {
			seqNum = MIN;
			return StringUtils.complemented(3, seqNum);
		}
		seqNum += increment;
		return StringUtils.complemented(3, seqNum);
	}

	/**
	 * 功能描述：产生随机数
	 * 
	 * @param bound
	 *            随机数的范围，产生该范围以内的随机数
	 */
	private static int random(int bound) {
		// Result lies in [0, bound); bound must be positive or nextInt throws
		// IllegalArgumentException.
		return new Random().nextInt(bound);
	}
}
