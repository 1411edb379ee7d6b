/*
 * Hides the letter hint overlay; the sidebar posts it one second after the last letter touch.
 */
package com.ralvotec.ui.homepage;

import android.view.View;

final class HideOverlayRunnable implements Runnable {
    final OfficeInfo office;

    HideOverlayRunnable(OfficeInfo office) {
        this.office = office;
    }

    public final void run() {
        this.office.letterHintView.setVisibility(View.GONE);
    }
}
