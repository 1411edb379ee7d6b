/*
 * Stores a school row's checkbox state on its SendSchoolInfo item and then calls
 * ContactSchoolListSelectActivity.saveSelectedSchools with the activity so the change is recorded.
 */
package com.ralvotec.ui.contact;

import android.widget.CompoundButton;

import com.ralvotec.data.SendSchoolInfo;

final class SchoolCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SchoolListAdapter adapter;
    private final int position;

    SchoolCheckedChangeListener(SchoolListAdapter schoollistadapter,
                                int position1) {
        this.adapter = schoollistadapter;
        this.position = position1;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        // The item is fetched when the event fires, using the position captured when the row was
        // bound.
        SendSchoolInfo item = adapter.schools.get(position);
        // This is written before saveSelectedSchools runs, so the hook sees the new state.
        item.isSelect = isChecked;
        ContactSchoolListSelectActivity.saveSelectedSchools(adapter.activity);
    }
}
