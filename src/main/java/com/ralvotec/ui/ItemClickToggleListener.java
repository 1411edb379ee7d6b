/*
 * Toggles the row's checkbox when the row is clicked and clears the touch highlight. The checkbox
 * listener then updates the checked-state map.
 */
package com.ralvotec.ui;

import android.view.View;

final class ItemClickToggleListener implements View.OnClickListener {
	ItemClickToggleListener(ClassListAdapter adapter, ListItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	final ClassListAdapter adapter;
	private final ListItemHolder holder;


	@Override
	public final void onClick(View v) {
		v.setBackgroundColor(0);
		this.holder.checkBox.setChecked(!this.holder.checkBox.isChecked());
	}
}
