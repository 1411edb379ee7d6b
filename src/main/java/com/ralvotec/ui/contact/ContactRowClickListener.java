/*
 * Toggles a filtered contact row when the row itself is tapped. It flips the contactcheck box
 * inside the tapped view and adds or removes the position in the activity's checkedPositions.
 */
package com.ralvotec.ui.contact;

import android.view.View;
import android.widget.CheckBox;

import com.ralvotec.R;

final class ContactRowClickListener implements View.OnClickListener {

    final ContactListAdapter2 adapter;
    private final int position;

    ContactRowClickListener(ContactListAdapter2 adapter1, int position) {
        this.adapter = adapter1;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CheckBox checkbox = (CheckBox) v.findViewById(R.id.contactcheck);
        boolean currentCheckState = checkbox.isChecked();
        // setChecked also triggers the ContactCheckedChangeListener set in getView for this
        // position, so the map write here repeats its effect.
        if (currentCheckState) {
            checkbox.setChecked(false);
            adapter.activity.checkedPositions.remove(Integer.valueOf(position));
        } else {
            checkbox.setChecked(true);
            adapter.activity.checkedPositions.put(position,
                    checkbox.isChecked());
        }
    }
}
