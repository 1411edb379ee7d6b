/*
 * Jumps the filtered contact list to the first contact under a touched index letter and shows that
 * letter in an overlay that is hidden after a delay.
 */
package com.ralvotec.ui.contact;

import android.view.View;
import com.ralvotec.ui.base.MyLetterListView;

final class LetterSelectListener2 implements MyLetterListView.OnTouchingLetterChangedListener {

    final ContactListViewSelectWithFilterActivityOld activity;

    private LetterSelectListener2(
            ContactListViewSelectWithFilterActivityOld activity) {
        this.activity = activity;
    }

    LetterSelectListener2(
            ContactListViewSelectWithFilterActivityOld activity, byte b) {
        this(activity);
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        // Letters with no contacts have no entry in letterPositions. They are ignored, leaving the
        // list and overlay as they are.
        if (activity.letterPositions.get(s) != null) {
            int position = ((Integer) activity.letterPositions.get(s))
                    .intValue();
            activity.listView.setSelection(position);
            // letterTitles holds a name at every position stored in letterPositions, so this sets
            // the touched letter.
            activity.letterOverlay.setText(activity.letterTitles[position]);
            activity.letterOverlay.setVisibility(View.VISIBLE);
            // Removing the pending callback before posting restarts the one-second delay. The
            // overlay therefore hides a second after the last touch, not the first.
            activity.hideHandler
                    .removeCallbacks(activity.letterScrollListener);
            activity.hideHandler.postDelayed(activity.letterScrollListener,
                    1000L);
        }
    }

}
