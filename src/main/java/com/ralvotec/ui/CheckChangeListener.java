/*
 * Mirrors one row's checkbox into the class selection screen's shared checked-state map, keyed by
 * row position.
 */
package com.ralvotec.ui;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	CheckChangeListener(ClassListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final ClassListAdapter adapter;
	private final int position;



	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only checked rows are stored. Unchecking removes the key, so a null lookup means
		// unchecked.
		if (isChecked) {
			this.adapter.view.checkedStates.put(this.position, isChecked);
		} else {
			this.adapter.view.checkedStates.remove(this.position);
		}
	}
}
