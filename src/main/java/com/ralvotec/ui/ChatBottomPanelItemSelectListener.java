/*
 * Keeps the chat bottom panel's selected page index and its page indicator in step with the
 * selected item.
 */
package com.ralvotec.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Grid View 页面选择监听器<br />
 */

final class ChatBottomPanelItemSelectListener implements AdapterView.OnItemSelectedListener {
	
	
	ChatBottomPanelItemSelectListener(ChatBottomPanel panel) {
		this.panel = panel;
	}
	
	private final ChatBottomPanel panel;
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		panel.selectedIndex = position;
		panel.listIndicator.setCurrentIndex(position);
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
