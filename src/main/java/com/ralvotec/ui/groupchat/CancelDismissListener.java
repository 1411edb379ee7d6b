/*
 * Negative-button handler for the group dismiss confirmation dialog; it only closes the dialog, so
 * no request is sent and the group stays as it is.
 */
package com.ralvotec.ui.groupchat;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {

    private final GroupChatManManagerActivity activity;

    CancelDismissListener(GroupChatManManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
