/*
 * Keeps the panel's gallery indicator in step with the selection by passing each newly selected
 * position to setCurrentIndex. If nothing is selected, the indicator is left unchanged.
 */
package com.ralvotec.ui;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final ChatBottomPanel panel;

    SpinnerSelectListener(ChatBottomPanel chatBottomPanel)
    {
      panel = chatBottomPanel;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
      panel.galleryIndicator.setCurrentIndex(position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent)
    {
    }
}
