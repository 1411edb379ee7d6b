/*
 * Handles a tap anywhere on a class-list row by finding the tapped view's own contactcheck box, so
 * the visible box and the map change together.
 */
package com.ralvotec.ui.contact;

import android.view.View;
import android.widget.CheckBox;

import com.ralvotec.R;

/**
 * Tapping a row toggles its checkbox and the slectedMap entry for that position.
 */
final class ClassRowClickListener implements View.OnClickListener {

    final ClassContactAdapter adapter;
    private final int position;

    ClassRowClickListener(ClassContactAdapter adapter,
                          int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CheckBox checkbox = (CheckBox) v.findViewById(R.id.contactcheck);
        boolean currentCheckState = checkbox.isChecked();
        // setChecked also fires the ClassCheckedChangeListener that getView attached for the same
        // position. The direct map write here gives the same result.
        if (currentCheckState) {
            checkbox.setChecked(false);
            adapter.activity.slectedMap.remove(Integer.valueOf(position));
        } else {
            checkbox.setChecked(true);
            // isChecked() is true right after setChecked(true), so the stored value here is always
            // true.
            adapter.activity.slectedMap.put(position,
                    checkbox.isChecked());
        }
    }
}
