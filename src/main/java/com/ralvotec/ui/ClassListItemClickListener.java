/*
 * Handles a tap on a class row. It marks the row as the selected position for highlighting and
 * toggles its checkbox.
 */
package com.ralvotec.ui;

import com.ralvotec.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

final class ClassListItemClickListener implements AdapterView.OnItemClickListener {
	ClassListItemClickListener(ClassListCheckView view) {
		this.view = view;
	}

	final ClassListCheckView view;

	@Override
	public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		view.classAdapter.setSelectedPosition(position);
		// Invalidating makes the list rebind its rows, so the highlight moves to the tapped row.
		view.classAdapter.notifyDataSetInvalidated();
		final CheckBox box = (CheckBox) itemView.findViewById(R.id.conv_list_checker);
		// The map is updated here as well as by the checkbox listener, and both write the same
		// result.
		if (box.isChecked()) {
			box.setChecked(false);
			view.checkedStates.remove(position);
		} else {
			box.setChecked(true);
			view.checkedStates.put(position, box.isChecked());
		}
	}
}
