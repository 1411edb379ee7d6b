/*
 * Hides the activity's letterOverlay when run, undoing the VISIBLE state set when an index letter
 * is touched.
 */
package com.ralvotec.ui.contact;

import android.view.View;

final class HideLetterOverlayRunnable2 implements Runnable {

    final ContactListViewSelectWithFilterActivityOld activity;

    private HideLetterOverlayRunnable2(
            ContactListViewSelectWithFilterActivityOld activity) {
        this.activity = activity;
    }

    HideLetterOverlayRunnable2(
            ContactListViewSelectWithFilterActivityOld activity, byte b) {
        this(activity);
    }

    @Override
    public final void run() {
        activity.letterOverlay.setVisibility(View.GONE);
    }

}
