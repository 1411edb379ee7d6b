/*
 * Keeps the filter picker's selectedMap and the contact's isSelect flag in step with one row's
 * checkbox, for the position captured when the row was bound.
 */
package com.ralvotec.ui.contact;

import android.widget.CompoundButton;

import com.ralvotec.data.ContactViewData;

final class ItemCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final FilterContactAdapter adapter;
  private final int position;

  ItemCheckListener(FilterContactAdapter paramFilterContactAdapter, int paramInt)
  {
    this.adapter = paramFilterContactAdapter;
    this.position = paramInt;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // A check puts the position into selectedMap and an uncheck removes it, so the map holds only
    // checked positions.
    if (paramBoolean)
    {
      this.adapter.activity.selectedMap.put(this.position, paramBoolean);
      ((ContactViewData)this.adapter.contactList.get(this.position)).isSelect = true;
    }
    else
    {
      this.adapter.activity.selectedMap.remove(Integer.valueOf(this.position));
      ((ContactViewData)this.adapter.contactList.get(this.position)).isSelect = false;
    }
  }
}
