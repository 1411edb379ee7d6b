/*
 * Runnable that sets the patriarch picker activity's letter overlay to GONE; it must run on the UI
 * thread because it changes view visibility.
 */
package com.ralvotec.ui.contact;

import android.view.View;

final class PatriarchHideTipTask implements Runnable {
  final ContactListViewSelectPatriarchActivity activity;

  PatriarchHideTipTask(ContactListViewSelectPatriarchActivity paramContactListViewSelectPatriarchActivity)
  {
    this.activity = paramContactListViewSelectPatriarchActivity;
  }

  public final void run()
  {
    // Posted with a delay to hide the letter overlay.
    this.activity.letterOverlay.setVisibility(View.GONE);
  }
}
