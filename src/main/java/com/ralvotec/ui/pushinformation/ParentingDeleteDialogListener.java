/*
 * Handles the item chosen in the long-press dialog for one message by comparing the clicked
 * position with the activity's shareIndex and deleteIndex.
 */
package com.ralvotec.ui.pushinformation;

import android.content.DialogInterface;

import com.ralvotec.datainfo.ChatData;

final class ParentingDeleteDialogListener
  implements DialogInterface.OnClickListener
{
  final ParentingknowledgeListActivity activity;
  private final ChatData chatData;

  ParentingDeleteDialogListener(ParentingknowledgeListActivity paramParentingknowledgeListActivity, ChatData paramChatData)
  {
    this.activity = paramParentingknowledgeListActivity;
    this.chatData = paramChatData;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // A share choice reaches only this branch, which has no effect.
    if (paramInt == this.activity.shareIndex) {
      // sharing does nothing
      ParentingknowledgeListActivity localParentingknowledgeListActivity = this.activity;
      ChatData localChatData = this.chatData;
    } else if (paramInt == this.activity.deleteIndex) {
      // Deletes by the id captured when the dialog was built, so the message removed is the one
      // that was long-pressed.
      this.activity.deleteMessage(this.chatData.id);
    }
  }
}
