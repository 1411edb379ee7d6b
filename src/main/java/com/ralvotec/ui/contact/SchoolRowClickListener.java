/*
 * Flips a school row's checkbox when the row is tapped. The change reaches the data only through
 * the SchoolCheckedChangeListener attached to that checkbox.
 */
package com.ralvotec.ui.contact;

import android.view.View;

final class SchoolRowClickListener implements View.OnClickListener {

    final SchoolListAdapter adapter;
    private final SchoolViewHolder holder;

    SchoolRowClickListener(SchoolListAdapter schoollistadapter,
                           SchoolViewHolder schoolviewholder1) {
        this.adapter = schoollistadapter;
        this.holder = schoolviewholder1;
    }

    @Override
    public final void onClick(View v) {
        boolean currentCheckState = holder.checkBox.isChecked();
        holder.checkBox.setChecked(!currentCheckState);
    }
}
