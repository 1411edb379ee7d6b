/*
 * Sorts message templates by actionId from largest to smallest, for use with Collections.sort.
 */
package com.ralvotec.ui;

import com.ralvotec.data.template.MessageTemplate;

import java.util.Comparator;

/**
  按 actionId 从大到小排序模板
 */

 class ActionIdComparator implements Comparator {

	/**
	 * Both arguments are cast to MessageTemplate, so any other element type throws
	 * ClassCastException. Example: actionIds 3 and 7 return 1, so 7 sorts first.
	 */
	public int compare(Object obj, Object obj1) {
		MessageTemplate first = (MessageTemplate) obj;
		MessageTemplate second = (MessageTemplate) obj1;
		int i;
		if (first.getActionId() < second.getActionId())
			i = 1;
		else if (first.getActionId() == second.getActionId())
			i = 0;
		else
			i = -1;
		return i;
	}

	final TemplateLoadHandler handler;

	ActionIdComparator(TemplateLoadHandler loadHandler) {
		handler = loadHandler;
	}
}
