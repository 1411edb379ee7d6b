/*
 * View holder that AvatarAdapter stores in each cell's tag to reuse its TTImageView.
 */
package com.ralvotec.ui.wxclient;

import com.ralvotec.ui.base.TTImageView;

final class AvatarHolder {
  public TTImageView avatar;

  final AvatarAdapter adapter;

  AvatarHolder(AvatarAdapter avatarAdapter) {
    adapter = avatarAdapter;
  }
}
