/*
 * Runnable that sets the filter picker activity's letter overlay to GONE; it must run on the UI
 * thread because it changes view visibility.
 */
package com.ralvotec.ui.contact;

import android.view.View;

final class FilterHideTipTask implements Runnable {
  final ContactListViewSelectWithFilterActivity activity;

  FilterHideTipTask(ContactListViewSelectWithFilterActivity paramContactListViewSelectWithFilterActivity)
  {
    this.activity = paramContactListViewSelectWithFilterActivity;
  }

  public final void run()
  {
    // Posted with a delay to hide the letter overlay.
    this.activity.letterOverlay.setVisibility(View.GONE);
  }
}
