/*
 * Jumps the contact list to the first row of the touched sidebar letter and shows that letter in a
 * hint view. Letters absent from letterIndex are ignored.
 */
package com.ralvotec.ui.homepage;

import android.view.View;

import com.ralvotec.ui.base.MyLetterListView;

final class SideBarListener implements MyLetterListView.OnTouchingLetterChangedListener {
    final OfficeInfo office;

    SideBarListener(OfficeInfo office) {
        this.office = office;
    }

    @Override
    public final void onTouchingLetterChanged(String letter) {
        if (this.office.letterIndex.get(letter) != null) {
            int i = ((Integer) this.office.letterIndex.get(letter)).intValue();
            this.office.contactListView.setSelection(i);
            this.office.letterHintView.setText(this.office.letters[i]);
            this.office.letterHintView.setVisibility(View.VISIBLE);
            // Cancelling the pending hide first keeps the hint visible until one second after the
            // last letter change.
            office.handler.removeCallbacks(office.letterHideTask);
            office.handler.postDelayed(office.letterHideTask, 1000L);
        }
    }
}
