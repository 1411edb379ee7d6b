/*
 * Caches the child views of one contact row. FilterContactAdapter fills it once when the row is
 * inflated and stores it in the row's tag for reuse.
 */
package com.ralvotec.ui.contact;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class FilterViewHolder {
  final FilterContactAdapter adapter;
  public TextView nameView;
  public ImageView terminalIcon;
  public TTImageView avatarView;
  public LinearLayout headerLayout;
  public TextView letterView;
  public TextView studentNameView;
  public ImageView roleIcon;

  FilterViewHolder(FilterContactAdapter paramFilterContactAdapter)
  {
    this.adapter = paramFilterContactAdapter;
  }
}
