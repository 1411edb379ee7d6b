/*
 * Pairs one contact's display data with a selected flag, which the patriarch contact adapter reads
 * to pick each row's selection icon.
 */
package com.ralvotec.ui.contact;

import com.ralvotec.data.ContactViewData;

public final class ContactSelectionItem
{
  private ContactViewData contactViewData;
  private boolean selected;

  public final ContactViewData getContactViewData()
  {
    return this.contactViewData;
  }

  public final void setSelected(boolean paramBoolean)
  {
    this.selected = paramBoolean;
  }

  public final boolean isSelected()
  {
    return this.selected;
  }
}
