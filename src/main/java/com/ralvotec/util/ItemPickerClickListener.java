/*
 * Reports clicks from the picker list to an ItemSelectListener, dismisses the dialog and then
 * returns focus to the list. When header is non-empty, each position above 0 is reported one
 * lower, so row 3 gives 2. Otherwise positions pass through unchanged, and position 0 always
 * reports 0.
 */
package com.ralvotec.util;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class ItemPickerClickListener implements AdapterView.OnItemClickListener {
	private final String header;
	private final ItemSelectListener callback;
	private final Dialog dialog;
	private final ListView listView;

	ItemPickerClickListener(String header, ItemSelectListener callback,
			Dialog dialog, ListView listView) {
		this.header = header;
		this.callback = callback;
		this.dialog = dialog;
		this.listView = listView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		if (header == null || header.equals("") || i-1 < 0) {
			callback.onClick(i);
			dialog.dismiss();
			listView.requestFocus();
		} else {
			callback.onClick(i-1);
			dialog.dismiss();
			listView.requestFocus();
		}
	}
}
