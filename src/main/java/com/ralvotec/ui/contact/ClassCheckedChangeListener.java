/*
 * Writes one class-list row's checked state into the activity's slectedMap, keyed by the row
 * position fixed when the listener is built.
 */
package com.ralvotec.ui.contact;

import android.widget.CompoundButton;

/**
 * Keeps slectedMap in step with a class row's checkbox.
 */
final class ClassCheckedChangeListener implements
        CompoundButton.OnCheckedChangeListener {

    final ClassContactAdapter adapter;
    private final int position;

    ClassCheckedChangeListener(ClassContactAdapter adapter,
                               int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        // Unchecking removes the key instead of storing false. The map therefore holds only
        // checked positions, and a null lookup means unchecked.
        if (isChecked) {
            adapter.activity.slectedMap.put(position, isChecked);
        } else {
            adapter.activity.slectedMap.remove(Integer.valueOf(position));
        }
    }
}
