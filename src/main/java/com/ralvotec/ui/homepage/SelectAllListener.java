/*
 * Applies the select-all switch to every contact: clears the selection, sets each isSelect to the
 * new state and, when checked, adds every position. It then redraws the list so getView rechecks
 * the boxes.
 */
package com.ralvotec.ui.homepage;

import android.widget.CompoundButton;

final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    final OfficeInfo office;

    SelectAllListener(OfficeInfo office) {
        this.office = office;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isSelect) {
        this.office.selectedPositions.clear();
        for (int i = 0; i < this.office.contacts.size(); i++) {
            this.office.contacts.get(i).isSelect = isSelect;
            if (isSelect)
                this.office.selectedPositions.put(i, true);
        }
        this.office.adapter.notifyDataSetChanged();
    }
}
