/*
 * Groups the avatar, name, content, time and unread badge views of one session row with the
 * SessionAdapter passed at construction.
 */
package com.ralvotec.ui.adapter;

import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class SessionHolder
{
  TTImageView avatar;
  TextView content;
  TextView name;
  TextView time;
  TextView unreadBadge;
  final SessionAdapter adapter;

  SessionHolder(SessionAdapter paramSessionAdapter)
  {
    this.adapter = paramSessionAdapter;
  }
}
