/*
 * Handler that shows, dismisses or retitles the older picker's contactFilterPanel, depending on
 * the message code.
 */
package com.ralvotec.ui.contact;

import android.os.Handler;
import android.os.Message;

final class FilterMessageHandler extends Handler {
  final ContactListViewSelectWithFilterActivityOld activity;

  FilterMessageHandler(ContactListViewSelectWithFilterActivityOld paramContactListViewSelectWithFilterActivity)
  {
    this.activity = paramContactListViewSelectWithFilterActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    case 1:
      // Show and dismiss are both guarded by isShowing, so repeated messages have no further
      // effect.
      if (!this.activity.contactFilterPanel.isShowing())
        this.activity.contactFilterPanel.show();
      return;
    case 2:
      if (this.activity.contactFilterPanel.isShowing())
        this.activity.contactFilterPanel.dismiss();
      return;
    case 3:
    }
    // Only code 3 falls out of the switch to reach this line. Its obj must be a String, because it
    // is cast without a check.
    String str = (String)paramMessage.obj;
    this.activity.contactFilterPanel.setMessageText(str);
  }
}
