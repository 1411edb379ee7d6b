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
    // 8 is View.GONE. This is posted with a delay to hide the letter overlay.
    this.activity.letterOverlay.setVisibility(View.GONE);
  }
}
