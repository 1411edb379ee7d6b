/*
 * Click listener that closes the older contact picker by calling finish, without building a
 * selection first.
 */
package com.ralvotec.ui.contact;

import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
  final ContactListViewSelectWithFilterActivityOld activity;

  FinishClickListener(ContactListViewSelectWithFilterActivityOld paramContactListViewSelectWithFilterActivity)
  {
    this.activity = paramContactListViewSelectWithFilterActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
