/*
 * Mirrors a filtered contact row's checkbox into the activity's checkedPositions. A checked
 * position is stored as true, and the key is removed when unchecked, so the map only ever holds
 * checked rows.
 */
package com.ralvotec.ui.contact;

import android.widget.CompoundButton;

final class ContactCheckedChangeListener implements
        CompoundButton.OnCheckedChangeListener {

    final ContactListAdapter2 adapter;
    private final int position;

    ContactCheckedChangeListener(ContactListAdapter2 adapter1, int position) {
        this.adapter = adapter1;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        if (isChecked)
            adapter.activity.checkedPositions.put(position, isChecked);
        else
            adapter.activity.checkedPositions.remove(Integer.valueOf(position));
    }
}
