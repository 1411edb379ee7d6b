/*
 * Holds the container and title views of one grid cell together with its owning TextItemAdapter,
 * so the adapter can keep it in the cell's tag.
 */
package com.ralvotec.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class ItemHolder
{
  RelativeLayout container;
  TextView title;
  final TextItemAdapter adapter;
  
  ItemHolder(TextItemAdapter paramTextItemAdapter) {
	  adapter = paramTextItemAdapter;
  }
}
