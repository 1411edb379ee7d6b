/*
 * Mirrors a tap on one row's checkbox into both selection records, the office's selectedPositions
 * map and the contact's isSelect flag, so the adapter can restore the box when the row is bound
 * again.
 */
package com.ralvotec.ui.homepage;

import android.view.View;

final class CheckBoxClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    private final ViewHolder holder;
    private final int position;

    CheckBoxClickListener(ContactListAdapter adapter, ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public final void onClick(View view) {
        // The click has already toggled the box, so this is its new state.
        if (this.holder.checkBox.isChecked()) {
            this.adapter.office.selectedPositions.put(this.position, true);
            this.adapter.contacts.get(this.position).isSelect = true;
        } else {
            this.adapter.office.selectedPositions.remove(Integer.valueOf(this.position));
            this.adapter.contacts.get(this.position).isSelect = false;
        }
    }
}
