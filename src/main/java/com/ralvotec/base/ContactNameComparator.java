/*
 * Orders ContactViewData objects by contactName using Chinese-locale collation and returns -1, 0
 * or 1. Any argument of another type fails the cast with ClassCastException.
 */
package com.ralvotec.base;

import com.ralvotec.data.ContactViewData;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

final class ContactNameComparator implements Comparator {

		@Override
		public final int compare(Object o1, Object o2) {
			ContactViewData p1 = (ContactViewData) o1;
			ContactViewData p2 = (ContactViewData) o2;

			String name1 = p1.contactName;
			String name2 = p2.contactName;
			// A new Collator is obtained on every comparison.
			Comparator comparator = Collator.getInstance(Locale.CHINA);// 按中文排序规则比较

			if (comparator.compare(name1, name2) < 0) {
				return -1;
			} else if (comparator.compare(name1, name2) > 0) {
				return 1;
			} else {
				return 0;
			}
		}
	}
