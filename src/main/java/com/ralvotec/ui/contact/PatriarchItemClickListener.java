/*
 * Keeps a single chosen row in the patriarch list. Each tap unmarks the row at selectedCount,
 * marks the tapped row and stores its index; taps on 2 and then 5 leave only row 5 marked.
 */
package com.ralvotec.ui.contact;

import android.view.View;
import android.widget.AdapterView;

final class PatriarchItemClickListener implements AdapterView.OnItemClickListener {
	final ContactListViewSelectPatriarchActivity activity;

	PatriarchItemClickListener(ContactListViewSelectPatriarchActivity paramContactListViewSelectPatriarchActivity) {
		this.activity = paramContactListViewSelectPatriarchActivity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		ContactListViewSelectPatriarchActivity
				.setItemSelected(activity, activity.selectedCount, false);
		ContactListViewSelectPatriarchActivity.setItemSelected(activity,
				index, true);
		activity.selectedCount = index;
	}
}
