/*
 * Keeps the template panel's selected index and its page indicator in step with the item the
 * template list reports as selected.
 */
package com.ralvotec.ui;

import android.view.View;
import android.widget.AdapterView;

class TemplateItemSelectedListener implements AdapterView.OnItemSelectedListener {

	public void onItemSelected(AdapterView parent, View view, int i, long l) {
		handler.panel.selectedIndex = i;
		handler.panel.listIndicator.setCurrentIndex(i);
	}

	public void onNothingSelected(AdapterView parent) {
	}

	final TemplateLoadHandler handler;

	TemplateItemSelectedListener(TemplateLoadHandler loadHandler) {
		handler = loadHandler;
	}
}
