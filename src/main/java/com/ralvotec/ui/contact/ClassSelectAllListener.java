package com.ralvotec.ui.contact;

import android.widget.CompoundButton;

import com.ralvotec.data.ContactViewData;

/**
 * Ticking or clearing "select all" sets isSelect on every contact and rebuilds slectedMap from
 * scratch: every position when checked, empty when cleared.
 */
final class ClassSelectAllListener implements CompoundButton.OnCheckedChangeListener {
	final ClassContactSelectActivity activity;

	ClassSelectAllListener(ClassContactSelectActivity paramClassContactSelectActivity) {
		this.activity = paramClassContactSelectActivity;
	}

	public final void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		activity.slectedMap.clear();
		for (int i = 0; i < activity.contacts.size(); i++) {
			((ContactViewData) this.activity.contacts.get(i)).isSelect = isChecked;
			if (isChecked) {
				activity.slectedMap.put(Integer.valueOf(i), Boolean.valueOf(true));
			}
		}
		activity.classAdapter.notifyDataSetChanged();
	}
}
