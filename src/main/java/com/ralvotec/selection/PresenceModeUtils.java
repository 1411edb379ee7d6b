/*
 * Converts numeric status codes to constants of type m through one switch; any unlisted code
 * yields null.
 */
package com.ralvotec.selection;

import a.c.b.a.c.m;

/**
 * 状态码与出席模式的转换。
 */
public final class PresenceModeUtils {

	/**
	 * 状态码转出席模式：600 可聊天，500 在线，400 忙碌，300 离开，200 长时间离开；其它返回null。
	 */
	public static m toPresenceMode(int status) {
		switch (status) {
		case 600:
			return m.chat;
		case 500:
			return m.available;
		case 400:
			return m.dnd;
		case 300:
			return m.away;
		case 200:
			return m.xa;
		default:
			return null;
		}
	}
}
