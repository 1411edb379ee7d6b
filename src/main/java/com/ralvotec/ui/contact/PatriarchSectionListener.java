/*
 * Reacts to a touch on the patriarch picker's side letter bar. It scrolls the list to that
 * letter's first item and shows the letter in an overlay. Letters with no entry in letterIndex are
 * ignored.
 */
package com.ralvotec.ui.contact;

import android.view.View;
import com.ralvotec.ui.base.MyLetterListView;

final class PatriarchSectionListener implements MyLetterListView.OnTouchingLetterChangedListener {
  final ContactListViewSelectPatriarchActivity activity;

  PatriarchSectionListener(ContactListViewSelectPatriarchActivity paramContactListViewSelectPatriarchActivity)
  {
    this.activity = paramContactListViewSelectPatriarchActivity;
  }

  public final void onTouchingLetterChanged(String paramString)
  {
    if (this.activity.letterIndex.get(paramString) != null)
    {
      int i = ((Integer)this.activity.letterIndex.get(paramString)).intValue();
      this.activity.listView.setSelection(i);
      this.activity.letterOverlay.setText(this.activity.letters[i]);
      this.activity.letterOverlay.setVisibility(View.VISIBLE);
      // The pending hide task is removed before being reposted, so the overlay stays visible until
      // one second after the last letter change.
      this.activity.handler.removeCallbacks(this.activity.overlayHandler);
      this.activity.handler.postDelayed(this.activity.overlayHandler, 1000L);
    }
  }
}
