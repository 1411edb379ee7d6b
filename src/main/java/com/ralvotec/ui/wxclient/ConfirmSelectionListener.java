/*
 * Click handler that passes its fixed AccountInfo to UserSelection.selectAccount and then finishes
 * that screen, so the account is chosen before the screen closes.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralvotec.account.AccountInfo;

final class ConfirmSelectionListener implements OnClickListener {

  final UserSelection selection;
  private final AccountInfo item;

  ConfirmSelectionListener(UserSelection selection, AccountInfo item) {
    super();
    this.selection = selection;
    this.item = item;
  }

  @Override
  public void onClick(final View v) {
    selection.selectAccount(item);

    selection.finish();
  }

}
