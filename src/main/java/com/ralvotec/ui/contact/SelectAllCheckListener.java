/*
 * Select-all checkbox of the filter picker. It sets every contact's isSelect flag, rebuilds
 * selectedMap, and refreshes contactAdapter so each row's checkbox rebinds from the map.
 */
package com.ralvotec.ui.contact;

import android.widget.CompoundButton;

import com.ralvotec.data.ContactViewData;

final class SelectAllCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final ContactListViewSelectWithFilterActivity activity;

  SelectAllCheckListener(ContactListViewSelectWithFilterActivity paramContactListViewSelectWithFilterActivity)
  {
    this.activity = paramContactListViewSelectWithFilterActivity;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean isSelect)
  {
    this.activity.selectedMap.clear();
    // The keys are indices into contacts, so they match the rows only when contacts is the list
    // the adapter shows, in the same order.
    for (int i = 0; i < this.activity.contacts.size(); i++)
    {
      ((ContactViewData)this.activity.contacts.get(i)).isSelect = isSelect;
      if (isSelect)
        this.activity.selectedMap.put(i, true);
    }
    this.activity.contactAdapter.notifyDataSetChanged();
  }
}
