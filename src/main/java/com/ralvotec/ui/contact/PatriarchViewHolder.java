/*
 * Caches the child views of one patriarch row. PatriarchContactAdapter looks them up once at
 * inflation and keeps them in the row's tag, so recycled rows skip findViewById.
 */
package com.ralvotec.ui.contact;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class PatriarchViewHolder {
  final PatriarchContactAdapter adapter;
  public TextView nameView;
  public ImageView terminalIcon;
  public TTImageView avatarView;
  public TextView letterView;
  public LinearLayout headerLayout;
  public ImageView badgeView;

  PatriarchViewHolder(PatriarchContactAdapter paramContactAdapter)
  {
    this.adapter = paramContactAdapter;
  }
}
