/*
 * Select-all toggle of the older picker. It sets the isSelect flag of every contact in
 * unselectedContacts, rebuilds checkedPositions, then refreshes filterAdapter so the rows redraw.
 */
package com.ralvotec.ui.contact;

import android.widget.CompoundButton;

import com.ralvotec.data.ContactViewData;

final class FilterSelectAllListener
  implements CompoundButton.OnCheckedChangeListener
{
  final ContactListViewSelectWithFilterActivityOld activity;

  FilterSelectAllListener(ContactListViewSelectWithFilterActivityOld paramContactListViewSelectWithFilterActivity)
  {
    this.activity = paramContactListViewSelectWithFilterActivity;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean isSelect)
  {
    // Because the map is cleared first, an uncheck leaves no positions checked, while a check
    // records every index of unselectedContacts.
    this.activity.checkedPositions.clear();
    for (int i = 0; i < this.activity.unselectedContacts.size(); i++)
    {
      ((ContactViewData)this.activity.unselectedContacts.get(i)).isSelect = isSelect;
      if (isSelect)
        this.activity.checkedPositions.put(i, true);
    }
    this.activity.filterAdapter.notifyDataSetChanged();
  }
}
