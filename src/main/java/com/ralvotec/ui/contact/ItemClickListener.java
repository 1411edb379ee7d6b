/*
 * Lets a tap anywhere on a row toggle that row's checkbox. The view passed in is the row, so the
 * checkbox is found among its children.
 */
package com.ralvotec.ui.contact;

import android.view.View;
import android.widget.CheckBox;

import com.ralvotec.R;

final class ItemClickListener
  implements View.OnClickListener
{
  final FilterContactAdapter adapter;
  private final int position;

  ItemClickListener(FilterContactAdapter paramFilterContactAdapter, int paramInt)
  {
    this.adapter = paramFilterContactAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    CheckBox localCheckBox = (CheckBox)paramView.findViewById(R.id.cb_contactPatriarchContactSelect_selecter);
    // setChecked also fires the checkbox's ItemCheckListener, which updates selectedMap and
    // isSelect for the same position.
    if (localCheckBox.isChecked())
    {
      localCheckBox.setChecked(false);
      this.adapter.activity.selectedMap.remove(Integer.valueOf(this.position));
    }
    else
    {
      localCheckBox.setChecked(true);
      this.adapter.activity.selectedMap.put(this.position, localCheckBox.isChecked());
    }
  }
}
