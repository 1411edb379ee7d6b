/*
 * Orders ContactViewData ascending by groupChatRoleType, so members of type 0 and 1 sort before
 * the 777, 888 and 999 tiles. Entries of equal type compare as equal.
 */
package com.ralvotec.ui.adapter2;

import com.ralvotec.data.ContactViewData;

import java.util.Comparator;

/**
 * 联系人比较器.
 */
final class ContactComparator implements Comparator {

	/**
	 * 缓存的父adapter.
	 */
	final ContactAdapter adapter;

	/**
	 * @param adapter
	 *            联系人adapter
	 */
	ContactComparator(final ContactAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		ContactViewData data1 = (ContactViewData) arg0;
		ContactViewData data2 = (ContactViewData) arg1;
		if (data1.groupChatRoleType < data2.groupChatRoleType) {
			return -1;
		} else if (data1.groupChatRoleType == data2.groupChatRoleType) {
			return 0;
		} else if (data1.groupChatRoleType > data2.groupChatRoleType) {
			return 1;
		}
		// Reached only in theory, since one of the three int comparisons always holds.
		return 0;
	}
}
