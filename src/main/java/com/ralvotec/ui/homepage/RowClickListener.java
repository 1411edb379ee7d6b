/*
 * Lets a tap anywhere on a row toggle its checkbox. It flips the box by hand and updates
 * selectedPositions and the contact's isSelect to match, with the same effect as
 * CheckBoxClickListener.
 */
package com.ralvotec.ui.homepage;

import android.view.View;
import android.widget.CheckBox;

import com.ralvotec.R;

final class RowClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    private final int position;

    RowClickListener(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // The clicked view is the row itself, so its checkbox is found among its children.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            this.adapter.office.selectedPositions.remove(Integer.valueOf(this.position));
            this.adapter.contacts.get(this.position).isSelect = false;
        } else {
            checkBox.setChecked(true);
            this.adapter.office.selectedPositions.put(this.position, checkBox.isChecked());
            this.adapter.contacts.get(this.position).isSelect = true;
        }
    }
}
